/*
 * Holds a priority-sorted copy of the tasks. Each cycle either uses up one tick of a pending sleep
 * or asks every task in order to run, and remembers the name of the last task that acted. Tasks
 * call back in through sleep, which can only lengthen the pending pause.
 */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs the tasks in priority order, one cycle each game tick.
 */
public class TaskManager {
	private static final Logger log = Logger.getLogger(TaskManager.class.getName());

	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;
	private int sleepTicks;

	public void setTasks(List<Task> tasks) {
		this.tasks.clear();
		this.tasks.addAll(tasks);
		// Highest priority first; List.sort is stable, so tasks with equal priority keep the order
		// they were given in. A task class without TaskDescriptor makes this line throw.
		this.tasks.sort(Comparator.comparingInt((Task task) -> descriptor(task).priority()).reversed());
		this.tasks.forEach(task -> task.taskManager = this);
		// A new task list starts with no pending sleep.
		sleepTicks = 0;
	}

	/**
	 * Asks each task in turn to run. A task that acted becomes the current task, and a blocking one ends
	 * the cycle; a task that throws is logged and the next one runs.
	 */
	public void cycle() {
		if (sleepTicks > 0) {
			sleepTicks--;
			return;
		}
		for (Task task : tasks) {
			TaskDescriptor descriptor = descriptor(task);
			try {
				if (task.run()) {
					currentTask = descriptor.name();
					if (descriptor.blocking()) {
						return;
					}
				}
			} catch (RuntimeException e) {
				log.log(Level.WARNING, "Task " + descriptor.name() + " failed", e);
			}
		}
	}

	void sleep(int ticks) {
		// Takes the larger value, not the sum: sleep(2) then sleep(1) leaves 2. Example: with 2
		// pending, the next cycle takes it to 1, the one after takes it to 0, and the third cycle
		// runs the tasks.
		sleepTicks = Math.max(sleepTicks, ticks);
	}

	public String getCurrentTask() {
		return currentTask;
	}

	static TaskDescriptor descriptor(Task task) {
		return task.getClass().getAnnotation(TaskDescriptor.class);
	}
}
