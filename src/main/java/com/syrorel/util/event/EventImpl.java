/*
 * Adapts an EventListener to an Event, handing itself to the listener so it can stop itself.
 */
package com.syrorel.util.event;

/**
 * The event that runs an EventListener.
 */
public class EventImpl extends Event {

	private final EventListener listener;

	public EventImpl(EventListener listener, int delay) {
		this.listener = listener;
		setDelay(delay);
	}

	@Override
	public void execute() {
		listener.execute(this);
	}
}
