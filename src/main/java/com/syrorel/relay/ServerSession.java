/*
 * Wraps one world's network session for the relay. It attaches itself to the session, so session
 * callbacks can get it back. Incoming bytes build up in input until whole frames can be read, and
 * frames written to output are sent together by write.
 */
package com.syrorel.relay;

import com.syrorel.io.Stream;
import com.syrorel.nio.Session;
import com.syrorel.nio.WriteEventHandler;

/**
 * A game world's connection to the relay server.
 */
public class ServerSession {

	private final Session session;
	/**
	 * Holds partial frames between reads.
	 */
	private final Stream input = new Stream();
	private final Stream output = new Stream();
	private String password;
	/**
	 * The world's id, 0 until the world sent it.
	 */
	private int worldId;

	public ServerSession(Session session) {
		this.session = session;
		// The relay's handlers recover this object through the attachment.
		session.setAttachment(this);
	}

	public void write() {
		write(null);
	}
	
	/**
	 * Clearing after the send keeps frames from being sent twice. The handler is passed on to the
	 * session's write.
	 */
	public void write(WriteEventHandler eventHandler) {
		session.write(output.toByteArray(), eventHandler);
		output.clear();
	}
	
	public boolean passwordMatches() {
		// A world that sent no password never matches.
		return password != null && password.equals(ResponseServer.settings.getString("relay_password"));
	}

	public void close() {
		session.close();
	}

	public boolean isOpen() {
		return session.isOpen();
	}

	public String getRemoteAddress() {
		return session.getRemoteAddress();
	}

	public Session getSession() {
		return session;
	}

	public Stream getInput() {
		return input;
	}

	public Stream getOutput() {
		return output;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getWorldId() {
		return worldId;
	}

	public void setWorldId(int worldId) {
		this.worldId = worldId;
	}

}
