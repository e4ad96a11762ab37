/*
 * Runs the relay server in this JVM against an H2 in-memory accounts database and tests the game
 * server's login requests to it. startRelay is the shared entry point for every test class. It is
 * synchronized and remembers its port, so the relay starts once per JVM with alice and bob seeded,
 * and later calls just return the port. The tests here start a game server through Main.main,
 * pointed at the relay or at a dead port. They then queue a PlayerLoginRequest through
 * RequestManager, and await waits on the manager's lock until the request leaves PENDING or 10
 * seconds pass.
 */
package com.syrorel.relay;

import com.syrorel.io.Stream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.TestSettings;
import com.syrorel.osrs.util.RequestManager;
import com.syrorel.relay.request.PlayerLoginRequest;
import com.syrorel.relay.request.Request;
import com.syrorel.setting.Settings;
import com.syrorel.setting.SqlField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts a relay server with an accounts database in memory, and game servers linked to it.
 */
public class RelayTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the separate connections each
	 * helper opens, and INIT runs the accounts script when a connection opens.
	 */
	public static final String DATABASE = "jdbc:h2:mem:accounts;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'data/accounts.sql'";
	/**
	 * 0 until the relay has been started.
	 */
	private static int relayPort;

	/**
	 * Starts the relay server once, with the accounts alice (password secret, rank 2) and bob
	 * (disabled).
	 */
	public static synchronized int startRelay() throws Exception {
		if (relayPort != 0) {
			return relayPort;
		}
		final int port = TestSettings.freePort();
		final Settings settings = Settings.load(TestSettings.write("relay_port", Integer.toString(port), "database_url", DATABASE));
		ResponseServer.init(settings);
		// alice goes in the way any account does, then gets rank 2 by SQL; bob is inserted
		// directly so he can be disabled.
		addAccount("alice", "secret");
		try (Connection connection = DriverManager.getConnection(DATABASE, "sa", ""); Statement statement = connection.createStatement()) {
			statement.execute("UPDATE accounts SET player_rank = 2 WHERE username = 'alice'");
			statement.execute("INSERT INTO accounts (username, password, disabled) VALUES ('bob', RAWTOHEX(HASH('SHA-256', 'pw')), TRUE)");
		}
		System.setIn(new ByteArrayInputStream(new byte[0]));
		ResponseServer.getInstance().run();
		// The port is stored only after run returns, so if startup throws, it stays 0 and a later
		// call tries again.
		relayPort = port;
		return port;
	}

	/**
	 * Adds an account as the README's command does.
	 */
	public static void addAccount(String username, String password) throws Exception {
		try (Connection connection = DriverManager.getConnection(DATABASE, "sa", ""); Statement statement = connection.createStatement()) {
			// The password is stored as the hex SHA-256 hash computed by the database.
			statement.execute("INSERT INTO accounts (username, password) VALUES ('" + username + "', RAWTOHEX(HASH('SHA-256', '" + password + "')))");
		}
	}

	public static Request.State await(Request request) throws InterruptedException {
		final long deadline = System.currentTimeMillis() + 10000;
		// wait(100) releases the lock and wakes at least every 100 ms, so the deadline is checked
		// even without a notify. A request still pending at the deadline is returned as PENDING.
		synchronized (RequestManager.getLock()) {
			while (request.getState() == Request.State.PENDING && System.currentTimeMillis() < deadline) {
				RequestManager.getLock().wait(100);
			}
		}
		return request.getState();
	}

	@BeforeAll
	static void relay() throws Exception {
		startRelay();
	}

	@AfterEach
	void stop() {
		Main.shutdown();
	}

	private static PlayerLoginRequest login(String username, String password) throws InterruptedException {
		final PlayerLoginRequest request = new PlayerLoginRequest(username, password);
		RequestManager.getInstance().addPlayerLogin(request);
		await(request);
		return request;
	}

	@Test
	void checksLoginsAgainstTheAccounts() throws Exception {
		Main.main(new String[] { TestSettings.write("relay_port", Integer.toString(relayPort)) });
		// Accepted with a capital A, so the relay matches usernames regardless of case.
		final PlayerLoginRequest accepted = login("Alice", "secret");
		assertEquals(Request.State.ANSWERED, accepted.getState());
		assertEquals(PlayerLoginRequest.STATUS_ACCEPTED, accepted.getStatus());
		// Fields come back as strings: the rank of alice reads "2".
		assertEquals("2", accepted.getFields().get(SqlField.RANK));
		assertEquals(ResponseServer.hash("secret"), accepted.getFields().get(SqlField.PASSWORD));
		assertTrue(accepted.getFields().containsKey(SqlField.USER_ID));
		assertEquals(PlayerLoginRequest.STATUS_INVALID_CREDENTIALS, login("alice", "wrong").getStatus());
		// An unknown name gets the same status as a wrong password.
		assertEquals(PlayerLoginRequest.STATUS_INVALID_CREDENTIALS, login("nobody", "secret").getStatus());
		assertEquals(PlayerLoginRequest.STATUS_DISABLED, login("bob", "pw").getStatus());
	}

	@Test
	void aLoginEndsWithoutReplyWhenTheRelayIsDown() throws Exception {
		Main.main(new String[] { TestSettings.write("relay_port", Integer.toString(TestSettings.freePort())) });
		final long start = System.currentTimeMillis();
		// The request must end as NO_REPLY in under 6 seconds, well inside await's 10 second
		// limit, so it is the request that gives up and not the wait.
		assertEquals(Request.State.NO_REPLY, login("alice", "secret").getState());
		assertTrue(System.currentTimeMillis() - start < 6000);
	}

	@Test
	void aWorldWithTheWrongPasswordIsRefused() throws Exception {
		Main.main(new String[] { TestSettings.write("relay_port", Integer.toString(relayPort), "relay_password", "wrong") });
		// A game server linked with the wrong relay password gets no answers.
		assertEquals(Request.State.NO_REPLY, login("alice", "secret").getState());
		try (Socket socket = new Socket("127.0.0.1", relayPort)) {
			final Stream out = new Stream();
			final int start = out.startFrame();
			// A raw link frame carrying the wrong password, sent without a game server in between.
			out.writeByte(ResponseServer.LINK).writeShort(1).writeString("wrong");
			out.endFrame(start);
			socket.getOutputStream().write(out.toByteArray());
			final DataInputStream in = new DataInputStream(socket.getInputStream());
			// The reply frame's length of 2 covers the two bytes that follow. The final -1 shows
			// the relay closed the connection after refusing.
			assertEquals(2, in.readUnsignedShort());
			assertEquals(ResponseServer.LINK, in.read());
			assertEquals(ResponseServer.LINK_REFUSED, in.read());
			assertEquals(-1, in.read());
		}
	}
}
