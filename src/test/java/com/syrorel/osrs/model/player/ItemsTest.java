package com.syrorel.osrs.model.player;

import client.StandInClient;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemArray;
import com.syrorel.osrs.model.item.ItemContainer;
import com.syrorel.osrs.net.LoginTest;
import com.syrorel.osrs.world.WorldTest;
import com.syrorel.relay.RelayTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;

import static com.syrorel.osrs.world.WorldTest.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The stand-in clients alice and erin use items: loadouts, worn items, the bank, items on the
 * map, trades, and the furnace and anvil. The items are those of data/item_definitions.txt.
 */
public class ItemsTest {

	/**
	 * Item ids from the definitions file, plus the banker's NPC id; BANKER shares the value 6 with
	 * BRONZE_SWORD but is only compared against NPC ids.
	 */
	private static final int COINS = 1, LOBSTER = 2, NOTED_LOBSTER = 3, BRONZE_SWORD = 6, RUNE_SCIMITAR = 8, BANKER = 6;
	/**
	 * FURNACE and ANVIL are map object ids passed to objectOption and itemOnObject, not item ids.
	 */
	private static final int BRONZE_DAGGER = 28, FURNACE = 2003, ANVIL = 2002;

	/**
	 * Port of the world started for the current test; erin logs in to the same port, so both
	 * clients share one world.
	 */
	private int port;
	private StandInClient alice;
	/**
	 * Stays null in tests that never log erin in, which is why stop checks each client before
	 * closing it.
	 */
	private StandInClient erin;

	@BeforeAll
	static void accounts() throws Exception {
		// Started once for the whole class, while each test's world is started later through
		// start.
		RelayTest.startRelay();
		RelayTest.addAccount("erin", "pw");
	}

	/**
	 * Starts a spawn world, or one with other settings, and logs alice in.
	 */
	private void start(String... changes) throws Exception {
		// With no arguments the world is a spawn world with the economy off, which takeLoadout
		// needs; any arguments replace both of these settings rather than adding to them.
		port = LoginTest.startGame(changes.length > 0 ? changes : new String[] { "spawn", "true", "economy", "false" });
		alice = WorldTest.login(port, "alice", "secret");
	}

	@AfterEach
	void stop() throws IOException {
		// Clients are closed before the world shuts down; a test that never logged erin in leaves
		// that field null.
		for (StandInClient client : new StandInClient[] { alice, erin }) {
			if (client != null) {
				client.close();
			}
		}
		Main.shutdown();
	}

	/**
	 * If the client was sent the item in the slot of a container.
	 */
	private static boolean holds(StandInClient client, int key, int slot, int id, int amount) {
		// containers maps a container key to rows of {id, amount}; a key the client hasn't been
		// sent yet yields null, so holds stays false until the server's update arrives and await
		// can keep polling.
		final int[][] items = client.containers.get(key);
		// Emptied slots read as id -1 and amount 0, so holds(c, key, slot, -1, 0) checks that a
		// slot was cleared.
		return items != null && slot < items.length && items[slot][0] == id && items[slot][1] == amount;
	}

	private static boolean shows(StandInClient client, String child, int widgetId) {
		// True when the widget entry under the child key starts with the id and a colon, e.g.
		// shows(c, "548:12", Bank.INTERFACE_ID) once that entry begins with Bank.INTERFACE_ID +
		// ":"; a missing entry reads as empty and never matches.
		return client.widgets.getOrDefault(child, "").startsWith(widgetId + ":");
	}

	/**
	 * Picks an option of the banker: 2 opens the bank, 3 the loadouts.
	 */
	private static void banker(StandInClient client, int option, int widgetId) throws IOException {
		// Waits until a banker is in view and the widget entry 548:34 has arrived; without a
		// banker, findFirst().get() below would throw on an empty stream.
		await(client, c -> c.npcs.values().stream().anyMatch(npc -> npc.id == BANKER) && c.widgets.containsKey("548:34"));
		client.npcOption(client.npcs.values().stream().filter(npc -> npc.id == BANKER).findFirst().get().index, option);
		// Returns only once the requested screen is shown, so callers may press its buttons
		// straight away.
		await(client, c -> shows(c, "548:12", widgetId));
	}

	/**
	 * Takes the Melee loadout: a helm, a bronze sword and a shield worn; a rune scimitar, three
	 * lobsters and 10,000 coins.
	 */
	private static void takeLoadout(StandInClient client) throws IOException {
		// Option 3 opens the loadout screen; button child Loadout.OFFSET is the Melee loadout, and
		// OFFSET + 1 is the skills loadout used in another test.
		banker(client, 3, Loadout.INTERFACE_ID);
		client.button(Loadout.INTERFACE_ID, Loadout.OFFSET, 0);
		// Waits on the coins in slot 4 and the worn weapon together, so both containers are known
		// to be updated before tests read them.
		await(client, c -> holds(c, Inventory.CONTAINER_KEY, 4, COINS, 10000)
				&& holds(c, Equipment.CONTAINER_KEY, Equipment.Slot.WEAPON.id, BRONZE_SWORD, 1));
	}

	@Test
	void aLoadoutFillsTheInventoryAndEquipmentOnASpawnWorld() throws Exception {
		start();
		takeLoadout(alice);
		// Slot layout after the Melee loadout: scimitar in 0, lobsters in 1 to 3, coins in 4.
		assertTrue(holds(alice, Inventory.CONTAINER_KEY, 0, RUNE_SCIMITAR, 1));
		assertTrue(holds(alice, Inventory.CONTAINER_KEY, 3, LOBSTER, 1));
		// The combat tab's weapon child is updated to the worn weapon's name.
		await(alice, c -> "Bronze sword".equals(c.widgets.get(WidgetId.COMBAT + ":" + Equipment.COMBAT_TAB_WEAPON_CHILD)));
	}

	@Test
	void theSkillsLoadoutsOresSmeltIntoABarThatTheAnvilHammersIntoADagger() throws Exception {
		start();
		banker(alice, 3, Loadout.INTERFACE_ID);
		// The skills loadout puts copper ore in slot 1 and tin ore in slot 2.
		alice.button(Loadout.INTERFACE_ID, Loadout.OFFSET + 1, 0);
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 1, Smithing.COPPER_ORE_ID, 1) && holds(c, Inventory.CONTAINER_KEY, 2, Smithing.TIN_ORE_ID, 1));
		// Next to the furnace at 3218,3218, then to the anvil at 3218,3216.
		walk(alice, 3219, 3218);
		alice.objectOption(FURNACE, 3218, 3218, 1);
		// The furnace lists its product on child Smithing.ITEM_CHILD, and pressing that child
		// smelts it.
		await(alice, c -> "Bronze bar".equals(c.widgets.get(WidgetId.UNKNOWN_311 + ":" + Smithing.ITEM_CHILD)));
		alice.button(WidgetId.UNKNOWN_311, Smithing.ITEM_CHILD, 0);
		// The two ores become one bronze bar in slot 1, and Smithing XP reaches 6.
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 1, Smithing.BRONZE_BAR_ID, 1) && c.skills.get(Skills.SMITHING)[1] == 6);
		walk(alice, 3219, 3216);
		// Using the bar from inventory slot 1 on the anvil opens the smithing screen.
		alice.itemOnObject(1, Smithing.BRONZE_BAR_ID, ANVIL, 3218, 3216);
		// The dagger sits at ITEM_CHILD + 1 on this screen; making it adds 12 XP, taking the total
		// from 6 to 18.
		await(alice, c -> "Bronze dagger".equals(c.widgets.get(WidgetId.SMITHING + ":" + (Smithing.ITEM_CHILD + 1))));
		alice.button(WidgetId.SMITHING, Smithing.ITEM_CHILD + 1, 0);
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 1, BRONZE_DAGGER, 1) && c.skills.get(Skills.SMITHING)[1] == 18);
	}

	/**
	 * Walks without running and waits until the client's own player stands on the tile, so the
	 * next object action is made from beside the object.
	 */
	private static void walk(StandInClient client, int x, int y) throws IOException {
		client.walk(x, y, false);
		await(client, c -> c.players.get(c.ownIndex).x == x && c.players.get(c.ownIndex).y == y);
	}

	@Test
	void aLoadoutIsRefusedOnAnEconomyWorld() throws Exception {
		// Spawning is off on this world, so the loadout button is refused.
		start("spawn", "false");
		banker(alice, 3, Loadout.INTERFACE_ID);
		alice.button(Loadout.INTERFACE_ID, Loadout.OFFSET, 0);
		await(alice, c -> c.messages.contains("You can only take a loadout on a spawn world."));
		// Slot 0 still holds id -1, so nothing was added to the inventory.
		assertEquals(-1, alice.containers.get(Inventory.CONTAINER_KEY)[0][0]);
	}

	@Test
	void wearingAndRemovingAWeaponChangesWhatOthersSee() throws Exception {
		start();
		takeLoadout(alice);
		// Erin logs in after alice has put the sword on, so erin's first view of alice must
		// already carry her worn items.
		erin = WorldTest.login(port, "erin", "pw");
		// For a seen player, this client keeps the weapon at worn[3], and -1 when nothing is worn
		// there.
		await(erin, c -> c.players.values().stream().anyMatch(p -> "alice".equals(p.name) && p.worn[3] == BRONZE_SWORD));
		// The option on the equipment weapon slot removes the sword, which goes to inventory slot
		// 5, the first free slot after the loadout.
		alice.itemOption(WidgetId.EQUIPMENT, 0, Equipment.Slot.WEAPON.id, BRONZE_SWORD, 1);
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 5, BRONZE_SWORD, 1));
		await(erin, c -> c.players.values().stream().anyMatch(p -> "alice".equals(p.name) && p.worn[3] == -1));
		// The rune scimitar needs Attack 40.
		alice.itemOption(Inventory.INTERFACE_ID, 0, 0, RUNE_SCIMITAR, 1);
		// The refused scimitar stays in slot 0, as the final assertion checks.
		await(alice, c -> c.messages.contains("You are not a high enough level to use this item."));
		// Wearing the sword from slot 5 again shows it to erin.
		alice.itemOption(Inventory.INTERFACE_ID, 0, 5, BRONZE_SWORD, 1);
		await(erin, c -> c.players.values().stream().anyMatch(p -> "alice".equals(p.name) && p.worn[3] == BRONZE_SWORD));
		assertTrue(holds(alice, Inventory.CONTAINER_KEY, 0, RUNE_SCIMITAR, 1));
	}

	@Test
	void itemsGoIntoTheBankComeOutNotedAndStayAfterRelogin() throws Exception {
		start();
		takeLoadout(alice);
		// Option 2 opens the bank instead of the loadouts.
		banker(alice, 2, Bank.INTERFACE_ID);
		// All of the lobsters, from slot 1 on; slots 2 and 3 hold lobsters too.
		alice.itemOption(Bank.INTERFACE_INVENTORY_ID, Bank.INVENTORY_ITEMS_CHILD, 1, LOBSTER, 5);
		// The three lobsters took three inventory slots but stack into one bank slot: bank slot 0
		// holds 3, and slot 3 is emptied.
		await(alice, c -> holds(c, Bank.CONTAINER_KEY, 0, LOBSTER, 3) && holds(c, Inventory.CONTAINER_KEY, 3, -1, 0));
		// Switches withdrawals to notes before the next withdrawal.
		alice.button(Bank.INTERFACE_ID, Bank.NOTE_CHILD, 0);
		alice.itemOption(Bank.INTERFACE_ID, Bank.ITEMS_CHILD, 0, LOBSTER, 1);
		// One lobster leaves the bank as a single noted lobster (id 3) in inventory slot 1,
		// leaving 2 in the bank.
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 1, NOTED_LOBSTER, 1) && holds(c, Bank.CONTAINER_KEY, 0, LOBSTER, 2));
		// X asks for the amount.
		alice.itemOption(Bank.INTERFACE_INVENTORY_ID, Bank.INVENTORY_ITEMS_CHILD, 4, COINS, 4);
		// Answers the amount prompt opened by option 4: 400 of the 10,000 coins move, leaving
		// 9,600, and the coins take bank slot 1 after the lobsters.
		alice.amount(400);
		await(alice, c -> holds(c, Bank.CONTAINER_KEY, 1, COINS, 400) && holds(c, Inventory.CONTAINER_KEY, 4, COINS, 9600));
		// A note goes in as its item.
		alice.itemOption(Bank.INTERFACE_INVENTORY_ID, Bank.INVENTORY_ITEMS_CHILD, 1, NOTED_LOBSTER, 5);
		// The note goes back into the bank as a lobster, so bank slot 0 returns to 3 and inventory
		// slot 1 is emptied.
		await(alice, c -> holds(c, Bank.CONTAINER_KEY, 0, LOBSTER, 3) && holds(c, Inventory.CONTAINER_KEY, 1, -1, 0));
		alice.close();
		// Waits for the server to finish logging alice out, so the new login doesn't meet the old
		// session.
		LoginTest.awaitLogout("alice");

		alice = WorldTest.login(port, "alice", "secret");
		banker(alice, 2, Bank.INTERFACE_ID);
		// Bank and inventory both come back after relogin with the same numbers.
		await(alice, c -> holds(c, Bank.CONTAINER_KEY, 0, LOBSTER, 3) && holds(c, Bank.CONTAINER_KEY, 1, COINS, 400)
				&& holds(c, Inventory.CONTAINER_KEY, 4, COINS, 9600));
	}

	@Test
	void withdrawingIntoAFullInventoryFails() throws Exception {
		start();
		takeLoadout(alice);
		banker(alice, 2, Bank.INTERFACE_ID);
		// Deposits all the coins from slot 4, so bank slot 0 holds 10,000 and no coins are left in
		// the inventory.
		alice.itemOption(Bank.INTERFACE_INVENTORY_ID, Bank.INVENTORY_ITEMS_CHILD, 4, COINS, 5);
		await(alice, c -> holds(c, Bank.CONTAINER_KEY, 0, COINS, 10000));
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		// The inventory is filled on the world's event loop, scheduled with delay 1 and stopped
		// after its change, not from the test thread.
		Main.getWorld().addEvent(event -> {
			// Adds Inventory.SIZE lobsters; they take a slot each and fill every free slot, so the
			// test waits for the last slot.
			player.getWidgetManager().getInventory().addItem(LOBSTER, Inventory.SIZE);
			event.stop();
		}, 1);
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, Inventory.SIZE - 1, LOBSTER, 1));
		// With no coins left in the inventory to stack onto, the coins would need a free slot, so
		// the withdrawal is refused and the bank keeps all 10,000.
		alice.itemOption(Bank.INTERFACE_ID, Bank.ITEMS_CHILD, 0, COINS, 1);
		await(alice, c -> c.messages.contains("You don't have enough inventory space."));
		assertTrue(holds(alice, Bank.CONTAINER_KEY, 0, COINS, 10000));
	}

	@Test
	void aDroppedItemIsSeenByOthersAfterTheDelayAndPickedUp() throws Exception {
		// Passing this setting replaces the spawn defaults of start; map items then stay hidden
		// from other players for 5 ticks.
		start("map_item_hidden_ticks", "5");
		erin = WorldTest.login(port, "erin", "pw");
		final Player player = Main.getWorld().getPlayerByUsername("alice");
		Main.getWorld().addEvent(event -> {
			player.getWidgetManager().getInventory().addItem(BRONZE_SWORD, 1);
			event.stop();
		}, 1);
		// ownIndex is -1 until the client knows its own player, and the tile read next needs it.
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 0, BRONZE_SWORD, 1) && c.ownIndex != -1);
		final StandInClient.Mob tile = alice.players.get(alice.ownIndex);
		// The client records a map item as "x,y,plane id amount"; a sword dropped at 3222,3218,0
		// would read "3222,3218,0 6 1".
		final String dropped = tile.x + "," + tile.y + "," + tile.plane + " " + BRONZE_SWORD + " 1";
		// The last argument is the option picked; here it drops the sword.
		alice.itemOption(Inventory.INTERFACE_ID, 0, 0, BRONZE_SWORD, WidgetManager.DROP_OPTION);
		await(alice, c -> c.mapItems.contains(dropped));
		// Carol sees it 5 ticks (3 seconds) later.
		final long seenByOwner = System.currentTimeMillis();
		await(erin, c -> c.mapItems.contains(dropped));
		// Checked against 2 seconds rather than the full delay, since some of the 5 ticks can pass
		// before alice's client shows the drop and timing begins.
		assertTrue(System.currentTimeMillis() - seenByOwner > 2000);
		erin.walk(tile.x, tile.y, false);
		await(erin, c -> c.players.get(c.ownIndex).x == tile.x && c.players.get(c.ownIndex).y == tile.y);
		// Picking the sword up puts it in erin's slot 0 and removes it from the map for both
		// clients.
		erin.pickup(tile.x, tile.y, BRONZE_SWORD);
		await(erin, c -> holds(c, Inventory.CONTAINER_KEY, 0, BRONZE_SWORD, 1) && c.mapItems.isEmpty());
		await(alice, c -> c.mapItems.isEmpty());
	}

	/**
	 * Alice asks erin to trade and erin asks back, which opens both trade screens.
	 */
	private void openTrade() throws Exception {
		// Both players take the Melee loadout, so each starts with a rune scimitar in slot 0 and
		// 10,000 coins in slot 4.
		takeLoadout(alice);
		erin = WorldTest.login(port, "erin", "pw");
		takeLoadout(erin);
		// Each client must see the other before a player option can target it by index.
		await(alice, c -> c.players.values().stream().anyMatch(p -> "erin".equals(p.name)));
		await(erin, c -> c.players.values().stream().anyMatch(p -> "alice".equals(p.name)));
		// Option 1 on a player asks to trade; erin answering with the same option on alice opens
		// the trade for both.
		alice.playerOption(alice.players.values().stream().filter(p -> "erin".equals(p.name)).findFirst().get().index, 1);
		await(erin, c -> c.messages.contains("alice wishes to trade with you."));
		// The index alice's client holds for itself is the same one erin's client uses for alice.
		erin.playerOption(alice.ownIndex, 1);
		await(alice, c -> shows(c, "548:12", Trade.INTERFACE_ID));
		await(erin, c -> shows(c, "548:12", Trade.INTERFACE_ID));
	}

	/**
	 * Opens the trade, in which alice offers 10 coins.
	 */
	private void openTradeWithAlicesCoins() throws Exception {
		start();
		openTrade();
		// Option 3 offers 10 of the coins in slot 4, which erin then sees in slot 0 of the other
		// player's offer.
		alice.itemOption(Trade.INTERFACE_INVENTORY_ID, 0, 4, COINS, 3);
		await(erin, c -> holds(c, Trade.OTHER_OFFER_KEY, 0, COINS, 10));
	}

	@Test
	void twoPlayersTradeAndEachEndsWithTheOthersOffer() throws Exception {
		start();
		openTrade();
		alice.itemOption(Trade.INTERFACE_INVENTORY_ID, 0, 4, COINS, 3);
		// Erin offers the scimitar from her slot 0.
		erin.itemOption(Trade.INTERFACE_INVENTORY_ID, 0, 0, RUNE_SCIMITAR, 1);
		await(erin, c -> holds(c, Trade.OTHER_OFFER_KEY, 0, COINS, 10) && holds(c, Trade.OFFER_KEY, 0, RUNE_SCIMITAR, 1));
		await(alice, c -> holds(c, Trade.OTHER_OFFER_KEY, 0, RUNE_SCIMITAR, 1));
		// The second screen opens once both accepted the first; the items change hands once both
		// accepted the second.
		alice.button(Trade.INTERFACE_ID, Trade.ACCEPT_CHILD, 0);
		erin.button(Trade.INTERFACE_ID, Trade.ACCEPT_CHILD, 0);
		await(alice, c -> shows(c, "548:12", Trade.INTERFACE_ID2));
		await(erin, c -> shows(c, "548:12", Trade.INTERFACE_ID2));
		// The server-side trade status confirms the second screen, not just the widget.
		assertEquals(Trade.STATUS_SCREEN_2, Main.getWorld().getPlayerByUsername("alice").getWidgetManager().getTrade().getStatus());
		alice.button(Trade.INTERFACE_ID2, Trade.ACCEPT2_CHILD, 0);
		erin.button(Trade.INTERFACE_ID2, Trade.ACCEPT2_CHILD, 0);
		// The coins join erin's stack; the scimitar takes alice's first free slot.
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 5, RUNE_SCIMITAR, 1) && holds(c, Inventory.CONTAINER_KEY, 4, COINS, 9990)
				&& c.messages.contains("Accepted trade."));
		// Erin's slot 0 is empty once the scimitar leaves, and her coins stack to 10,000 + 10 =
		// 10,010.
		await(erin, c -> holds(c, Inventory.CONTAINER_KEY, 0, -1, 0) && holds(c, Inventory.CONTAINER_KEY, 4, COINS, 10010));
	}

	@Test
	void closingATradeScreenReturnsBothOffers() throws Exception {
		openTradeWithAlicesCoins();
		// An empty close packet from erin ends the trade, and alice's 10 coins go back to slot 4.
		erin.send(StandInClient.PACKET_CLOSE, new byte[0]);
		await(alice, c -> c.messages.contains("Other player declined trade.") && !c.widgets.containsKey("548:12")
				&& holds(c, Inventory.CONTAINER_KEY, 4, COINS, 10000));
	}

	@Test
	void openingAnotherScreenDuringATradeDeclinesIt() throws Exception {
		openTradeWithAlicesCoins();
		// The advanced options replace the trade screen, which runs its close event.
		alice.button(Options.INTERFACE_ID, 14, 0);
		// Erin is told of the decline just as when a trade screen is closed directly.
		await(erin, c -> c.messages.contains("Other player declined trade.") && !c.widgets.containsKey("548:12"));
		// Alice ends on the advanced options screen with her 10 coins back.
		await(alice, c -> shows(c, "548:12", Options.INTERFACE_ADVANCED_ID) && holds(c, Inventory.CONTAINER_KEY, 4, COINS, 10000));
	}

	@Test
	void loggingOutDuringATradeKeepsTheOffer() throws Exception {
		openTradeWithAlicesCoins();
		// Disconnecting mid-trade declines it for erin; after relogin, alice's full 10,000 coins
		// show the offer went back to her.
		alice.close();
		await(erin, c -> c.messages.contains("Other player declined trade.") && !c.widgets.containsKey("548:12"));
		LoginTest.awaitLogout("alice");
		alice = WorldTest.login(port, "alice", "secret");
		await(alice, c -> holds(c, Inventory.CONTAINER_KEY, 4, COINS, 10000));
	}

	@Test
	void containersStackAddWhatFitsAndDeleteFromTheGivenSlotFirst() throws Exception {
		// The game server loads the item definitions.
		LoginTest.startGame();
		// Built directly with no player; the definitions loaded by the started game decide which
		// items stack.
		final ItemArray container = new ItemArray();
		// Only three slots, so the lobsters below run out of room.
		container.setCapacity(3);
		// Coins stack into one slot; lobsters take a slot each, as far as there are slots.
		container.addItem(COINS, 5);
		// Coins stack: 5 + 7 = 12 in slot 0.
		container.addItem(COINS, 7);
		// Three lobsters need three slots, but only slots 1 and 2 are free, so 2 succeed and 1
		// fails.
		final ItemContainer.ChangeResult result = container.addItem(LOBSTER, 3);
		assertEquals(12, container.getAmount(0));
		assertEquals(2, result.successAmount);
		assertEquals(1, result.failAmount);
		// The full container has no room for another lobster.
		assertEquals(0, container.canAddAmount(LOBSTER, 1));
		// For the stacked coins, only the room left below Item.MAX_AMOUNT counts.
		assertEquals(Item.MAX_AMOUNT - 12, container.canAddAmount(COINS, Item.MAX_AMOUNT));
		// Deleting two lobsters from slot 2 takes slot 2 first, then slot 1, and reports the slots
		// in that order.
		assertEquals(List.of(2, 1), container.deleteItem(LOBSTER, 2, 2).slots);
		// No lobster remains, so the lookup reports -1.
		assertEquals(-1, container.getSlotById(LOBSTER));
	}
}
