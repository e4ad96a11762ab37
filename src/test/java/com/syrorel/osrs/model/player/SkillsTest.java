/*
 * Checks skills end to end: each test starts a world, logs alice in and walks her next to the
 * copper rock at 3215,3212, so later steps can rely on her position and on the client knowing the
 * rock. Levels, XP and items are set on the server inside world events; then the client performs
 * the skill action, and the test waits, often with a longer timeout, for the resulting inventory,
 * skill and message updates. The client's skill arrays hold the current level at index 0 and XP at
 * index 1.
 */
package com.syrorel.osrs.model.player;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.net.LoginTest;
import com.syrorel.osrs.world.World;
import com.syrorel.osrs.world.WorldTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Arrays;

import static com.syrorel.osrs.world.WorldTest.await;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The stand-in client alice mines the rocks of data/map_objects.txt, cooks, eats and drinks,
 * smiths, casts a spell, teleports and kills a slayer task.
 */
public class SkillsTest {

	/**
	 * Ids of several kinds in one list: COPPER_ROCK, FIRE and ANVIL are map objects, MAN and
	 * TURAEL are NPCs, WIND_STRIKE is a spell, and the rest are items.
	 */
	private static final int COPPER_ROCK = 1001, BRONZE_PICKAXE = 15, LOBSTER = 2, ATTACK_POTION_4 = 17, MAN = 1,
			AIR_RUNE = 4, MIND_RUNE = 22, WIND_STRIKE = 1, RAW_LOBSTER = 377, BURNT_LOBSTER = 381, FIRE = 2000, TURAEL = 114, ANVIL = 2002,
			BRONZE_SWORD = 6;

	private int port;
	private StandInClient alice;

	@BeforeAll
	static void relay() throws Exception {
		RelayTest.startRelay();
	}

	@BeforeEach
	void start() throws Exception {
		// A fresh world for each test, so levels and items set by one test never reach another.
		port = LoginTest.startGame();
		alice = WorldTest.login(port, "alice", "secret");
		// Next to the copper rock at 3215,3212.
		alice.walk(3216, 3212, false);
		// mapObjects is keyed by "x,y,plane"; waiting for the rock's entry ensures the client
		// knows the rock before objectOption names it.
		await(alice, c -> c.ownIndex != -1 && c.players.get(c.ownIndex).x == 3216 && c.players.get(c.ownIndex).y == 3212
				&& Integer.valueOf(COPPER_ROCK).equals(c.mapObjects.get("3215,3212,0")));
	}

	@AfterEach
	void stop() throws IOException {
		alice.close();
		Main.shutdown();
	}

	@Test
	void miningARockGivesOreAndXPWithALevelUpAtItsXPThatStaysAfterRelogin() throws Exception {
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			player.getWidgetManager().getInventory().addItem(BRONZE_PICKAXE, 1);
			// 70 of the 83 XP of level 2; a copper ore gives 17.
			player.getSkills().addXP(Skills.MINING, 70);
			event.stop();
		}, 1);
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[0][0] == BRONZE_PICKAXE);
		// Option 1 on the rock starts mining.
		alice.objectOption(COPPER_ROCK, 3215, 3212, 1);
		await(alice, c -> c.messages.contains("You swing your pick at the rock."));
		// 70 + 17 = 87 XP passes the 83 needed for level 2, so one ore brings the level-up
		// message; up to 30 seconds are allowed.
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[1][0] == Mining.COPPER_ID
				&& c.messages.contains("You manage to mine some copper.") && c.messages.contains("Congratulations, you've just advanced a Mining level.")
				&& c.skills.get(Skills.MINING)[0] == 2 && c.skills.get(Skills.MINING)[1] == 87, 30000);
		alice.close();
		LoginTest.awaitLogout("alice");

		alice = WorldTest.login(port, "alice", "secret");
		// After relogin the client still shows level 2 and 87 XP.
		await(alice, c -> c.skills.containsKey(Skills.MINING) && c.skills.get(Skills.MINING)[0] == 2 && c.skills.get(Skills.MINING)[1] == 87);
	}

	@Test
	void aSecondClickOnARockStopsTheFirstMiningSoTheRockGivesItsFourOres() throws Exception {
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			player.getWidgetManager().getInventory().addItem(BRONZE_PICKAXE, 1);
			player.getSkills().setLevel(Skills.MINING, 40);
			event.stop();
		}, 1);
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[0][0] == BRONZE_PICKAXE);
		alice.objectOption(COPPER_ROCK, 3215, 3212, 1);
		// The second click replaces the first action; had both kept running, the rock would give
		// extra ore, which the exact count below would catch.
		alice.objectOption(COPPER_ROCK, 3215, 3212, 1);
		// Waits until the rock has turned into the depleted object and at least MAX_RESOURCES ores
		// are held; assertEquals then requires exactly that many.
		await(alice, c -> Integer.valueOf(Mining.DEPLETED_ROCK_ID).equals(c.mapObjects.get("3215,3212,0")) && ores(c) >= Mining.MAX_RESOURCES, 60000);
		assertEquals(Mining.MAX_RESOURCES, ores(alice));
	}

	private static long ores(StandInClient client) {
		// Counts inventory slots that hold copper ore, not the amounts in them.
		return Arrays.stream(client.containers.get(Inventory.CONTAINER_KEY)).filter(item -> item[0] == Mining.COPPER_ID).count();
	}

	@Test
	void eatingHealsAndAPotionBoostsAStatThatThenRestores() throws Exception {
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			player.setHitpoints(3);
			player.getWidgetManager().getInventory().addItem(LOBSTER, 1);
			player.getWidgetManager().getInventory().addItem(ATTACK_POTION_4, 1);
			event.stop();
		}, 1);
		// The lobster is in slot 0 and the potion in slot 1; hitpoints read 3 once the client has
		// the update.
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[1][0] == ATTACK_POTION_4 && c.skills.get(Skills.HITPOINTS)[0] == 3);
		alice.itemOption(Inventory.INTERFACE_ID, 0, 0, LOBSTER, 1);
		// Eating raises current hitpoints from 3 to 10 and empties slot 0.
		await(alice, c -> c.skills.get(Skills.HITPOINTS)[0] == 10 && c.containers.get(Inventory.CONTAINER_KEY)[0][0] == -1
				&& c.messages.contains("You eat the lobster. It heals some health."));
		// Attack 1 + 3 + 10%.
		alice.itemOption(Inventory.INTERFACE_ID, 0, 1, ATTACK_POTION_4, 1);
		// 10% of level 1 rounds down to 0, so Attack becomes 1 + 3 = 4; the potion in slot 1 turns
		// into the next id, ATTACK_POTION_4 + 1.
		await(alice, c -> c.skills.get(Skills.ATTACK)[0] == 4 && c.containers.get(Inventory.CONTAINER_KEY)[1][0] == ATTACK_POTION_4 + 1);
		// One level back every 100 ticks.
		await(alice, c -> c.skills.get(Skills.ATTACK)[0] == 3, 70000);
	}

	@Test
	void aCombatSpellIsRefusedWithoutItsRunesAndHitsAnNpcUsingThem() throws Exception {
		await(alice, c -> c.npcs.values().stream().anyMatch(npc -> npc.id == MAN));
		// The first man in view is the target of both casts.
		final int index = alice.npcs.values().stream().filter(npc -> npc.id == MAN).findFirst().get().index;
		alice.spellOnNpc(index, WIND_STRIKE);
		// With no runes, the spell is refused before any hit.
		await(alice, c -> c.messages.contains("You do not have enough Air runes to cast this spell."));
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			player.getWidgetManager().getInventory().addItem(AIR_RUNE, 1);
			player.getWidgetManager().getInventory().addItem(MIND_RUNE, 1);
			event.stop();
		}, 1);
		// Air rune in slot 0, mind rune in slot 1.
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[1][0] == MIND_RUNE);
		alice.spellOnNpc(index, WIND_STRIKE);
		// Both rune slots empty shows one of each was used; a hit on the NPC and at least 5 Magic
		// XP show the cast landed.
		await(alice, c -> !c.npcs.get(index).hits.isEmpty() && c.containers.get(Inventory.CONTAINER_KEY)[0][0] == -1
				&& c.containers.get(Inventory.CONTAINER_KEY)[1][0] == -1 && c.skills.get(Skills.MAGIC)[1] >= 5);
	}

	@Test
	void theHomeTeleportMovesThePlayerHome() throws Exception {
		alice.button(Magic.INTERFACE_ID, Magic.HOME_TELEPORT_CHILD, 0);
		// The player ends on World.DEFAULT_TILE.
		await(alice, c -> c.players.get(c.ownIndex).x == World.DEFAULT_TILE.getX() && c.players.get(c.ownIndex).y == World.DEFAULT_TILE.getY());
	}

	@Test
	void cookingRawFoodOnAFireGivesCookedOrBurntFoodAndXP() throws Exception {
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			player.getSkills().setLevel(Skills.COOKING, 70);
			// Three raw lobsters fill slots 0 to 2, cooked at level 70.
			player.getWidgetManager().getInventory().addItem(RAW_LOBSTER, 3);
			event.stop();
		}, 1);
		// Next to the fire at 3218,3212.
		alice.walk(3217, 3213, false);
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[2][0] == RAW_LOBSTER && c.players.get(c.ownIndex).x == 3217
				&& c.players.get(c.ownIndex).y == 3213);
		// Using the raw lobster in slot 0 on the fire cooks all three in turn; each slot may end
		// cooked or burnt, but the success message and XP show at least one was cooked.
		alice.itemOnObject(0, RAW_LOBSTER, FIRE, 3218, 3212);
		await(alice, c -> {
			for (int slot = 0; slot < 3; slot++) {
				if (c.containers.get(Inventory.CONTAINER_KEY)[slot][0] != LOBSTER && c.containers.get(Inventory.CONTAINER_KEY)[slot][0] != BURNT_LOBSTER) {
					return false;
				}
			}
			return c.skills.get(Skills.COOKING)[1] > 0 && c.messages.contains("You successfully cook the lobster.");
		}, 20000);
	}

	@Test
	void aSlayerTaskCountsDownAsItsNpcsDie() throws Exception {
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			player.getSkills().setLevel(Skills.ATTACK, 99);
			player.getSkills().setLevel(Skills.STRENGTH, 99);
			event.stop();
		}, 1);
		await(alice, c -> c.npcs.values().stream().anyMatch(npc -> npc.id == TURAEL));
		// Option 2 on Turael asks for a task.
		alice.npcOption(alice.npcs.values().stream().filter(npc -> npc.id == TURAEL).findFirst().get().index, 2);
		await(alice, c -> c.messages.stream().anyMatch(message -> message.startsWith("Turael gives you a task to kill ")));
		final String task = alice.messages.stream().filter(message -> message.startsWith("Turael gives you a task")).findFirst().get();
		// In "Turael gives you a task to kill N ...", split on spaces and counted from 0, word 7
		// is N.
		final int amount = Integer.parseInt(task.split(" ")[7]);
		// Chickens are npc 4; men npc 1, whose Attack is its second option.
		final boolean chickens = task.endsWith("chickens.");
		final int index = alice.npcs.values().stream().filter(npc -> npc.id == (chickens ? 4 : 1)).findFirst().get().index;
		alice.npcOption(index, chickens ? 1 : 2);
		// One kill brings the count to amount - 1, e.g. a task of 15 men expects "You have 14 men
		// left to kill."
		await(alice, c -> c.messages.contains("You have " + (amount - 1) + " " + (chickens ? "chickens" : "men") + " left to kill."), 30000);
	}

	@Test
	void smithingBarsOnTheAnvilGivesTheItem() throws Exception {
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			// Smithing 4, a hammer in slot 0 and two bronze bars in slots 1 and 2.
			player.getSkills().setLevel(Skills.SMITHING, 4);
			player.getWidgetManager().getInventory().addItem(Smithing.HAMMER_ID, 1);
			player.getWidgetManager().getInventory().addItem(Smithing.BRONZE_BAR_ID, 2);
			event.stop();
		}, 1);
		// Next to the anvil at 3218,3216.
		alice.walk(3217, 3216, false);
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[2][0] == Smithing.BRONZE_BAR_ID && c.players.get(c.ownIndex).x == 3217
				&& c.players.get(c.ownIndex).y == 3216);
		// Using the bar from slot 1 on the anvil opens the smithing screen, which lists the sword.
		alice.itemOnObject(1, Smithing.BRONZE_BAR_ID, ANVIL, 3218, 3216);
		await(alice, c -> "Bronze sword".equals(c.widgets.get("312:" + Smithing.ITEM_CHILD)));
		alice.button(312, Smithing.ITEM_CHILD, 0);
		// Each sword takes one bar and gives 12 XP, so both bars become swords in slots 1 and 2
		// and XP reaches 24.
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[1][0] == BRONZE_SWORD && c.containers.get(Inventory.CONTAINER_KEY)[2][0] == BRONZE_SWORD
				&& c.skills.get(Skills.SMITHING)[1] == 24, 20000);
	}

	@Test
	void miningWithoutAPickaxeIsRefused() throws Exception {
		// No pickaxe was ever added, so the attempt is refused with the message below.
		alice.objectOption(COPPER_ROCK, 3215, 3212, 1);
		await(alice, c -> c.messages.contains("You need a pickaxe to mine this rock. You do not have a pickaxe which you have the Mining level to use."));
	}
}
