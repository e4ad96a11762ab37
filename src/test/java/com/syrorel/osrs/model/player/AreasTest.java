package com.syrorel.osrs.model.player;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.combat.PestControlCS;
import com.syrorel.osrs.model.player.combat.Barrows;
import com.syrorel.osrs.model.player.combat.TzHaar;
import com.syrorel.osrs.model.player.combat.WarriorsGuild;
import com.syrorel.osrs.model.player.controller.BasicPC;
import com.syrorel.osrs.model.player.controller.BossInstancePC;
import com.syrorel.osrs.model.player.controller.ClanWarsFreeForAllPC;
import com.syrorel.osrs.model.player.controller.DreamMentorPC;
import com.syrorel.osrs.model.player.controller.DuelPC;
import com.syrorel.osrs.model.player.controller.GodWarsPC;
import com.syrorel.osrs.model.player.controller.PestControlPC;
import com.syrorel.osrs.model.player.controller.RFDFinalBattlePC;
import com.syrorel.osrs.model.player.controller.ZulrahPC;
import com.syrorel.osrs.net.LoginTest;
import com.syrorel.osrs.world.WorldTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.function.Consumer;

import static com.syrorel.osrs.world.WorldTest.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stand-in clients alice and gina fight in the wilderness, duel, and play the minigames.
 */
public class AreasTest {

	/**
	 * Item ids used by the tests; slot checks compare containers[slot][0] with them, and -1 marks
	 * an empty slot.
	 */
	private static final int COINS = 1, LOBSTER = 2, BRONZE_SWORD = 6, RUNE_SCIMITAR = 8, DRAGON_DAGGER = 14;
	private static final int AVIANSIE = 115, KREEARRA = 101, BRONZE_FULL_HELM = 10, BRONZE_PLATEBODY = 26, BRONZE_PLATELEGS = 27;

	private StandInClient alice;
	private StandInClient gina;

	@BeforeAll
	static void accounts() throws Exception {
		RelayTest.startRelay();
		RelayTest.addAccount("gina", "pw");
	}

	/**
	 * Closes whichever clients were opened before shutting the server down, so a test that failed
	 * during login still releases its socket.
	 */
	@AfterEach
	void stop() throws IOException {
		for (StandInClient client : new StandInClient[] { alice, gina }) {
			if (client != null) {
				client.close();
			}
		}
		Main.shutdown();
	}

	/**
	 * Logs alice and gina in, each seeing the other.
	 */
	private void start(String... changes) throws Exception {
		// Each call starts a fresh server with the given setting changes; awaiting two players on
		// both clients makes sure each has the other in view before a test targets it with
		// other().
		final int port = LoginTest.startGame(changes);
		alice = WorldTest.login(port, "alice", "secret");
		gina = WorldTest.login(port, "gina", "pw");
		await(alice, c -> c.players.size() == 2);
		await(gina, c -> c.players.size() == 2);
	}

	/**
	 * Logs alice and gina in, alice with the combat levels to win a boss fight.
	 */
	private void startStrong() throws Exception {
		start();
		onWorld("alice", p -> {
			for (int skill : new int[] { Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.HITPOINTS }) {
				p.getSkills().setLevel(skill, 99);
			}
		});
	}

	/**
	 * Runs an action on a player on the world's thread.
	 */
	private static void onWorld(String username, Consumer<Player> action) {
		// The event has a delay of 1 and stops itself, so the action runs once on a later world
		// tick; the caller gets no signal that it ran.
		Main.getWorld().addEvent(event -> {
			action.accept(Main.getWorld().getPlayerByUsername(username));
			event.stop();
		}, 1);
	}

	private static StandInClient.Mob self(StandInClient client) {
		// Returns null while ownIndex is still -1 or the own entry has not arrived, which the
		// relogin test guards against.
		return client.players.get(client.ownIndex);
	}

	private static int other(StandInClient client) {
		// First player index that is not the client's own; get() throws if the client sees nobody
		// else, which is why start waits for two players.
		return client.players.keySet().stream().filter(index -> index != client.ownIndex).findFirst().get();
	}

	/**
	 * Both stand in the wilderness at the given level, next to each other.
	 */
	private void toWilderness(int level) throws IOException {
		// Each wilderness level is taken as 8 tiles north of y 3520, e.g. level 2 gives 3520 + 1 *
		// 8 = 3528 and level 1 gives 3520.
		final int y = 3520 + (level - 1) * 8;
		onWorld("alice", p -> p.getMovement().teleport(new Tile(3100, y, 0)));
		onWorld("gina", p -> p.getMovement().teleport(new Tile(3101, y, 0)));
		// Waiting on the overlay text as well as the position checks that the server has put alice
		// in the wilderness at that level, not just moved her.
		await(alice, c -> self(c).y == y && c.widgets.getOrDefault("90:1", "").equals("Level: " + level));
		await(gina, c -> self(c).y == y);
	}

	@Test
	void playersFightOnlyInTheWildernessWhereTheAttackerIsSkulledAndTheLoserDropsItsItemsForTheWinner() throws Exception {
		start();
		alice.playerOption(other(alice), 2);
		await(alice, c -> c.messages.contains("You can only attack other players in the Wilderness."));
		// High strength and hitpoints make alice the winner before gina's items are handed out.
		onWorld("alice", p -> {
			p.getSkills().setLevel(Skills.STRENGTH, 99);
			p.getSkills().setLevel(Skills.HITPOINTS, 99);
		});
		onWorld("gina", p -> {
			// Added in this order, the items fill slots 0 to 3 and the coins slot 4, the layout
			// the death checks below rely on.
			for (int id : new int[] { BRONZE_SWORD, RUNE_SCIMITAR, LOBSTER, DRAGON_DAGGER }) {
				p.getWidgetManager().getInventory().addItem(id, 1);
			}
			p.getWidgetManager().getInventory().addItem(COINS, 100);
		});
		toWilderness(2);
		// Both get each other as bounty hunter targets.
		await(alice, c -> c.messages.contains("You've been assigned a target: gina."), 20000);
		alice.playerOption(other(alice), 2);
		// Gina sees alice with a skull value other than -1, which shows the attacker was skulled.
		await(gina, c -> c.players.get(other(c)).skull != -1);
		// The 60 second wait leaves room for the whole fight; the second message shows the bounty
		// hunter target kill was counted too.
		await(alice, c -> c.messages.contains("You have defeated gina.") && c.messages.contains("You have killed your target. Target kills: 1."), 60000);
		// The coins and the bronze sword drop for alice, who sees them first.
		await(alice, c -> c.mapItems.stream().anyMatch(item -> item.endsWith(" " + COINS + " 100")));
		// Gina keeps some of her items; the test pins only the lobster, in slot 2.
		await(gina, c -> c.messages.contains("Oh dear, you are dead!") && c.containers.get(Inventory.CONTAINER_KEY)[2][0] == LOBSTER);
		assertTrue(gina.mapItems.isEmpty());
		final PCombat winner = Main.getWorld().getPlayerByUsername("alice").getCombat();
		assertEquals(1, winner.getKills());
		assertEquals(1, winner.getKillingSpree());
		assertEquals(1, Main.getWorld().getPlayerByUsername("gina").getCombat().getDeaths());
		// Kills, killing spree and deaths are read from the server's combat state; the win must
		// lift alice's Elo rating above 1200.
		assertTrue(winner.getElo().getRating() > 1200);
	}

	@Test
	void aLevelDifferenceBeyondTheWildernessLevelIsRefusedAndASkulledPlayerKeepsNothing() throws Exception {
		start();
		// 2000 attack XP raises alice's level so far above gina's that the level 1 wilderness no
		// longer allows the attack.
		onWorld("alice", p -> p.getSkills().addXP(Skills.ATTACK, 2000));
		toWilderness(1);
		alice.playerOption(other(alice), 2);
		await(alice, c -> c.messages.contains("Your level difference is too great! You need to move deeper into the Wilderness."));
		onWorld("gina", p -> {
			p.getWidgetManager().getInventory().addItem(LOBSTER, 1);
			// A running skull delay plus zero hitpoints kills gina while skulled, so nothing is
			// kept: slot 0 ends empty and the lobster lies on the map where gina herself sees it,
			// and the skull is then cleared.
			p.getCombat().setPKSkullDelay(PCombat.SKULL_DELAY);
			p.setHitpoints(0);
		});
		await(gina, c -> c.messages.contains("Oh dear, you are dead!") && c.containers.get(Inventory.CONTAINER_KEY)[0][0] == -1
				&& c.mapItems.stream().anyMatch(item -> item.endsWith(" " + LOBSTER + " 1")));
		await(gina, c -> self(c).skull == -1);
	}

	/**
	 * Both challenge each other, and go through the options and stake screens to the confirm
	 * screen, alice staking 100 coins and gina a rune scimitar; alice chooses no food.
	 */
	private void toConfirmScreen() throws Exception {
		// Alice's coins go to her slot 0 and gina's scimitar and lobster to slots 0 and 1; waiting
		// for the lobster in slot 1 makes sure gina's items arrived before the challenge.
		onWorld("alice", p -> p.getWidgetManager().getInventory().addItem(COINS, 100));
		onWorld("gina", p -> {
			p.getWidgetManager().getInventory().addItem(RUNE_SCIMITAR, 1);
			p.getWidgetManager().getInventory().addItem(LOBSTER, 1);
		});
		await(gina, c -> c.containers.get(Inventory.CONTAINER_KEY)[1][0] == LOBSTER);
		// Option 3 sends the duel challenge; gina's own option 3 on alice accepts it and opens the
		// options screen.
		alice.playerOption(other(alice), 3);
		await(gina, c -> c.messages.contains("alice wishes to duel with you."));
		gina.playerOption(other(gina), 3);
		await(alice, c -> c.widgets.containsKey(WidgetId.DUEL_OPTIONS + ":0"));
		// The rule button child is RULE_CHILD plus the rule's ordinal; gina's rules var then
		// equals just the NO_FOOD varbit bit, which proves the rule reached the other player.
		alice.button(WidgetId.DUEL_OPTIONS, Duel.RULE_CHILD + Duel.Rule.NO_FOOD.ordinal(), 0);
		await(gina, c -> Integer.valueOf(1 << Duel.Rule.NO_FOOD.varbit).equals(c.vars.get(Duel.RULES_VAR)));
		alice.button(WidgetId.DUEL_OPTIONS, Duel.OPTIONS_CONFIRM_CHILD, 0);
		gina.button(WidgetId.DUEL_OPTIONS, Duel.OPTIONS_CONFIRM_CHILD, 0);
		// Both must press confirm on the options screen before the stake screen and its offer
		// container appear.
		await(alice, c -> c.containers.containsKey(Duel.OFFER_KEY));
		await(gina, c -> c.containers.containsKey(Duel.OFFER_KEY));
		// Each stakes from inventory slot 0, and each waits to see the other's item in slot 0 of
		// OTHER_OFFER_KEY before confirming the stake.
		alice.itemOption(Duel.INVENTORY_ID, 0, 0, COINS, 5);
		gina.itemOption(Duel.INVENTORY_ID, 0, 0, RUNE_SCIMITAR, 1);
		await(gina, c -> c.containers.containsKey(Duel.OTHER_OFFER_KEY) && c.containers.get(Duel.OTHER_OFFER_KEY)[0][0] == COINS);
		await(alice, c -> c.containers.containsKey(Duel.OTHER_OFFER_KEY) && c.containers.get(Duel.OTHER_OFFER_KEY)[0][0] == RUNE_SCIMITAR);
		alice.button(WidgetId.DUEL_STAKE, Duel.STAKE_CONFIRM_CHILD, 0);
		gina.button(WidgetId.DUEL_STAKE, Duel.STAKE_CONFIRM_CHILD, 0);
		// The confirm screen counts as open when the interface shown in widget 548:12 has the
		// DUEL_CONFIRM id as its prefix.
		await(alice, c -> c.widgets.getOrDefault("548:12", "").startsWith(WidgetId.DUEL_CONFIRM + ":"));
		await(gina, c -> c.widgets.getOrDefault("548:12", "").startsWith(WidgetId.DUEL_CONFIRM + ":"));
	}

	@Test
	void aDuelUnderItsRulesEndsWithTheWinnerHoldingBothStakes() throws Exception {
		start();
		onWorld("alice", p -> {
			p.getSkills().setLevel(Skills.STRENGTH, 99);
			p.getSkills().setLevel(Skills.HITPOINTS, 99);
		});
		toConfirmScreen();
		alice.button(WidgetId.DUEL_CONFIRM, Duel.CONFIRM_ACCEPT_CHILD, 0);
		gina.button(WidgetId.DUEL_CONFIRM, Duel.CONFIRM_ACCEPT_CHILD, 0);
		// After both accept, alice must be on the arena tile or one tile further along x.
		await(alice, c -> self(c).x == DuelPC.ARENA.getX() || self(c).x == DuelPC.ARENA.getX() + 1);
		alice.playerOption(other(alice), 2);
		// Attacking before the countdown ends is refused; the same window checks the no-food rule
		// on gina's lobster in slot 1 and the teleport ban.
		await(alice, c -> c.messages.contains("The duel hasn't started yet!"));
		gina.itemOption(Inventory.INTERFACE_ID, 0, 1, LOBSTER, 1);
		await(gina, c -> c.messages.contains("Food has been disabled for this duel!"));
		gina.button(Magic.INTERFACE_ID, Magic.HOME_TELEPORT_CHILD, 0);
		await(gina, c -> c.messages.contains("You can't teleport during a duel."));
		await(alice, c -> "FIGHT!".equals(self(c).forcedText));
		alice.playerOption(other(alice), 2);
		await(alice, c -> c.messages.contains("You won the duel!"), 60000);
		// The winner holds both stakes, her coins in slot 0 and the scimitar in slot 1, and a duel
		// leaves no skull.
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[0][0] == COINS
				&& c.containers.get(Inventory.CONTAINER_KEY)[1][0] == RUNE_SCIMITAR && self(c).skull == -1);
		await(gina, c -> c.messages.contains("You lost the duel.") && c.containers.get(Inventory.CONTAINER_KEY)[1][0] == LOBSTER);
		await(gina, c -> self(c).y >= DuelPC.EXIT.getY());
		// No stake falls to the ground, and the loser ends with 10 hitpoints.
		assertTrue(gina.mapItems.isEmpty() && alice.mapItems.isEmpty());
		assertEquals(10, Main.getWorld().getPlayerByUsername("gina").getHitpoints());
	}

	@Test
	void closingADuelScreenBeforeTheFightDeclinesItAndGivesTheStakesBack() throws Exception {
		start();
		toConfirmScreen();
		// A close packet with an empty body is enough for gina to decline; each stake returns to
		// slot 0 of its owner's inventory.
		gina.send(StandInClient.PACKET_CLOSE, new byte[0]);
		await(alice, c -> c.messages.contains("Other player declined the duel.") && c.containers.get(Inventory.CONTAINER_KEY)[0][0] == COINS);
		await(gina, c -> c.containers.get(Inventory.CONTAINER_KEY)[0][0] == RUNE_SCIMITAR);
	}

	private static StandInClient.Mob npc(StandInClient client, int id) {
		// Skips npcs reported at 0 hitpoints so a dying monster still in view is not targeted;
		// returns null when none matches.
		return client.npcs.values().stream().filter(npc -> npc.id == id && npc.hitpoints != 0).findFirst().orElse(null);
	}

	/**
	 * Walks next to the object and picks its option.
	 */
	private static void useObject(StandInClient client, int id, int x, int y, int fromX, int fromY) throws IOException {
		// Waits up to 20 seconds to reach the tile next to the object before option 1 is sent.
		client.walk(fromX, fromY, true);
		await(client, c -> self(c).x == fromX && self(c).y == fromY, 20000);
		client.objectOption(id, x, y, 1);
	}

	@Test
	void godWarsKillCountOpensKreearrasRoomAndTheRopeLeaves() throws Exception {
		startStrong();
		useObject(alice, GodWarsPC.ENTRANCE_ID, 3224, 3212, 3224, 3213);
		await(alice, c -> self(c).x == GodWarsPC.ENTRY.getX() && self(c).y == GodWarsPC.ENTRY.getY()
				&& "Armadyl kill count: 0".equals(c.widgets.get(WidgetId.GOD_WARS_OVERLAY + ":1")));
		useObject(alice, GodWarsPC.ARMADYL_DOOR_ID, 2880, 5301, 2880, 5302);
		await(alice, c -> c.messages.contains("You need 40 Armadyl kill count to enter."));
		// Setting the count to 39 means one aviansie kill brings it to the required 40.
		onWorld("alice", p -> p.getController().setVariable(GodWarsPC.ARMADYL, 39));
		await(alice, c -> npc(c, AVIANSIE) != null);
		alice.npcOption(npc(alice, AVIANSIE).index, 1);
		await(alice, c -> "Armadyl kill count: 40".equals(c.widgets.get(WidgetId.GOD_WARS_OVERLAY + ":1")), 30000);
		useObject(alice, GodWarsPC.ARMADYL_DOOR_ID, 2880, 5301, 2880, 5302);
		await(alice, c -> self(c).y == GodWarsPC.BOSS_ROOM.getY() && npc(c, KREEARRA) != null);
		alice.npcOption(npc(alice, KREEARRA).index, 1);
		await(alice, c -> c.messages.contains("Your Kree'arra kill count is: 1."), 60000);
		// The rope takes alice to the exit and puts back the BasicPC controller.
		useObject(alice, GodWarsPC.ROPE_ID, 2881, 5298, 2880, 5298);
		await(alice, c -> self(c).x == GodWarsPC.EXIT.getX() && self(c).y == GodWarsPC.EXIT.getY());
		assertTrue(Main.getWorld().getPlayerByUsername("alice").getController() instanceof BasicPC);
	}

	@Test
	void theFightCavesWavesEndWithTzTokJadAndAFireCape() throws Exception {
		startStrong();
		useObject(alice, TzHaar.FIGHT_CAVE_ENTRANCE_ID, 3226, 3212, 3226, 3213);
		await(alice, c -> c.messages.contains("Wave: 1") && npc(c, TzHaar.TZ_KIH) != null);
		// Auto retaliate fights each monster that attacks; the Tz-Kek splits in two.
		await(alice, c -> c.messages.contains("You have defeated TzTok-Jad and earned a fire cape."), 180000);
		assertTrue(alice.messages.contains("Your Tz-Kek kill count is: 3."));
		await(alice, c -> self(c).x == TzHaar.FIGHT_CAVE_EXIT.getX() && self(c).y == TzHaar.FIGHT_CAVE_EXIT.getY()
				&& c.containers.get(Inventory.CONTAINER_KEY)[0][0] == TzHaar.FIRE_CAPE);
	}

	@Test
	void leavingTheFightCaveTakesItsMonstersAway() throws Exception {
		start();
		useObject(alice, TzHaar.FIGHT_CAVE_ENTRANCE_ID, 3226, 3212, 3226, 3213);
		// Without startStrong, alice leaves as soon as the first wave's Tz-Kih is in view.
		await(alice, c -> npc(c, TzHaar.TZ_KIH) != null);
		alice.objectOption(TzHaar.FIGHT_CAVE_EXIT_ID, 2402, 5088, 1);
		await(alice, c -> self(c).y == TzHaar.FIGHT_CAVE_EXIT.getY());
		// The count runs over every npc in the world, so no Tz-Kih of that cave may remain
		// anywhere.
		assertEquals(0, Main.getWorld().getNPCs().stream().filter(npc -> npc.getId() == TzHaar.TZ_KIH).count());
	}

	@Test
	void theBarrowsChestOpensOnceEveryBrotherIsKilled() throws Exception {
		startStrong();
		// Guthan is marked killed directly, so only Torag has to be fought.
		onWorld("alice", p -> p.getCombat().getBarrows().setKilled(Barrows.GUTHAN));
		// Mound, sarcophagus and stairs ids are a base plus the brother's index, and each
		// brother's crypt tile is CRYPTS at that index.
		useObject(alice, Barrows.MOUND_ID + Barrows.TORAG, 3234, 3212, 3234, 3213);
		await(alice, c -> self(c).x == Barrows.CRYPTS[Barrows.TORAG].getX() && self(c).y == Barrows.CRYPTS[Barrows.TORAG].getY());
		alice.objectOption(Barrows.SARCOPHAGUS_ID + Barrows.TORAG, 3569, 9700, 1);
		// Torag rises and attacks; auto retaliate kills him.
		await(alice, c -> Integer.valueOf(1 << Barrows.GUTHAN | 1 << Barrows.TORAG).equals(c.vars.get(Barrows.KILLED_VAR)), 60000);
		alice.objectOption(Barrows.STAIRS_ID + Barrows.TORAG, 3571, 9700, 1);
		await(alice, c -> self(c).y == Barrows.EXIT.getY());
		useObject(alice, Barrows.MOUND_ID + Barrows.GUTHAN, 3230, 3212, 3230, 3213);
		await(alice, c -> self(c).y == Barrows.CRYPTS[Barrows.GUTHAN].getY());
		alice.objectOption(Barrows.CHEST_ID, 3550, 9701, 1);
		await(alice, c -> c.messages.contains("The chest is locked until every brother is killed."));
		// Once Karil is also marked killed the chest opens, pays coins into slot 0 and resets the
		// killed mask to 0.
		onWorld("alice", p -> p.getCombat().getBarrows().setKilled(Barrows.KARIL));
		alice.objectOption(Barrows.CHEST_ID, 3550, 9701, 1);
		await(alice, c -> c.messages.contains("You have opened the Barrows chest for the first time.")
				&& c.containers.get(Inventory.CONTAINER_KEY)[0][0] == COINS && Integer.valueOf(0).equals(c.vars.get(Barrows.KILLED_VAR)));
	}

	@Test
	void aPlayerWhoLogsOutInGodWarsIsSavedAtItsExit() throws Exception {
		start();
		useObject(alice, GodWarsPC.ENTRANCE_ID, 3224, 3212, 3224, 3213);
		await(alice, c -> self(c).y == GodWarsPC.ENTRY.getY());
		// Closing the socket logs alice out while she is in god wars; after awaitLogout she logs
		// in again on the same port.
		alice.close();
		LoginTest.awaitLogout("alice");
		alice = WorldTest.login(Main.getSettings().getInt("game_port"), "alice", "secret");
		await(alice, c -> c.ownIndex != -1 && self(c) != null);
		// Her saved position is the god wars exit, not the tile where she left.
		assertEquals(GodWarsPC.EXIT.getY(), self(alice).y);
	}

	@Test
	void pestControlIsWonWhenThePortalsFallOnceTheirShieldsAreDown() throws Exception {
		startStrong();
		useObject(alice, PestControlPC.GANGPLANK_ID, 3238, 3212, 3238, 3213);
		await(alice, c -> self(c).y == PestControlPC.ISLAND.getY() && npc(c, PestControlPC.PORTAL) != null);
		alice.npcOption(npc(alice, PestControlPC.PORTAL).index, 1);
		await(alice, c -> c.messages.contains("You can't attack this npc."));
		// The test sleeps SHIELD_TICKS times 600 ms before the portals may be attacked.
		Thread.sleep(PestControlCS.SHIELD_TICKS * 600);
		// One pass per entry of PORTALS: find a portal still alive, attack it and wait up to 60
		// seconds until it leaves view or shows 0 hitpoints, so the npc helper skips it on the
		// next pass.
		for (int portals = PestControlPC.PORTALS.length; portals > 0; portals--) {
			await(alice, c -> npc(c, PestControlPC.PORTAL) != null);
			final int index = npc(alice, PestControlPC.PORTAL).index;
			alice.npcOption(index, 1);
			await(alice, c -> !c.npcs.containsKey(index) || c.npcs.get(index).hitpoints == 0, 60000);
		}
		// Winning reports 5 Pest Control points and sends alice back to the dock.
		await(alice, c -> c.messages.contains("Congratulations! You have won the game. You now have 5 Pest Control points."));
		await(alice, c -> self(c).y == PestControlPC.DOCK.getY());
	}

	@Test
	void aBossInstanceHasItsBossForThePlayerUntilItLeavesByTheLever() throws Exception {
		startStrong();
		useObject(alice, BossInstancePC.LEVER_ID, 3240, 3212, 3240, 3213);
		await(alice, c -> self(c).y == BossInstancePC.LAIR.getY() && npc(c, BossInstancePC.KING_BLACK_DRAGON) != null);
		alice.npcOption(npc(alice, BossInstancePC.KING_BLACK_DRAGON).index, 1);
		await(alice, c -> c.messages.contains("Your King Black Dragon kill count is: 1."), 60000);
		useObject(alice, BossInstancePC.EXIT_LEVER_ID, 2272, 4680, BossInstancePC.LAIR.getX(), BossInstancePC.LAIR.getY());
		await(alice, c -> self(c).y == BossInstancePC.EXIT.getY());
		// The count of King Black Dragons in the world must settle at exactly one.
		await(alice, c -> Main.getWorld().getNPCs().stream().filter(npc -> npc.getId() == BossInstancePC.KING_BLACK_DRAGON).count() == 1);
	}

	@Test
	void zulrahKilledAtItsShrineSendsThePlayerBackToTheDock() throws Exception {
		startStrong();
		useObject(alice, ZulrahPC.BOAT_ID, 3242, 3212, 3242, 3213);
		await(alice, c -> self(c).y == ZulrahPC.SHRINE.getY() && npc(c, ZulrahPC.ZULRAH) != null);
		// Zulrah attacks, and auto retaliate kills it.
		await(alice, c -> c.messages.contains("Your Zulrah kill count is: 1."), 60000);
		await(alice, c -> self(c).y == ZulrahPC.DOCK.getY(), 20000);
	}

	@Test
	void theWarriorsGuildAnimatorTakesAWholeSetAndItsDefeatGivesItBackWithTokens() throws Exception {
		startStrong();
		onWorld("alice", p -> {
			p.getWidgetManager().getInventory().addItem(BRONZE_FULL_HELM, 1);
			p.getWidgetManager().getInventory().addItem(BRONZE_PLATEBODY, 1);
		});
		alice.walk(3244, 3213, true);
		await(alice, c -> self(c).x == 3244 && self(c).y == 3213 && c.containers.get(Inventory.CONTAINER_KEY)[1][0] == BRONZE_PLATEBODY);
		// Using the helm from slot 0 on the animator starts the check of the whole set.
		alice.itemOnObject(0, BRONZE_FULL_HELM, WarriorsGuild.ANIMATOR_ID, 3244, 3212);
		await(alice, c -> c.messages.contains("You need a helm, a platebody and platelegs of one metal to animate."));
		onWorld("alice", p -> p.getWidgetManager().getInventory().addItem(BRONZE_PLATELEGS, 1));
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[2][0] == BRONZE_PLATELEGS);
		alice.itemOnObject(0, BRONZE_FULL_HELM, WarriorsGuild.ANIMATOR_ID, 3244, 3212);
		// A whole set is taken from the inventory, leaving slot 0 empty, and the first
		// ANIMATED_ARMOUR npc appears.
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[0][0] == -1 && npc(c, WarriorsGuild.ANIMATED_ARMOUR[0]) != null);
		// It attacks, and auto retaliate defeats it.
		await(alice, c -> c.mapItems.stream().anyMatch(item -> item.endsWith(" " + WarriorsGuild.TOKENS + " 5"))
				&& c.mapItems.stream().anyMatch(item -> item.endsWith(" " + BRONZE_PLATEBODY + " 1")), 60000);
	}

	@Test
	void deathInTheFreeForAllArenaKeepsTheItemsAndPutsThePlayerOut() throws Exception {
		startStrong();
		onWorld("gina", p -> p.getWidgetManager().getInventory().addItem(LOBSTER, 1));
		// Both step through the same portal and must both be on the arena's y before the fight.
		useObject(alice, ClanWarsFreeForAllPC.PORTAL_ID, 3246, 3212, 3246, 3213);
		useObject(gina, ClanWarsFreeForAllPC.PORTAL_ID, 3246, 3212, 3246, 3213);
		await(alice, c -> self(c).y == ClanWarsFreeForAllPC.ARENA.getY() && c.players.size() == 2
				&& c.players.get(other(c)).y == ClanWarsFreeForAllPC.ARENA.getY());
		alice.playerOption(other(alice), 2);
		await(gina, c -> c.messages.contains("Oh dear, you are dead!"), 60000);
		// Gina is put out at the exit with her lobster kept in slot 0, and nothing drops for
		// alice.
		await(gina, c -> self(c).y == ClanWarsFreeForAllPC.EXIT.getY() && c.containers.get(Inventory.CONTAINER_KEY)[0][0] == LOBSTER);
		await(alice, c -> c.players.size() == 1);
		assertTrue(alice.mapItems.isEmpty());
		useObject(alice, ClanWarsFreeForAllPC.EXIT_PORTAL_ID, 3328, 4752, ClanWarsFreeForAllPC.ARENA.getX(), ClanWarsFreeForAllPC.ARENA.getY());
		await(alice, c -> self(c).y == ClanWarsFreeForAllPC.EXIT.getY());
	}

	@Test
	void cyrisussFearsFoughtInTurnEndTheDream() throws Exception {
		startStrong();
		useObject(alice, DreamMentorPC.ENTRANCE_ID, 3248, 3212, 3248, 3213);
		// Each fear attacks in turn, and auto retaliate kills it.
		await(alice, c -> c.messages.contains("You have defeated Cyrisus's fears."), 120000);
		await(alice, c -> self(c).y == DreamMentorPC.EXIT.getY());
	}

	@Test
	void theFinalBattleGoesOnFromTheFirstMonsterNotYetBeaten() throws Exception {
		startStrong();
		// Setting the stage to the last index skips to the final monster, and its defeat raises
		// the stage to MONSTERS.length.
		onWorld("alice", p -> p.getCombat().setRecipeForDisasterStage(RFDFinalBattlePC.MONSTERS.length - 1));
		useObject(alice, RFDFinalBattlePC.ENTRANCE_ID, 3250, 3212, 3250, 3213);
		await(alice, c -> npc(c, RFDFinalBattlePC.MONSTERS[RFDFinalBattlePC.MONSTERS.length - 1]) != null);
		await(alice, c -> c.messages.contains("You have defeated the Culinaromancer."), 60000);
		await(alice, c -> self(c).y == RFDFinalBattlePC.EXIT.getY());
		assertEquals(RFDFinalBattlePC.MONSTERS.length, Main.getWorld().getPlayerByUsername("alice").getCombat().getRecipeForDisasterStage());
	}

	@Test
	void aPlayerWhoDiesInPestControlComesBackOnTheIslandWithItsItems() throws Exception {
		start();
		onWorld("alice", p -> p.getWidgetManager().getInventory().addItem(LOBSTER, 1));
		useObject(alice, PestControlPC.GANGPLANK_ID, 3238, 3212, 3238, 3213);
		await(alice, c -> self(c).y == PestControlPC.ISLAND.getY());
		onWorld("alice", p -> p.setHitpoints(0));
		await(alice, c -> c.messages.contains("Oh dear, you are dead!"));
		// She respawns on the island tile itself, with the lobster still in slot 0 and nothing on
		// the ground.
		await(alice, c -> self(c).x == PestControlPC.ISLAND.getX() && self(c).y == PestControlPC.ISLAND.getY()
				&& c.containers.get(Inventory.CONTAINER_KEY)[0][0] == LOBSTER);
		assertTrue(alice.mapItems.isEmpty());
	}
}
