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

	private final Session session;
	private final Stream input;
	private final Stream output;
	private boolean connectionTypeSet;
	
	/**
	 * ServerSession(Session) also exists, so a null argument must be cast to choose between the
	 * two constructors.
	 */
	public ServerSession(ServerSession session) {
		this.session = session.session;
		this.input = session.input;
		this.output = session.output;
		this.connectionTypeSet = true;
		this.session.setAttachment(this);
	}
	
	public ServerSession(Session session) {
		this.session = session;
		this.input = new Stream();
		this.output = new Stream();
		if (session != null) {
			session.setAttachment(this);
		}
	}
	
	public void write() {
		write((WriteEventHandler) null);
	}
	/**
	 * write(null) matches both write(byte[]) and write(WriteEventHandler), so a null must be cast
	 * to choose one.
	 */
	public void write(byte[] data) {
		write(data, null);
	}

	public void write(WriteEventHandler handler) {
		final byte[] data = output.toByteArray();
		output.clear();
		write(data, handler);
	}

	public void write(byte[] data, WriteEventHandler handler) {
		session.write(data, handler);
	}
	
	/**
	 * UpdateSession.decode(Stream) takes a parameter, so it overloads this method rather than
	 * overriding it.
	 */
	public void decode() {
		if (connectionTypeSet || input.remaining() < 1) {
			return;
		}
		final int type = input.readUnsignedByte();
		input.compact();
		switch (type) {
		case ServerSessionHandler.LOGIN:
			LoginServer.getInstance().addSession(new LoginSession(this));
			break;
		case ServerSessionHandler.UPDATE:
			new UpdateSession(this);
			break;
		default:
			close();
		}
	}
	
	public boolean isConnectionTypeSet() {
		return connectionTypeSet;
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
}
