package com.syrorel.osrs.net;

import com.syrorel.io.Stream;
import com.syrorel.nio.Session;
import com.syrorel.nio.WriteEventHandler;

/**
 * This is a wrapper for Session, containing Session, input buffer and output
 * buffer. This superclass is extended by, among others:
 * 
 * LoginSession - the client is still in the process of logging in.
 * UpdateSession - the client is requesting files to update our game client.
 */
public class ServerSession {
	
	/**
	 * ServerSession(Session) also exists, so a null argument must be cast to choose between the
	 * two constructors.
	 */
	public ServerSession(ServerSession session) {
		throw new RuntimeException();
	}
	
	public ServerSession(Session session) {
		throw new RuntimeException();
	}
	
	public void write() {
		throw new RuntimeException();
	}
	/**
	 * write(null) matches both write(byte[]) and write(WriteEventHandler), so a null must be cast
	 * to choose one.
	 */
	public void write(byte[] data) {
		throw new RuntimeException();
	}

	public void write(WriteEventHandler handler) {
		throw new RuntimeException();
	}

	public void write(byte[] data, WriteEventHandler handler) {
		throw new RuntimeException();
	}
	
	/**
	 * UpdateSession.decode(Stream) takes a parameter, so it overloads this method rather than
	 * overriding it.
	 */
	public void decode() {
		throw new RuntimeException();
	}
	
	public boolean isConnectionTypeSet() {
		throw new RuntimeException();
	}
	
	public void close() {
		throw new RuntimeException();
	}
	public boolean isOpen() {
		throw new RuntimeException();
	}
	
	public String getRemoteAddress() {
		throw new RuntimeException();
	}

	public Session getSession() {
		throw new RuntimeException();
	}
	
	public Stream getInput() {
		throw new RuntimeException();
	}
	
	public Stream getOutput() {
		throw new RuntimeException();
	}
}
