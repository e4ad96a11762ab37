package com.syrorel.osrs.net;

import com.syrorel.nio.Session;
import com.syrorel.nio.SessionHandler;

/**
 * The SessionHandler for the net package.
 */
public class ServerSessionHandler implements SessionHandler {
	
	/**
	 * Connection type 14, for LoginSession instances.
	 */
	public static final int LOGIN = 14;
	
	/**
	 * Connection type 15, for UpdateSession instances.
	 */
	public static final int UPDATE = 15;
	
	/**
	 * The error code for if this game client is out of date.
	 */
	public static final int OUT_OF_DATE = 6;
	
	/**
	 * The response code that notifies the client that request completed.
	 */
	public static final int COMPLETED_REQUEST = 0;
	
	/**
	 * Declares the checked Exception type, so every caller must catch or rethrow it.
	 */
	public ServerSessionHandler(String host, int port) throws Exception {
		throw new RuntimeException();
	}
	
	/**
	 * Closes this session handler, no longer allowing connections.
	 */
	public void close() {
		throw new RuntimeException();
	}
	
	public void printStats() {
		throw new RuntimeException();
	}
	
	@Override
	public void accept(Session session) {
		throw new RuntimeException();
	}
	
	@Override
	public void read(Session session, byte[] data) {
		throw new RuntimeException();
	}
	
	@Override
	public void exception(Session session, Exception exception) {
		throw new RuntimeException();
	}

	@Override
	public void closed(Session session) {
		throw new RuntimeException();
	}
}
