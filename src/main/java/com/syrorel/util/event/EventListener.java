package com.syrorel.util.event;

/**
 * Work given to the world with a delay; the event that runs it is handed in, so it can stop itself.
 */
public interface EventListener {

	/**
	 * The event runs again every delay ticks until the listener calls event.stop().
	 */
	void execute(EventImpl event);
}
