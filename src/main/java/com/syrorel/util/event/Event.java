package com.syrorel.util.event;

/**
 * Work that the world runs on its tick: execute runs every delay ticks until the event is stopped.
 */
public abstract class Event {

	private int delay = 1;
	private int ticks;
	private boolean running = true;

	public Event() {
	}

	public abstract void execute();

	/**
	 * Stops this event; it does not run again.
	 */
	public void stop() {
		// The guard makes stopHook run once, however often stop is called.
		if (running) {
			running = false;
			stopHook();
		}
	}

	/**
	 * Called once when the event stops.
	 */
	public void stopHook() {
	}

	public boolean isRunning() {
		return running;
	}

	public int getDelay() {
		return delay;
	}

	/**
	 * Sets the number of ticks between two runs, and restarts the count.
	 */
	public Event setDelay(int delay) {
		this.delay = delay;
		this.ticks = 0;
		return this;
	}

	/**
	 * Counts one tick, and runs the event when it falls due.
	 * @return If the event is still running.
	 */
	public boolean tick() {
		// With a delay of 1, the event runs every tick. With a delay of 3, it runs on the third
		// tick after setDelay or after its last run. A delay of 0 or less also runs every tick.
		if (running && ++ticks >= delay) {
			ticks = 0;
			execute();
		}
		// This reads running after execute, so an event that stops itself reports false on that
		// same tick.
		return running;
	}
}
