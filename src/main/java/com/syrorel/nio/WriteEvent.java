package com.syrorel.nio;

import java.nio.ByteBuffer;

/**
 * Bytes waiting to be written to a session, and the handler told when they are.
 */
public class WriteEvent {

	final ByteBuffer buffer;
	final WriteEventHandler handler;

	WriteEvent(ByteBuffer buffer, WriteEventHandler handler) {
		this.buffer = buffer;
		this.handler = handler;
	}
}
