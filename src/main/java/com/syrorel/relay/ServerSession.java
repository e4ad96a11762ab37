package com.syrorel.relay;

import com.syrorel.io.Stream;
import com.syrorel.nio.Session;
import com.syrorel.nio.WriteEventHandler;

public class ServerSession {

	public ServerSession(Session session) {
		throw new RuntimeException();
	}

	public void write() {
		throw new RuntimeException();
	}
	
	public void write(WriteEventHandler eventHandler) {
		throw new RuntimeException();
	}
	
	public boolean passwordMatches() {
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

	public String getPassword() {
		throw new RuntimeException();
	}

	public void setPassword(String password) {
		throw new RuntimeException();
	}

	public int getWorldId() {
		throw new RuntimeException();
	}

	public void setWorldId(int worldId) {
		throw new RuntimeException();
	}

}
