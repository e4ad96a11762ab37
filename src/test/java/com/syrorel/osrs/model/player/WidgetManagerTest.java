package com.syrorel.osrs.model.player;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.net.LoginTest;
import com.syrorel.osrs.world.World;
import com.syrorel.osrs.world.WorldTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static com.syrorel.osrs.world.WorldTest.await;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The stand-in client alice clicks the widgets the game server shows her.
 */
public class WidgetManagerTest {

	/**
	 * Kept so a test can log in again to the same server after a logout, as the relogin test does.
	 */
	private int port;
	private StandInClient alice;

	@BeforeAll
	static void relay() throws Exception {
		RelayTest.startRelay();
	}

	@BeforeEach
	void start() throws Exception {
		// startGame makes a new empty users folder on each call, so settings saved by one test
		// never reach another.
		port = LoginTest.startGame();
		alice = WorldTest.login(port, "alice", "secret");
	}

	@AfterEach
	void stop() throws IOException {
		alice.close();
		Main.shutdown();
	}

	/**
	 * Returns the id of the widget shown in a child, without the ":child" the client appends, so
	 * "176:2" gives "176". A text child gives its text up to the first colon, and an empty child
	 * gives null.
	 */
	private static String shown(StandInClient client, String child) {
		final String text = client.widgets.get(child);
		return text == null ? null : text.split(":")[0];
	}

	@Test
	void theViewportTabsAndQuestRowsArriveAtLogin() throws Exception {
		// Child 41 of widget 399 is awaited before anything is checked, so the root and tab checks
		// run after those packets have been applied.
		await(alice, c -> c.widgets.containsKey("399:41"));
		assertEquals(548, alice.rootWidget);
		// Tab i is expected in child 20 + i of root 548: TABS[0] in 548:20, TABS[1] in 548:21, and
		// so on.
		for (int i = 0; i < WidgetManager.TABS.length; i++) {
			assertEquals(Integer.toString(WidgetManager.TABS[i]), shown(alice, "548:" + (20 + i)));
		}
		assertEquals(Integer.toString(WidgetId.MINIMAP_ORBS), shown(alice, "548:34"));
		// One player online, because alice is the only one on the new server.
		await(alice, c -> "Players online @yel@1".equals(c.widgets.get("399:26")));
		// The rank comes from the player_rank of 2 that RelayTest.startRelay gives alice.
		assertEquals("Rank @yel@Administrator", alice.widgets.get("399:32"));
	}

	@Test
	void optionsAndXPDropsSettingsHoldAfterRelogin() throws Exception {
		// Both the var and the orbs child must be in before the first click, since a click on a
		// widget that is not open is ignored.
		await(alice, c -> c.vars.containsKey(1055) && c.widgets.containsKey("548:34"));
		// Chat effects (bit 0) are on by default; the click turns them off.
		final int options = alice.vars.get(1055);
		alice.button(Options.INTERFACE_ID, 5, 0);
		await(alice, c -> c.vars.get(1055) == (options ^ 1));
		// The XP drops orb's second option opens the setup; its child 1 sets the position.
		alice.button(WidgetId.MINIMAP_ORBS, WidgetManager.ORB_XP_DROPS, 2);
		await(alice, c -> "137".equals(shown(c, "548:13")));
		alice.button(XPDrops.INTERFACE_SETUP_ID, 1, 3);
		// After option 3 on child 1, var 3592 holds 3.
		await(alice, c -> c.vars.get(3592) == 3);
		// Its child 8 sets the group, twice of it in var 4195.
		alice.button(XPDrops.INTERFACE_SETUP_ID, 8, 2);
		await(alice, c -> Integer.valueOf(4).equals(c.vars.get(4195)));
		// Closing the socket logs alice out, and awaitLogout waits until the world no longer holds
		// her, so the next login loads her saved file instead of being refused as still logged in.
		alice.close();
		LoginTest.awaitLogout("alice");

		alice = WorldTest.login(port, "alice", "secret");
		// All three vars are awaited before any is asserted, because they may arrive in separate
		// packets.
		await(alice, c -> c.vars.containsKey(1055) && c.vars.containsKey(3592) && c.vars.containsKey(4195));
		assertEquals(options ^ 1, alice.vars.get(1055));
		assertEquals(3, alice.vars.get(3592));
		assertEquals(4, alice.vars.get(4195));
	}

	@Test
	void theWorldMapOrbOpensAndClosesTheMapAfterWhichTheXPDropsShowAgain() throws Exception {
		await(alice, c -> c.widgets.containsKey("548:34"));
		// Option 1 of the XP drops orb puts the XP drops widget in 548:10, which the world map
		// then replaces.
		alice.button(WidgetId.MINIMAP_ORBS, WidgetManager.ORB_XP_DROPS, 1);
		await(alice, c -> Integer.toString(XPDrops.INTERFACE_ID).equals(shown(c, "548:10")));
		alice.button(WidgetId.MINIMAP_ORBS, WidgetManager.ORB_WORLD_MAP, 0);
		await(alice, c -> "38".equals(shown(c, "548:10")));
		// The second click closes the map, and 548:10 must show the XP drops widget again rather
		// than stay empty.
		alice.button(WidgetId.MINIMAP_ORBS, WidgetManager.ORB_WORLD_MAP, 0);
		await(alice, c -> Integer.toString(XPDrops.INTERFACE_ID).equals(shown(c, "548:10")));
	}

	@Test
	void theTotalLevelAddsTheRealLevelsNotABoost() throws Exception {
		final Player player = LoginTest.awaitPlayer("alice");
		// The level is changed inside a world event that stops itself after its first run, so the
		// change happens on the world's side and not on the test thread.
		Main.getWorld().addEvent(event -> {
			player.getSkills().setLevel(Skills.ATTACK, 50);
			event.stop();
		}, 1);
		// The attack level of 50 must reach the client before the click, so the total is asked for
		// while the raised level is in place.
		await(alice, c -> c.skills.containsKey(Skills.ATTACK) && c.skills.get(Skills.ATTACK)[0] == 50);
		// The quest tab's Total level row.
		alice.button(QuestTab.INTERFACE_ID, 40, 0);
		// The total stays 32 even with attack set to 50, because only real levels are added.
		await(alice, c -> c.widgets.values().stream().anyMatch(text -> text.contains("Your skills' levels add up to 32.")));
	}

	/**
	 * Talks to the man (npc 1), whose dialogue data/dialogues.txt holds.
	 */
	private void talkToTheMan() throws IOException {
		await(alice, c -> c.npcs.values().stream().anyMatch(npc -> npc.id == 1));
		// The npc's index is the one the client learned from the npc update; option 1 is the first
		// option of its definition.
		alice.npcOption(alice.npcs.values().stream().filter(npc -> npc.id == 1).findFirst().get().index, 1);
		// Both the chatbox child and the server-side dialogue are checked, so the conversation has
		// really started on both sides.
		await(alice, c -> "229".equals(shown(c, "548:14")) && Main.getWorld().getPlayerByUsername("alice").getDialogue() != null);
	}

	@Test
	void aDialogueShowsItsTextAndItsPickedOptionRunsItsScript() throws Exception {
		talkToTheMan();
		await(alice, c -> "Hello there.".equals(c.widgets.get("229:1")));
		// Clicking child 0 of the continue widget moves the dialogue on to the selection widget
		// 219.
		alice.button(StandInClient.CHATBOX_CONTINUE, 0, 0);
		await(alice, c -> "219".equals(shown(c, "548:14")) && "Show me the world map.".equals(c.widgets.get("219:2")));
		// Option 2 runs the man's script 0: the world map opens, and the dialogue ends.
		alice.button(StandInClient.CHATBOX_SELECTION, 2, 0);
		// All three must hold together: the map is shown, the chatbox child is emptied, and the
		// server has cleared the dialogue.
		await(alice, c -> "38".equals(shown(c, "548:10")) && !c.widgets.containsKey("548:14")
				&& Main.getWorld().getPlayerByUsername("alice").getDialogue() == null);
	}

	@Test
	void aDialoguesCloseEventRunsOnCloseAndOnWalking() throws Exception {
		talkToTheMan();
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		// A close packet has an empty body.
		alice.send(StandInClient.PACKET_CLOSE, new byte[0]);
		await(alice, c -> !c.widgets.containsKey("548:14") && player.getDialogue() == null);

		talkToTheMan();
		// A one-tile walk from the default tile ends the second conversation the same way the
		// close packet ended the first.
		alice.walk(World.DEFAULT_TILE.getX(), World.DEFAULT_TILE.getY() - 1, false);
		await(alice, c -> !c.widgets.containsKey("548:14") && player.getDialogue() == null);
	}

	@Test
	void makeXAmountsAndATypedAmountSetTheMultiplier() throws Exception {
		await(alice, c -> c.widgets.containsKey("548:34"));
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			// Sent from a world event for the same reason as the level change above.
			player.getWidgetManager().sendChooseAdvanceSkill(2, 0, 130.9, Skills.SMITHING);
			event.stop();
		}, 1);
		await(alice, c -> "176:2".equals(c.widgets.get("548:10")) && Integer.valueOf(127).equals(c.vars.get(297)));
		// Var 783: the row in the two low bits, the amount above them.
		alice.button(WidgetId.UNKNOWN_176, WidgetManager.MAKE_AMOUNT, 5);
		// Row 2 and amount 5 give 2 | 5 << 2 = 22.
		await(alice, c -> Integer.valueOf(2 | 5 << 2).equals(c.vars.get(783)));
		alice.button(WidgetId.UNKNOWN_176, WidgetManager.MAKE_X_AMOUNT, 0);
		// The make-X click is followed by an amount packet; 7 gives 2 | 7 << 2 = 30, with the row
		// kept.
		alice.amount(7);
		await(alice, c -> Integer.valueOf(2 | 7 << 2).equals(c.vars.get(783)));
	}

	@Test
	void aClickOnAWidgetThatIsNotOpenDoesNothing() throws Exception {
		await(alice, c -> c.vars.containsKey(1021) && c.widgets.containsKey("548:34"));
		// Transparent chatbox, on the advanced options, which are not open yet.
		alice.button(Options.INTERFACE_ADVANCED_ID, 1, 0);
		// Clicking child 14 of the options widget puts widget 60 in 548:12, after which the same
		// advanced-options click is accepted.
		alice.button(Options.INTERFACE_ID, 14, 0);
		await(alice, c -> "60".equals(shown(c, "548:12")));
		// The var is still 0, which shows that the earlier click, sent before the widget was open,
		// changed nothing.
		assertEquals(0, alice.vars.get(1021));
		alice.button(Options.INTERFACE_ADVANCED_ID, 1, 0);
		await(alice, c -> c.vars.get(1021) == 1);
	}
}
