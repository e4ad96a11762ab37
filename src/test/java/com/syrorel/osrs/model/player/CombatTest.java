package com.syrorel.osrs.model.player;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.net.LoginTest;
import com.syrorel.osrs.world.World;
import com.syrorel.osrs.world.WorldTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.function.Consumer;

import static com.syrorel.osrs.world.WorldTest.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stand-in client alice fights the npcs of data/npc_definitions.txt.
 */
public class CombatTest {

	private static final int CHICKEN = 4, MAN = 1, BLACK_KNIGHT = 7, IDLE_MUTTADILE = 7561, MUTTADILE = 7563;
	private static final int BONES = 13, COINS = 1, LOBSTER = 2, BRONZE_SWORD = 6, RUNE_SCIMITAR = 8, DRAGON_DAGGER = 14;

	private StandInClient alice;
	private Player player;

	@BeforeAll
	static void relay() throws Exception {
		RelayTest.startRelay();
	}

	@BeforeEach
	void start() throws Exception {
		alice = WorldTest.login(LoginTest.startGame(), "alice", "secret");
		player = LoginTest.awaitPlayer("alice");
		// Waiting for an own index and at least seven npcs in view makes sure the npcs the tests
		// look up are present, since npc() returns null when none matches.
		await(alice, c -> c.ownIndex != -1 && c.npcs.size() >= 7);
	}

	@AfterEach
	void stop() throws IOException {
		alice.close();
		Main.shutdown();
	}

	/**
	 * Runs an action on the player on the world's thread.
	 */
	private void onWorld(Consumer<Player> action) {
		Main.getWorld().addEvent(event -> {
			action.accept(player);
			event.stop();
		}, 1);
	}

	private static StandInClient.Mob npc(StandInClient client, int id) {
		return client.npcs.values().stream().filter(npc -> npc.id == id).findFirst().orElse(null);
	}

	private static StandInClient.Mob self(StandInClient client) {
		return client.players.get(client.ownIndex);
	}

	@Test
	void anAttackedNpcDiesDropsItsItemsAndRespawnsWhileXPGoesToTheAttackStylesSkill() throws Exception {
		onWorld(p -> {
			p.getSkills().setLevel(Skills.ATTACK, 99);
			p.getSkills().setLevel(Skills.STRENGTH, 99);
		});
		// Aggressive: the XP goes to Strength.
		alice.button(PCombat.INTERFACE_ID, PCombat.STYLE_CHILD + 1, 0);
		// Waiting for style var 1 and for an Attack entry in the client's skills makes sure the XP
		// before the fight is known.
		await(alice, c -> Integer.valueOf(1).equals(c.vars.get(PCombat.ATTACK_STYLE_VAR)) && c.skills.containsKey(Skills.ATTACK));
		final int index = npc(alice, CHICKEN).index;
		alice.npcOption(index, 1);
		await(alice, c -> c.npcs.get(index).hitpoints == 0, 20000);
		// The npc entry is read while still in view so its tile is known after it disappears; the
		// drop is matched as x,y,plane then id and amount.
		final StandInClient.Mob chicken = alice.npcs.get(index);
		await(alice, c -> !c.npcs.containsKey(index) && c.mapItems.contains(chicken.x + "," + chicken.y + ",0 " + BONES + " 1")
				&& c.messages.contains("Your Chicken kill count is: 1."));
		// Index 1 of a skill entry holds the XP: strength gained some, attack none.
		assertTrue(alice.skills.get(Skills.STRENGTH)[1] > 0);
		assertEquals(0, alice.skills.get(Skills.ATTACK)[1]);
		alice.walk(chicken.x, chicken.y, false);
		await(alice, c -> self(c).x == chicken.x && self(c).y == chicken.y);
		alice.pickup(chicken.x, chicken.y, BONES);
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[0][0] == BONES);
		// After the bones are picked up into slot 0, the chicken respawns at the same index with
		// hitpoints reported as -1.
		await(alice, c -> c.npcs.containsKey(index) && c.npcs.get(index).hitpoints == -1);
	}

	@Test
	void theManHitsBack() throws Exception {
		final int index = npc(alice, MAN).index;
		alice.npcOption(index, 2);
		await(alice, c -> !self(c).hits.isEmpty() && !c.npcs.get(index).hits.isEmpty());
	}

	@Test
	void aWalkEndsThePlayersAttack() throws Exception {
		final int index = npc(alice, MAN).index;
		alice.npcOption(index, 2);
		await(alice, c -> !c.npcs.get(index).hits.isEmpty());
		alice.walk(3222, 3228, false);
		await(alice, c -> self(c).x == 3222 && self(c).y == 3228, 20000);
		// The walk must clear the player's target on the server, read directly from the Player.
		assertNull(player.getAttackingEntity());
	}

	@Test
	void anAggressiveNpcKillsAWeakPlayerWhoRespawnsHomeWithItsThreeMostValuableItems() throws Exception {
		onWorld(p -> {
			for (int id : new int[] { BRONZE_SWORD, RUNE_SCIMITAR, LOBSTER, DRAGON_DAGGER }) {
				p.getWidgetManager().getInventory().addItem(id, 1);
			}
			p.getWidgetManager().getInventory().addItem(COINS, 100);
		});
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[4][0] == COINS);
		// The black knight attacks within 3 tiles of 3240,3230.
		alice.walk(3238, 3228, true);
		await(alice, c -> npc(c, BLACK_KNIGHT) != null && !self(c).hits.isEmpty());
		await(alice, c -> c.messages.contains("Oh dear, you are dead!"), 60000);
		// After death alice is at World.DEFAULT_TILE and the 100 coins lie on the ground.
		await(alice, c -> self(c).x == World.DEFAULT_TILE.getX() && self(c).y == World.DEFAULT_TILE.getY()
				&& c.mapItems.stream().anyMatch(item -> item.endsWith(" " + COINS + " 100")));
		final int[][] inventory = alice.containers.get(Inventory.CONTAINER_KEY);
		// Three items are kept in the order dragon dagger, rune scimitar, lobster; slot 3 is
		// empty, so the bronze sword is lost as well as the coins, and hitpoints come back as 10.
		assertEquals(DRAGON_DAGGER, inventory[0][0]);
		assertEquals(RUNE_SCIMITAR, inventory[1][0]);
		assertEquals(LOBSTER, inventory[2][0]);
		assertEquals(-1, inventory[3][0]);
		await(alice, c -> Integer.valueOf(10).equals(c.skills.get(Skills.HITPOINTS)[0]));
	}

	@Test
	void theBlackKnightGivesUpAChasePastItsSpawnTileAndWalksBackLeavingThePlayerAtHomeAlone() throws Exception {
		onWorld(p -> {
			p.getSkills().setLevel(Skills.HITPOINTS, 99);
			p.setHitpoints(99);
		});
		await(alice, c -> Integer.valueOf(99).equals(c.skills.get(Skills.HITPOINTS)[0]));
		alice.walk(3237, 3228, true);
		await(alice, c -> npc(c, BLACK_KNIGHT) != null && !self(c).hits.isEmpty(), 30000);
		alice.walk(3222, 3219, true);
		// The knight is taken from the server's npc list, so its position is read live while
		// waiting.
		final Npc knight = Main.getWorld().getNPCs().stream().filter(npc -> npc.getId() == BLACK_KNIGHT).findFirst().get();
		// The knight must be back on 3240,3230 while alice stands at 3222,3219, and no longer
		// attacking anyone.
		await(alice, c -> self(c).x == 3222 && self(c).y == 3219 && knight.getX() == 3240 && knight.getY() == 3230, 30000);
		assertNull(knight.getAttackingEntity());
	}

	@Test
	void theMuttadilesScriptRefusesItsIdleFormAndFightsInItsCombatForm() throws Exception {
		alice.npcOption(npc(alice, IDLE_MUTTADILE).index, 1);
		await(alice, c -> c.messages.contains("You can't attack this npc."));
		final int index = npc(alice, MUTTADILE).index;
		alice.npcOption(index, 1);
		await(alice, c -> !c.npcs.get(index).hits.isEmpty() && !self(c).hits.isEmpty());
	}

	@Test
	void aSpecialAttackHitsTwiceAndDrainsTheSpecialEnergy() throws Exception {
		onWorld(p -> {
			// Attack is raised to 60 and a dragon dagger given; the inventory item option sent on
			// it equips it into the weapon slot.
			p.getSkills().setLevel(Skills.ATTACK, 60);
			p.getWidgetManager().getInventory().addItem(DRAGON_DAGGER, 1);
		});
		await(alice, c -> c.containers.get(Inventory.CONTAINER_KEY)[0][0] == DRAGON_DAGGER);
		alice.itemOption(Inventory.INTERFACE_ID, 0, 0, DRAGON_DAGGER, 1);
		await(alice, c -> c.containers.get(Equipment.CONTAINER_KEY)[Equipment.Slot.WEAPON.id][0] == DRAGON_DAGGER);
		alice.button(PCombat.INTERFACE_ID, PCombat.SPECIAL_ATTACK_CHILD, 0);
		await(alice, c -> Integer.valueOf(1).equals(c.vars.get(PCombat.USING_SPECIAL_ATTACK_VAR)));
		final int index = npc(alice, MAN).index;
		alice.npcOption(index, 2);
		// The special energy var reaching 750 shows the special was spent; the man then shows at
		// least two hits and the using flag is back at 0.
		await(alice, c -> Integer.valueOf(750).equals(c.vars.get(PCombat.SPECIAL_ATTACK_VAR)));
		await(alice, c -> c.npcs.get(index).hits.size() >= 2);
		assertEquals(Integer.valueOf(0), alice.vars.get(PCombat.USING_SPECIAL_ATTACK_VAR));
	}
}
