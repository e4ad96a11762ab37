/*
 * Checks that an NIOServer closes sessions that pass its per-address, incoming-data or idle limit.
 * Each test sets one limit before start binds a free local port, and the server is closed after
 * every test.
 */
package com.syrorel.nio;

import com.syrorel.osrs.TestSettings;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.InputStream;
import java.net.Socket;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The limits an NIOServer puts on its sessions: each that passes one is closed.
 */
class NIOServerTest {

	private final NIOServer server = new NIOServer();
	private int port;

	private void start() throws Exception {
		port = TestSettings.freePort();
		server.setSessionHandler(new SessionHandler() {
			@Override
			public void accept(Session session) {
			}

			@Override
			public void read(Session session, byte[] bytes) {
				// Echoing tells a live session, whose byte comes back, from a closed one, where
				// read returns -1.
				session.write(bytes);
			}

			@Override
			public void closed(Session session) {
			}

			@Override
			public void exception(Session session, Exception exception) {
			}
		});
		server.start("127.0.0.1", port);
	}

	@AfterEach
	void close() {
		server.close();
	}

	private static int read(Socket socket) throws Exception {
		// Three seconds bound each read, so a session left open fails with a timeout instead of
		// hanging.
		socket.setSoTimeout(3000);
		return socket.getInputStream().read();
	}

	@Test
	void connectionsPastThePerAddressLimitAreRefused() throws Exception {
		server.setMaxConnectionsPerIPAddress(1);
		start();
		try (Socket first = new Socket("127.0.0.1", port); Socket second = new Socket("127.0.0.1", port)) {
			// A second socket from one address passes the limit of one and sees end of stream,
			// while the first still echoes.
			assertEquals(-1, read(second));
			first.getOutputStream().write(7);
			assertEquals(7, read(first));
		}
	}

	@Test
	void aSessionSendingPastTheDataLimitIsClosed() throws Exception {
		server.setIncomingDataLimit(10);
		start();
		try (Socket socket = new Socket("127.0.0.1", port)) {
			socket.getOutputStream().write(new byte[20]);
			final InputStream in = socket.getInputStream();
			socket.setSoTimeout(3000);
			// Twenty bytes pass the limit of ten; the loop ends only at end of stream.
			while (in.read() != -1) {
				continue;
			}
		}
	}

	@Test
	void anIdleSessionIsClosed() throws Exception {
		server.setSessionIdleTimeout(500);
		start();
		try (Socket socket = new Socket("127.0.0.1", port)) {
			assertEquals(-1, read(socket));
		}
	}
}
