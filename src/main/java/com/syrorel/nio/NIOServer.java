package com.syrorel.nio;

import java.io.IOException;

/**
 * Implements Runnable, so an instance can be handed to a Thread, and run() is the body that thread
 * executes.
 */
public class NIOServer implements Runnable {

	public NIOServer() {
		throw new RuntimeException("Stub!");
	}

	public void start(String ip, int port) throws IOException {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Overload of start with an extra thread count; both declare IOException, which callers must
	 * catch or propagate.
	 */
	public void start(String ip, int port, int threads) throws IOException {
		throw new RuntimeException("Stub!");
	}

	public void close() {
		throw new RuntimeException("Stub!");
	}

	public void setSessionHandler(SessionHandler sessionHandler) {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Three limit setters take bytes, kilobytes and megabytes, as their parameter names say.
	 */
	public void setIncomingDataLimit(int bytes) {
		throw new RuntimeException("Stub!");
	}

	public void setIncomingDataLimitKB(int kilobytes) {
		throw new RuntimeException("Stub!");
	}

	public void setIncomingDataLimitMB(int megabytes) {
		throw new RuntimeException("Stub!");
	}

	public void setSessionIdleTimeout(int milliseconds) {
		throw new RuntimeException("Stub!");
	}

	public void setMaxConnectionsPerIPAddress(int connections) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void run() {
		throw new RuntimeException("Stub!");
	}

	public void printStats() {
		throw new RuntimeException("Stub!");
	}

}
