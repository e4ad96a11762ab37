package com.syrorel.osrs.world;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.net.LoginSession;
import com.syrorel.osrs.net.LoginTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Two stand-in clients in the world: alice and dave, both at World.DEFAULT_TILE.
 */
public class WorldTest {

	private StandInClient alice;
	private StandInClient dave;

	@BeforeAll
	static void accounts() throws Exception {
		RelayTest.startRelay();
		// dave is added once per class, next to the alice and bob that startRelay seeds.
		RelayTest.addAccount("dave", "pw");
	}

	@AfterEach
	void stop() throws IOException {
		for (StandInClient client : new StandInClient[] { alice, dave }) {
			// A client can be null when a test uses only alice or fails before logging both in.
			if (client != null) {
				client.close();
			}
		}
		Main.shutdown();
	}

	public static StandInClient login(int port, String username, String password) throws Exception {
		final StandInClient client = new StandInClient("127.0.0.1", port);
		assertEquals(LoginSession.STATUS_SUCCESS, client.login(username, password, 1, StandInClient.TYPE_STANDARD));
		client.setReadTimeout(200);
		return client;
	}

	/**
	 * Reads and applies packets until what the client sees passes the test.
	 */
	public static void await(StandInClient client, Predicate<StandInClient> test) throws IOException {
		// Ten seconds unless a caller gives its own limit.
		await(client, test, 10000);
	}

	public static void await(StandInClient client, Predicate<StandInClient> test, long millis) throws IOException {
		final long deadline = System.currentTimeMillis() + millis;
		while (!test.test(client)) {
			// The deadline is checked before each read. The failure message lists the players and
			// npcs the client had seen.
			assertTrue(System.currentTimeMillis() < deadline, "not seen in time: " + client.players + " " + client.npcs);
			try {
				client.handle(client.readPacket());
			} catch (SocketTimeoutException e) {
				// Nothing this tick.
			}
		}
	}

	private static StandInClient.Mob seen(StandInClient client, String name) {
		// Matches on a name, which a player only gets from an appearance block, so one seen
		// without it is not found.
		return client.players.values().stream().filter(mob -> name.equals(mob.name)).findFirst().orElse(null);
	}

	@Test
	void playersSeeEachOtherWalkAndLeave() throws Exception {
		final int port = LoginTest.startGame();
		alice = login(port, "alice", "secret");
		dave = login(port, "dave", "pw");
		await(alice, c -> seen(c, "dave") != null);
		await(dave, c -> seen(c, "alice") != null);

		final Tile start = World.DEFAULT_TILE;
		dave.walk(start.getX() + 3, start.getY() + 1, false);
		// Dave's walk is checked from alice's view, 3 tiles east and 1 north, then from his own
		// view through ownIndex.
		await(alice, c -> seen(c, "dave").x == start.getX() + 3 && seen(c, "dave").y == start.getY() + 1);
		await(dave, c -> c.players.get(c.ownIndex).x == start.getX() + 3);

		// Run held: two steps a tick.
		dave.walk(start.getX() + 9, start.getY() + 1, true);
		await(alice, c -> {
			final StandInClient.Mob mob = seen(c, "dave");
			return mob.x == start.getX() + 9;
		});
		// Running must have taken dave's energy below 10000.
		assertTrue(Main.getWorld().getPlayerByUsername("dave").getMovement().getEnergy() < 10000);

		// Out of view, then logged out.
		Main.getWorld().getPlayerByUsername("dave").getMovement().teleport(new Tile(start.getX() + 40, start.getY(), 0));
		await(alice, c -> seen(c, "dave") == null);
		await(dave, c -> seen(c, "alice") == null);
		Main.getWorld().getPlayerByUsername("dave").getMovement().teleport(start);
		await(alice, c -> seen(c, "dave") != null);
		// Closing dave's socket logs him out, so alice must see him removed.
		dave.close();
		await(alice, c -> seen(c, "dave") == null);
	}

	@Test
	void aWalkSentAtLoginEndsOnItsTileInTheWalkersOwnView() throws Exception {
		final int port = LoginTest.startGame();
		alice = login(port, "alice", "secret");
		final Tile start = World.DEFAULT_TILE;
		// Sent before the first update: that update carries the first steps.
		alice.walk(start.getX() + 3, start.getY() + 3, true);
		// Waits until the server has no steps left for alice, then checks that her own view ended
		// on the target tile.
		await(alice, c -> c.ownIndex != -1 && !Main.getWorld().getPlayerByUsername("alice").getMovement().hasSteps());
		await(alice, c -> c.players.get(c.ownIndex).x == start.getX() + 3 && c.players.get(c.ownIndex).y == start.getY() + 3);
	}

	@Test
	void npcsAppearAndRoamInTheirRange() throws Exception {
		final int port = LoginTest.startGame();
		alice = login(port, "alice", "secret");
		// The man (npc 1) spawns at 3225,3221 with a move distance of 3; the cow is out of view.
		await(alice, c -> c.npcs.values().stream().anyMatch(npc -> npc.id == 1));
		// handle moves this same Mob object, so man.x and man.y change in place as await reads
		// packets.
		final StandInClient.Mob man = alice.npcs.values().stream().filter(npc -> npc.id == 1).findFirst().get();
		final int x = man.x;
		final int y = man.y;
		await(alice, c -> man.x != x || man.y != y);
		// The man must stay within 3 tiles of his spawn on both axes.
		assertTrue(Math.abs(man.x - 3225) <= 3 && Math.abs(man.y - 3221) <= 3, man.toString());
		assertTrue(alice.npcs.values().stream().noneMatch(npc -> npc.id == 5));
	}

	@Test
	void anUnknownPacketIsSkippedBySize() throws Exception {
		final int port = LoginTest.startGame();
		alice = login(port, "alice", "secret");
		await(alice, c -> c.ownIndex != -1);
		// Opcode 99 with a five-byte body. The walk sent after it must still take effect, so the
		// server skipped exactly those bytes using the size field.
		alice.send(99, new byte[] { 1, 2, 3, 4, 5 });
		alice.walk(World.DEFAULT_TILE.getX() - 2, World.DEFAULT_TILE.getY(), false);
		await(alice, c -> c.players.get(c.ownIndex).x == World.DEFAULT_TILE.getX() - 2);
	}
}
