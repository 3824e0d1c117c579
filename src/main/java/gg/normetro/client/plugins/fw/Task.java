/*
 * Base class for tasks; TaskManager.setTasks fills in taskManager, so sleep works only once the
 * task has been given to a manager.
 */
package gg.normetro.client.plugins.fw;

/**
 * One step of a plug-in's work, asked once each cycle whether it acts.
 */
public abstract class Task {
	TaskManager taskManager;

	/**
	 * @return true when the task acted
	 */
	public abstract boolean run();

	/**
	 * Holds the cycle back for the given number of game ticks; the current run goes on to its end.
	 */
	protected void sleep(int ticks) {
		taskManager.sleep(ticks);
	}
}
