/*
 * Drives TaskManager with small annotated tasks that write their names into a shared log. Static
 * switches decide whether the blocker acts and how long High sleeps, so each test sets them before
 * it runs a cycle.
 */
package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
	/**
	 * Static because the task classes are static nested classes; each test resets the switches it
	 * depends on.
	 */
	private static final List<String> ran = new ArrayList<>();
	private static boolean blocks;
	private static int sleepFor;

	private final TaskManager manager = new TaskManager();

	@TaskDescriptor(name = "low", priority = 1)
	static class Low extends Task {
		@Override
		public boolean run() {
			ran.add("low");
			return true;
		}
	}

	@TaskDescriptor(name = "blocker", priority = 5, blocking = true)
	static class Blocker extends Task {
		@Override
		public boolean run() {
			ran.add("blocker");
			return blocks;
		}
	}

	@TaskDescriptor(name = "high", priority = 9)
	static class High extends Task {
		@Override
		public boolean run() {
			ran.add("high");
			if (sleepFor > 0) {
				sleep(sleepFor);
			}
			return true;
		}
	}

	@TaskDescriptor(name = "thrower", priority = 7)
	static class Thrower extends Task {
		@Override
		public boolean run() {
			ran.add("thrower");
			throw new IllegalStateException("test");
		}
	}

	/**
	 * Copies the log, because the next cycle clears the shared list.
	 */
	private List<String> cycle() {
		ran.clear();
		manager.cycle();
		return new ArrayList<>(ran);
	}

	@Test
	void runsByPriorityAndABlockingTaskThatActedEndsTheCycle() {
		manager.setTasks(List.of(new Low(), new Blocker(), new High()));
		blocks = true;
		sleepFor = 0;
		// Priorities 9, 5 and 1 give the order high, blocker, low; the blocker acts and is
		// blocking, so low never runs.
		assertEquals(List.of("high", "blocker"), cycle());
		assertEquals("blocker", manager.getCurrentTask());
		blocks = false;
		// A blocking task that does not act lets the cycle go on to low.
		assertEquals(List.of("high", "blocker", "low"), cycle());
		assertEquals("low", manager.getCurrentTask());
	}

	@Test
	void aThrowingTaskDoesNotStopTheOthers() {
		manager.setTasks(List.of(new Thrower(), new Low()));
		// thrower (priority 7) throws, is logged and skipped, and never becomes current; low
		// (priority 1) still runs.
		assertEquals(List.of("thrower", "low"), cycle());
		assertEquals("low", manager.getCurrentTask());
	}

	@Test
	void sleepSkipsTheNextTicksButTheCycleGoesOn() {
		manager.setTasks(List.of(new High(), new Low()));
		sleepFor = 2;
		// High sleeps for 2, yet low still runs in this cycle. The next two cycles use up the
		// sleep, and the fourth runs the tasks again because sleepFor is now 0.
		assertEquals(List.of("high", "low"), cycle());
		sleepFor = 0;
		assertEquals(List.of(), cycle());
		assertEquals(List.of(), cycle());
		assertEquals(List.of("high", "low"), cycle());
	}
}
