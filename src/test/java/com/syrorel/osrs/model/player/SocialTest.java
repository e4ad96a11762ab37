/*
 * Checks chat and social features with two players: before each test, the relay's friends, ignores
 * and clans tables are emptied through JDBC, and then alice and frank log into a fresh world.
 * Tests act through client packets and wait for messages, friend states and clan lists on the
 * clients. Some results, such as clan settings and player logs, are read back from the relay's
 * database directly.
 */
package com.syrorel.osrs.model.player;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.net.LoginTest;
import com.syrorel.osrs.util.RequestManager;
import com.syrorel.osrs.world.WorldTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import static com.syrorel.osrs.world.WorldTest.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stand-in clients alice and frank chat, keep friends and ignores, send private messages and
 * talk in a clan chat, through the game server and the relay server.
 */
public class SocialTest {

	private int port;
	private StandInClient alice;
	private StandInClient frank;

	@BeforeAll
	static void accounts() throws Exception {
		RelayTest.startRelay();
		RelayTest.addAccount("frank", "pw");
	}

	/**
	 * Empties what the relay server keeps of friends, ignores and clans, and logs both in.
	 */
	@BeforeEach
	void start() throws Exception {
		// Emptied before the world starts, because what these tables hold outlives a single test
		// and a leftover friend or clan rank would change what later tests see.
		sql("DELETE FROM friends", "DELETE FROM ignores", "DELETE FROM clans");
		port = LoginTest.startGame();
		alice = WorldTest.login(port, "alice", "secret");
		frank = WorldTest.login(port, "frank", "pw");
		// Both players must be in view of each other before chat and social actions start.
		await(alice, c -> c.players.values().stream().anyMatch(p -> "frank".equals(p.name)));
	}

	@AfterEach
	void stop() throws IOException {
		alice.close();
		frank.close();
		Main.shutdown();
	}

	private static void sql(String... statements) throws Exception {
		// Opens a new database connection for each call and runs the statements in the order
		// given.
		try (Connection connection = DriverManager.getConnection(RelayTest.DATABASE, "sa", ""); Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	private static String said(StandInClient client, String name) {
		// The last public chat of the named player as this client saw it, or null when that player
		// isn't in view.
		return client.players.values().stream().filter(p -> name.equals(p.name)).findFirst().map(p -> p.chat).orElse(null);
	}

	@Test
	void publicChatIsSeenByOthersWhileAnEmptyMessageIsIgnoredAndAMutedPlayerRefused() throws Exception {
		alice.chat("hello frank");
		await(frank, c -> "hello frank".equals(said(c, "alice")));
		// The empty message goes out before "again"; the assertion inside the wait fails at once
		// if empty text ever shows as alice's chat.
		alice.chat("");
		alice.chat("again");
		await(frank, c -> {
			assertNotEquals("", said(c, "alice"));
			return "again".equals(said(c, "alice"));
		});
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			// Mutes alice, recorded as done by frank, from the world's event loop.
			player.getWidgetManager().getMessaging().setMuteTime(5, "frank");
			event.stop();
		}, 1);
		// The condition reads the server-side player rather than the client, so the wait ends as
		// soon as the mute is set.
		await(alice, c -> player.getWidgetManager().getMessaging().isMuted());
		alice.chat("muted");
		await(alice, c -> c.messages.contains("You are muted and can't talk."));
		// Frank still shows "again" as alice's last words, so the muted chat never reached him.
		assertEquals("again", said(frank, "alice"));
	}

	@Test
	void friendsSeeEachOtherComeOnlineAndGoOfflineAlsoAfterRelogin() throws Exception {
		alice.social(StandInClient.ADD_FRIEND, "frank", 0);
		frank.social(StandInClient.ADD_FRIEND, "alice", 0);
		// In the client's friends map, 1 marks a friend as online and 0 as offline.
		await(alice, c -> Integer.valueOf(1).equals(c.friends.get("frank")));
		await(frank, c -> Integer.valueOf(1).equals(c.friends.get("alice")));
		frank.close();
		await(alice, c -> Integer.valueOf(0).equals(c.friends.get("frank")));
		LoginTest.awaitLogout("frank");

		// After relogin, both lists show each other online again.
		frank = WorldTest.login(port, "frank", "pw");
		await(frank, c -> Integer.valueOf(1).equals(c.friends.get("alice")));
		await(alice, c -> Integer.valueOf(1).equals(c.friends.get("frank")));
		// With private chat off, alice is seen offline.
		alice.chatStatus(Messaging.PUBLIC_CHAT_ALL, Messaging.PRIVATE_CHAT_OFF);
		await(frank, c -> Integer.valueOf(0).equals(c.friends.get("alice")));
		// Removing frank takes him out of alice's list entirely instead of showing him offline.
		alice.social(StandInClient.REMOVE_FRIEND, "frank", 0);
		await(alice, c -> !c.friends.containsKey("frank"));
	}

	@Test
	void aPrivateMessageArrivesAndIsRefusedOnceTheRecipientIgnoresTheSender() throws Exception {
		frank.privateMessage("alice", "hi alice");
		await(alice, c -> c.privateMessages.contains("frank: hi alice"));
		alice.social(StandInClient.ADD_IGNORE, "frank", 0);
		await(alice, c -> c.ignores.contains("frank"));
		frank.privateMessage("alice", "hi again");
		// Once ignored, frank is told that alice is offline instead of the message getting
		// through.
		await(frank, c -> c.messages.contains("That player is currently offline."));
		// An ignored player's public chat isn't shown either.
		frank.chat("can you hear me");
		await(frank, c -> "can you hear me".equals(said(c, "frank")));
		alice.chat("done");
		// These waits give frank's earlier messages time to reach alice before the negative checks
		// below.
		await(alice, c -> "done".equals(said(c, "alice")));
		assertFalse(alice.privateMessages.contains("frank: hi again"));
		assertNotEquals("can you hear me", said(alice, "frank"));
	}

	@Test
	void clanChatMembersSeeEachOthersMessagesUntilKicked() throws Exception {
		// Joining the channel named after herself makes alice its owner.
		alice.social(StandInClient.JOIN_CLAN, "alice", 0);
		await(alice, c -> "alice".equals(c.clanOwner));
		frank.social(StandInClient.JOIN_CLAN, "alice", 0);
		// Both members are listed once frank has joined.
		await(alice, c -> c.clanUsers.size() == 2);
		// A leading slash sends the rest to the clan channel, which alice sees as "frank: hello
		// clan".
		frank.chat("/hello clan");
		await(alice, c -> c.clanMessages.contains("frank: hello clan"));
		// Frank, of no rank, may not kick; alice, the owner, may.
		frank.social(StandInClient.KICK_CLAN_USER, "alice", 0);
		await(frank, c -> c.messages.contains("You are not allowed to kick in this clan channel."));
		alice.social(StandInClient.KICK_CLAN_USER, "frank", 0);
		// A kicked member's client clears its clan owner.
		await(frank, c -> c.messages.contains("You have been kicked from the channel.") && c.clanOwner.isEmpty());
		alice.chat("/bye");
		await(alice, c -> c.clanMessages.contains("alice: bye"));
		frank.chat("say something");
		await(frank, c -> "say something".equals(said(c, "frank")));
		// Alice's clan message after the kick never reaches frank; his own public chat is awaited
		// first as a marker.
		assertFalse(frank.clanMessages.contains("alice: bye"));
	}

	@Test
	void clanSettingsHoldTheRanksThatMayEnter() throws Exception {
		// The clan setup button is pressed only once widget 548:34 has arrived.
		await(alice, c -> c.widgets.containsKey("548:34"));
		alice.button(Messaging.INTERFACE_CLAN_ID, Messaging.CLAN_SETUP_CHILD, 0);
		await(alice, c -> c.widgets.getOrDefault("548:12", "").startsWith(Messaging.INTERFACE_CLAN_SETTINGS_ID + ":"));
		// Friends (rank 0, option 1) and up may enter.
		alice.button(Messaging.INTERFACE_CLAN_SETTINGS_ID, Messaging.CLAN_ENTER_CHILD, 1);
		// enterRank reads the stored setting from the relay's database.
		await(alice, c -> enterRank() == 0);
		frank.social(StandInClient.JOIN_CLAN, "alice", 0);
		// Not yet alice's friend, frank is below rank 0 and refused.
		await(frank, c -> c.messages.contains("You do not have a high enough rank to join this clan channel."));
		// As a friend, frank has rank 0, which is enough to enter.
		alice.social(StandInClient.ADD_FRIEND, "frank", 0);
		await(alice, c -> c.friends.containsKey("frank"));
		frank.social(StandInClient.JOIN_CLAN, "alice", 0);
		await(frank, c -> "alice".equals(c.clanOwner));
		// Anyone may enter again, as the other tests expect of the relay server's clan.
		alice.button(Messaging.INTERFACE_CLAN_SETTINGS_ID, Messaging.CLAN_ENTER_CHILD, 0);
		// Option 0 stores -1, which lets anyone in again.
		await(alice, c -> enterRank() == -1);
	}

	private static int enterRank() {
		try (Connection connection = DriverManager.getConnection(RelayTest.DATABASE, "sa", ""); Statement statement = connection.createStatement();
				ResultSet result = statement.executeQuery("SELECT enter_rank FROM clans WHERE owner = 'alice'")) {
			// Integer.MIN_VALUE when alice has no clan row; no awaited rank equals it, so the wait
			// keeps polling.
			return result.next() ? result.getInt(1) : Integer.MIN_VALUE;
		} catch (SQLException e) {
			// Rethrows database errors as an AssertionError, which needs no throws clause, so the
			// method can sit inside an await condition.
			throw new AssertionError(e);
		}
	}

	@Test
	void logsAreStoredAndWorldMessagesReachTheirPlayers() throws Exception {
		final Player player = Main.getWorld().getPlayerByUsername("frank");
		Main.getWorld().addEvent(event -> {
			// Runs on the world's event loop: one log line for frank, one staff-only message and
			// one message to every player.
			RequestManager.addPlayerLog(player, "trade", "gave 10 coins");
			Main.getWorld().sendStaffMessage("staff only");
			Main.getWorld().sendMessage("everyone");
			event.stop();
		}, 1);
		// Alice is an administrator, frank a player.
		await(alice, c -> c.messages.contains("[Staff] staff only") && c.messages.contains("everyone"));
		await(frank, c -> c.messages.contains("everyone"));
		assertFalse(frank.messages.contains("[Staff] staff only"));
		// The log row may reach the database after the event has run, so it is polled every 100 ms
		// for up to 5 seconds before the final assertion.
		for (int i = 0; i < 50 && !logged(); i++) {
			Thread.sleep(100);
		}
		assertTrue(logged());
	}

	private static boolean logged() throws Exception {
		try (Connection connection = DriverManager.getConnection(RelayTest.DATABASE, "sa", ""); Statement statement = connection.createStatement();
				ResultSet result = statement.executeQuery("SELECT 1 FROM logs WHERE username = 'frank' AND type = 'trade' AND message = 'gave 10 coins'")) {
			// True when at least one matching log row exists.
			return result.next();
		}
	}
}
