/*
 * Base class for plug-ins built from tasks. startUp asks the subclass for task classes, builds
 * each one through the Guice injector, puts on the event bus those whose descriptor sets register,
 * and gives the whole list to one TaskManager, which sorts it and runs it. Each GameTick event
 * drives one manager cycle. shutDown runs the subclass hook first and then unregisters exactly the
 * tasks that startUp registered.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plug-in made of tasks: it creates them on start and runs one cycle of them each game tick.
 */
public abstract class SquirePlugin extends Plugin {
	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;

	private final TaskManager manager = new TaskManager();
	/**
	 * Holds only the event-bus tasks, so shutDown can unregister them; clearing it afterwards
	 * keeps a restart from appending to the old list.
	 */
	private final List<Task> registered = new ArrayList<>();
	private Instant started;
	private boolean paintDisabled;

	@Override
	public void startUp() {
		started = Instant.now();
		List<Task> tasks = new ArrayList<>();
		for (Class<?> type : tasks()) {
			// Each class must extend Task and carry TaskDescriptor: otherwise the cast fails, or
			// getAnnotation returns null and the register call throws.
			Task task = (Task) injector.getInstance(type);
			if (type.getAnnotation(TaskDescriptor.class).register()) {
				eventBus.register(task);
				registered.add(task);
			}
			tasks.add(task);
		}
		manager.setTasks(tasks);
		// onStart runs after the manager holds the tasks, so a subclass hook can already use
		// getManager.
		onStart();
	}

	@Override
	public void shutDown() {
		onStop();
		// The manager keeps its tasks after shutDown; the next startUp replaces them through
		// setTasks.
		registered.forEach(eventBus::unregister);
		registered.clear();
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		manager.cycle();
	}

	protected void onStart() {
	}

	protected void onStop() {
	}

	protected abstract Class<?>[] tasks();

	public Instant getStarted() {
		return started;
	}

	public boolean isPaintDisabled() {
		return paintDisabled;
	}

	public void setPaintDisabled(boolean paintDisabled) {
		this.paintDisabled = paintDisabled;
	}

	public TaskManager getManager() {
		return manager;
	}
}
