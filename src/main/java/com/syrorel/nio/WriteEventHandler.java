package com.syrorel.nio;

/**
 * A class rather than an interface; complete is public and non-final, so subclasses may override
 * it.
 */
public class WriteEventHandler {

	private Object attachment;

	public WriteEventHandler() {
	}

	public WriteEventHandler(Object attachment) {
		this.attachment = attachment;
	}

	/**
	 * Called once the bytes are written: buffered is true when all of them went out, false when the
	 * session closed first.
	 */
	public void complete(Session session, boolean buffered) {
	}

	public Object getAttachment() {
		return attachment;
	}

	public void setAttachment(Object attachment) {
		this.attachment = attachment;
	}

}
