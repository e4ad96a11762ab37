package com.syrorel.nio;

/**
 * A class rather than an interface; complete is public and non-final, so subclasses may override
 * it.
 */
public class WriteEventHandler {

	public WriteEventHandler() {
		throw new RuntimeException("Stub!");
	}

	public WriteEventHandler(Object attachment) {
		throw new RuntimeException("Stub!");
	}

	public void complete(Session session, boolean buffered) {
		throw new RuntimeException("Stub!");
	}

	public Object getAttachment() {
		throw new RuntimeException("Stub!");
	}

	public void setAttachment(Object attachment) {
		throw new RuntimeException("Stub!");
	}

}
