package com.syrorel.osrs.net;

import com.syrorel.nio.NIOServer;
import com.syrorel.nio.Session;
import com.syrorel.osrs.Main;
import com.syrorel.setting.Settings;
import com.syrorel.nio.SessionHandler;

/**
 * The SessionHandler for the net package.
 */
public class ServerSessionHandler implements SessionHandler {

	private final NIOServer server = new NIOServer();
	private int accepted;
	private int closed;
	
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
		final Settings settings = Main.getSettings();
		server.setSessionHandler(this);
		server.setIncomingDataLimitKB(settings.getInt("incoming_data_limit_kb"));
		server.setSessionIdleTimeout(settings.getInt("session_idle_timeout"));
		server.setMaxConnectionsPerIPAddress(settings.getInt("max_connections_per_ip"));
		server.start(host, port);
	}
	
	/**
	 * Closes this session handler, no longer allowing connections.
	 */
	public void close() {
		server.close();
	}
	
	public void printStats() {
		server.printStats();
		System.out.println("ServerSessionHandler: " + accepted + " connections accepted, " + closed + " closed");
	}
	
	@Override
	public void accept(Session session) {
		accepted++;
		new ServerSession(session);
	}
	
	@Override
	public void read(Session session, byte[] data) {
		final ServerSession serverSession = (ServerSession) session.getAttachment();
		synchronized (serverSession.getInput()) {
			serverSession.getInput().writeBytes(data);
			serverSession.decode();
			// Decoding the connection type may have handed the session on.
			final Object current = session.getAttachment();
			if (current instanceof UpdateSession) {
				((UpdateSession) current).decode(serverSession.getInput());
			}
		}
	}
	
	@Override
	public void exception(Session session, Exception exception) {
		System.out.println("Session " + session.getRemoteAddress() + ": " + exception);
	}

	@Override
	public void closed(Session session) {
		closed++;
	}
}
