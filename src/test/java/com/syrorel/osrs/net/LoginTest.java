/*
 * Tests login, reconnection, refused logins and the update connection against a full game server
 * started through Main.main. startGame writes a settings file that points at the shared relay and
 * a new temporary users folder, starts the server and returns its game port. WidgetManagerTest and
 * WorldTest also use startGame, along with awaitPlayer and awaitLogout. Those two poll the world
 * for up to 5 seconds. Each test here starts its own server, and stop shuts it down afterwards.
 */
package com.syrorel.osrs.net;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.TestSettings;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.world.WorldTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.io.DataInputStream;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The stand-in client against a game server linked to a relay server with the accounts alice
 * (password secret) and bob (disabled).
 */
public class LoginTest {

	/**
	 * Static because startGame is static. It holds the folder of the last server started, into
	 * which refusedLoginsGetOneStatus writes an unreadable profile.
	 */
	private static Path users;
	private int port;

	@BeforeAll
	static void relay() throws Exception {
		RelayTest.startRelay();
	}

	/**
	 * Starts a game server linked to the test relay server, with an empty users folder.
	 */
	public static int startGame(String... changes) throws Exception {
		users = Files.createTempDirectory("users");
		// Settings are key/value pairs: four fixed entries, then the caller's.
		// aLoginWithTheRelayDownGetsNoReply passes relay_port again and expects that later value
		// to be the one used.
		final String[] all = new String[changes.length + 4];
		all[0] = "relay_port";
		// startRelay returns the port of the relay already running after its first call.
		all[1] = Integer.toString(RelayTest.startRelay());
		all[2] = "users_dir";
		all[3] = users.toString();
		System.arraycopy(changes, 0, all, 4, changes.length);
		Main.main(new String[] { TestSettings.write(all) });
		// The game port is read back from the loaded settings, not chosen here.
		return Main.getSettings().getInt("game_port");
	}

	@AfterEach
	void stop() {
		Main.shutdown();
	}

	/**
	 * Opens a connection only for the login status and closes it right away, so no session is left
	 * open by this helper.
	 */
	private int login(String username, String password, int revision) throws Exception {
		try (StandInClient client = new StandInClient("127.0.0.1", port)) {
			return client.login(username, password, revision, StandInClient.TYPE_STANDARD);
		}
	}

	public static void awaitLogout(String username) throws InterruptedException {
		// Up to 50 waits of 100 ms, about 5 seconds; the assert then fails if the player is still
		// in the world.
		for (int i = 0; i < 50 && Main.getWorld().getPlayerByUsername(username) != null; i++) {
			Thread.sleep(100);
		}
		assertNull(Main.getWorld().getPlayerByUsername(username));
	}

	public static Player awaitPlayer(String username) throws InterruptedException {
		// Returns null if the player is not in the world after about 5 seconds, so the caller
		// fails on first use.
		for (int i = 0; i < 50 && Main.getWorld().getPlayerByUsername(username) == null; i++) {
			Thread.sleep(100);
		}
		return Main.getWorld().getPlayerByUsername(username);
	}

	@Test
	void aPlayerLogsInIsSavedAndLogsOut() throws Exception {
		port = startGame();
		try (StandInClient client = new StandInClient("127.0.0.1", port)) {
			// On success the client also reads the rank byte that follows the status.
			assertEquals(LoginSession.STATUS_SUCCESS, client.login("alice", "secret", 1, StandInClient.TYPE_STANDARD));
			assertEquals(Player.RANK_ADMINISTRATOR, client.getRank());
			final Player player = awaitPlayer("alice");
			assertEquals(1, Main.getWorld().getPlayerCount());
			// The tile is changed on the server so the next login can show that it was saved at
			// logout and loaded again.
			player.setTile(3200, 3201, 1);
			// The same account again is refused while it is in.
			assertEquals(LoginSession.STATUS_LOGGED_IN, login("alice", "secret", 1));
		}
		awaitLogout("alice");
		assertEquals(0, Main.getWorld().getPlayerCount());
		try (StandInClient client = new StandInClient("127.0.0.1", port)) {
			// An upper-case username reaches the same saved profile, as shown by the position
			// checks on the player found as "alice".
			assertEquals(LoginSession.STATUS_SUCCESS, client.login("ALICE", "secret", 1, StandInClient.TYPE_STANDARD));
			final Player player = awaitPlayer("alice");
			assertEquals(3200, player.getX());
			assertEquals(3201, player.getY());
			assertEquals(1, player.getPlane());
		}
		awaitLogout("alice");
	}

	@Test
	@Timeout(20)
	void aReconnectionTakesOverTheSession() throws Exception {
		port = startGame();
		try (StandInClient first = new StandInClient("127.0.0.1", port);
				StandInClient second = new StandInClient("127.0.0.1", port)) {
			assertEquals(LoginSession.STATUS_SUCCESS, first.login("alice", "secret", 1, StandInClient.TYPE_STANDARD));
			final Player player = awaitPlayer("alice");
			// A reconnection with the same credentials succeeds while the first session is still
			// in, where a standard login would get STATUS_LOGGED_IN.
			assertEquals(LoginSession.STATUS_SUCCESS, second.login("alice", "secret", 1, StandInClient.TYPE_RECONNECTION));
			Thread.sleep(1500);
			// The world must still hold the same Player object, so the session was taken over
			// rather than replaced.
			assertEquals(player, Main.getWorld().getPlayerByUsername("alice"));
			// The first connection is closed once its packets are read; the second is sent the
			// world anew.
			while (first.readPacket() != null) {
				continue;
			}
			// Without a read timeout, await would block on a read instead of checking its
			// predicate again.
			second.setReadTimeout(200);
			// ownIndex is set from the first player update this client reads, so it matching the
			// player's index shows the second connection was sent the world from the start.
			WorldTest.await(second, c -> c.ownIndex == player.getIndex());
		}
		awaitLogout("alice");
	}

	@Test
	void refusedLoginsGetOneStatus() throws Exception {
		port = startGame();
		assertEquals(LoginSession.STATUS_INVALID_CREDENTIALS, login("alice", "wrong", 1));
		assertEquals(LoginSession.STATUS_ACCOUNT_DISABLED, login("bob", "pw", 1));
		assertEquals(LoginSession.STATUS_GAME_UPDATED, login("alice", "secret", 2));
		// An unreadable three-byte profile for carol, who the relay accepts once she is added.
		Files.write(new File(users.toFile(), "carol.dat").toPath(), new byte[] { 1, 2, 3 });
		RelayTest.addAccount("carol", "pw");
		assertEquals(LoginSession.STATUS_PROFILE_LOAD_ERROR, login("carol", "pw", 1));
		// The shutdown is started last, because it changes the answer to every login after it.
		Main.getWorld().startShutdown(60);
		assertEquals(LoginSession.STATUS_SERVER_UPDATING, login("alice", "secret", 1));
	}

	@Test
	void aLoginWithTheRelayDownGetsNoReply() throws Exception {
		// A free port with nothing listening stands as the relay.
		port = startGame("relay_port", Integer.toString(TestSettings.freePort()));
		assertEquals(LoginSession.STATUS_NO_LOGINSERVER_REPLY, login("alice", "secret", 1));
	}

	@Test
	void updateServesFilesAndRefusesAnOldRevision() throws Exception {
		port = startGame();
		try (StandInClient client = new StandInClient("127.0.0.1", port)) {
			// Revision 1 is accepted, and file 1 of index 0 must match the file of that path on
			// disk byte for byte.
			assertEquals(ServerSessionHandler.COMPLETED_REQUEST, client.update(1));
			assertArrayEquals(Files.readAllBytes(Path.of("data/cache/0/1")), client.requestFile(1, 0, 1));
			// A file the server does not have comes back with a length of 0.
			assertEquals(0, client.requestFile(0, 7, 7).length);
		}
		try (StandInClient client = new StandInClient("127.0.0.1", port)) {
			assertEquals(ServerSessionHandler.OUT_OF_DATE, client.update(0));
			// After refusing revision 0, the server closes the connection, so the next read finds
			// the end of the stream.
			assertNull(client.readPacket());
		}
		// Requests that arrive together are answered higher priority first.
		try (Socket socket = new Socket("127.0.0.1", port)) {
			// Connection type, revision 1, then priority 0 for file 0/0 and priority 1 for file 1/0.
			socket.getOutputStream().write(new byte[] { ServerSessionHandler.UPDATE, 0, 0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0 });
			final DataInputStream in = new DataInputStream(socket.getInputStream());
			// The first byte is the update status; the second is the index of the first file
			// answered. It is 1, so the priority 1 request for 1/0 was answered before 0/0,
			// although it was sent second.
			assertEquals(ServerSessionHandler.COMPLETED_REQUEST, in.read());
			assertEquals(1, in.read());
		}
	}
}
