package com.syrorel.nio;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Attachment slots are typed Object, so readers must cast to whatever type was stored.
 */
public class Session {

	public void write(byte[] bytes) {
		throw new RuntimeException("Stub!");
	}

	public void write(byte[] bytes, int offset, int length) {
		throw new RuntimeException("Stub!");
	}

	public void write(ByteBuffer buffer) {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Each write form has a twin taking a WriteEventHandler, whose complete method receives this
	 * session.
	 */
	public void write(byte[] bytes, WriteEventHandler callback) {
		throw new RuntimeException("Stub!");
	}

	public void write(byte[] bytes, int offset, int length, WriteEventHandler callback) {
		throw new RuntimeException("Stub!");
	}

	public void write(ByteBuffer buffer, WriteEventHandler callback) {
		throw new RuntimeException("Stub!");
	}

	public void close() {
		throw new RuntimeException("Stub!");
	}

	public boolean isOpen() {
		throw new RuntimeException("Stub!");
	}

	public SocketChannel getSocketChannel() {
		throw new RuntimeException("Stub!");
	}

	public String getRemoteAddress() {
		throw new RuntimeException("Stub!");
	}

	public void setAttachment(Object attachment) {
		throw new RuntimeException("Stub!");
	}

	public Object getAttachment() {
		throw new RuntimeException("Stub!");
	}

}
