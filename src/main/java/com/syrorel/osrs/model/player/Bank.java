/*
 * Stores a player's bank in MAX_TABS BankTab lists, each capped at CAPACITY. The client sees one
 * flat list of every non-empty slot, tab after tab; getRealSlot turns a client slot back into a
 * {tab, index} pair. Deposits take items out of an ItemContainer and add their unnoted form to the
 * tab already holding that id, or else to the viewed tab. Withdrawals move items into the
 * inventory, as notes when note mode is on. Every successful deposit or withdraw resends the full
 * item list. load and save persist the tabs as an Item[][] under the key bank, and
 * AmountEnteredEvent carries out X-amount requests.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.ValueEnteredEvent;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemContainer;
import com.syrorel.osrs.model.item.ItemDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Bank implements PScript {

	/**
	 * The limit each BankTab is given in its constructor, so it bounds one tab, not the whole
	 * bank.
	 */
	public static final int CAPACITY = 800;
	public static final int INTERFACE_ID = WidgetId.BANK;
	public static final int INTERFACE_INVENTORY_ID = WidgetId.BANK_INVENTORY;
	public static final int INTERFACE_PIN_SETTINGS_ID = WidgetId.BANK_PIN_SETTINGS;
	public static final int INTERFACE_PIN_INPUT_ID = WidgetId.BANK_PIN_INPUT;
	public static final int INTERFACE_DEPOSIT_BOX_ID = WidgetId.DEPOSIT_BOX;
	public static final int MAX_BANK_ITEMS = 800;
	/**
	 * Sets how many BankTab lists the bank holds and the length of the array save writes.
	 */
	public static final int MAX_TABS = 10;

	/**
	 * The bank widget's children: its items, the buttons that deposit the inventory and the worn
	 * items, and the one that switches note mode; the bank inventory's items; the key the client
	 * knows the bank by; the var of note mode.
	 */
	public static final int ITEMS_CHILD = 13, DEPOSIT_INVENTORY_CHILD = 42, DEPOSIT_EQUIPMENT_CHILD = 44,
			NOTE_CHILD = 24, INVENTORY_ITEMS_CHILD = 3, CONTAINER_KEY = 95, NOTE_MODE_VAR = 115;

	/**
	 * Tab constants.
	 */
	public static final int TAB_DISPLAY_FIRST_ITEM = 0;
	public static final int TAB_DISPLAY_DIGIT = 1;
	public static final int TAB_DISPLAY_ROMAN_NUMERAL = 2;
	public static final int TAB_DISPLAY_HIDDEN = 3;

	/**
	 * Bank PIN duration constants.
	 */
	public static final int BANK_PIN_3_DAY = 259200000;
	/**
	 * Millisecond durations: 3 days is 3 × 86,400,000 = 259,200,000, and 7 days is 7 × 86,400,000
	 * = 604,800,000, both within int range.
	 */
	public static final int BANK_PIN_7_DAY = 604800000;

	public enum DefaultQuantity {
		;

		public int quantity;
	}

	/**
	 * The player this script belongs to.
	 */
	private Player player;

	/**
	 * All ten are created in the constructor, so no element is ever null and callers index it
	 * without checks.
	 */
	private final BankTab[] tabs = new BankTab[MAX_TABS];
	/**
	 * Starts at 0; add sends ids the bank does not hold yet to this tab.
	 */
	private int viewingTab;
	/**
	 * Not written by save, so note mode starts off each time a Bank is constructed.
	 */
	private boolean takeAsNote;

	public Bank(Player player) {
		this.player = player;
		for (int tab = 0; tab < tabs.length; tab++) {
			tabs[tab] = new BankTab(player);
		}
	}

	@Override
	public void load(Map<String, Object> data) {
		// Rows are copied in order; a stored array with more than MAX_TABS rows throws
		// ArrayIndexOutOfBoundsException, while fewer rows leave the later tabs as they were.
		if (data.containsKey("bank")) {
			final Item[][] items = (Item[][]) data.get("bank");
			for (int tab = 0; tab < items.length; tab++) {
				tabs[tab].setItems(items[tab]);
			}
		}
	}

	@Override
	public boolean save(Map<String, Object> data) {
		// One row per tab, always MAX_TABS rows, each the tab's toItemArray, which load later
		// hands back to setItems.
		final Item[][] items = new Item[tabs.length][];
		for (int tab = 0; tab < tabs.length; tab++) {
			items[tab] = tabs[tab].toItemArray();
		}
		data.put("bank", items);
		return true;
	}

	/**
	 * Deposits each item of a container.
	 */
	private void storeAll(ItemContainer<Item> container) {
		for (int slot = 0; slot < container.size(); slot++) {
			// Each non-empty slot is deposited with that slot's amount, and each deposit resends
			// the item list, so a full inventory sends it once per slot.
			if (container.getItem(slot) != null) {
				deposit(container, container.getId(slot), slot, container.getAmount(slot));
			}
		}
	}

	public Item getItem(int[] realSlot) {
		// An unmapped client slot (null) yields null, which makes withdraw return false.
		return realSlot == null ? null : tabs[realSlot[0]].getItem(realSlot[1]);
	}

	public void rotateItems(int interfaceId, int childId, int[] dragFromSlot, int[] dropOnSlot) {
		throw new RuntimeException();
	}

	public void rotateTabs(int dragFromSlot, int dropOnSlot) {
		throw new RuntimeException();
	}

	public void sendItems() {
		// Null slots are dropped, so the client's list has no gaps; this is the order getRealSlot
		// counts in.
		final List<Item> items = new ArrayList<>();
		for (BankTab tab : tabs) {
			for (Item item : tab.toItemArray()) {
				if (item != null) {
					items.add(item);
				}
			}
		}
		// The widget id goes in the high 16 bits and the child in the low 16 bits, so the low half
		// here is 13.
		player.getActionSender().sendItems(INTERFACE_ID << 16 | ITEMS_CHILD, CONTAINER_KEY, items.toArray(new Item[0]));
	}

	public void setVarp304() {
		throw new RuntimeException();
	}

	public boolean getUpdate() {
		throw new RuntimeException();
	}

	public void setUpdate(boolean update) {
		throw new RuntimeException();
	}

	public long getCount(int itemId) {
		throw new RuntimeException();
	}

	public int[] getRealSlot(int slot) {
		// The client sees the tabs' items one after another, with no empty slots.
		for (int tab = 0; tab < tabs.length; tab++) {
			for (int index = 0; index < tabs[tab].size(); index++) {
				if (tabs[tab].getItem(index) != null && slot-- == 0) {
					return new int[] { tab, index };
				}
			}
		}
		return null;
	}

	public int getRemainingSlots() {
		throw new RuntimeException();
	}

	public int getTabSize(int tab) {
		throw new RuntimeException();
	}

	public int getTotalTabs() {
		throw new RuntimeException();
	}

	public void clearCollapsedTabs() {
		throw new RuntimeException();
	}

	public void moveItemToTab(int itemTab, int realSlot, int tab, int dropOnSlot) {
		throw new RuntimeException();
	}

	public int[] getSlotById(int itemId) {
		// Tabs are searched in order, so if an id somehow sits in two tabs the lower tab wins;
		// null means no tab holds it.
		for (int tab = 0; tab < tabs.length; tab++) {
			final int index = tabs[tab].getSlotById(itemId);
			if (index != -1) {
				return new int[] { tab, index };
			}
		}
		return null;
	}

	public void storeInventory() {
		storeAll(player.getWidgetManager().getInventory());
	}

	public void storeEquipment() {
		storeAll(player.getWidgetManager().getEquipment());
	}

	public void storeLootingBag() {
		throw new RuntimeException();
	}

	public void depositBrews(int itemId) {
		throw new RuntimeException();
	}

	public void collapseTab(int tab, int clickTab) {
		throw new RuntimeException();
	}

	public void incinerateItem(int slot, int itemId) {
		throw new RuntimeException();
	}

	public void deposit(int componentId, int slot, int itemId) {
		throw new RuntimeException();
	}

	public boolean deposit(ItemContainer<Item> itemContainer, int itemId, int slot, int amount) {
		// A note goes in as the item it stands for.
		final int count = Math.min(amount, itemContainer.getCount(itemId));
		// Nothing is deleted or resent when none of the item is present.
		if (count == 0) {
			return false;
		}
		final ItemDef def = ItemDef.getItemDef(itemId);
		// Removed from the given slot before the bank copy is added, and the bank always receives
		// the unnoted id.
		itemContainer.deleteItem(itemId, count, slot);
		add(new Item(def.isNote() ? def.getUnnotedId() : itemId, count));
		sendItems();
		return true;
	}

	public boolean withdraw(int itemId, int[] realSlot, int amount) {
		// In note mode an item that has a note comes out as that note.
		final Item item = getItem(realSlot);
		// A slot that is empty, unmapped, or now holding a different id (the bank changed since
		// the client clicked) is refused.
		if (item == null || item.getId() != itemId) {
			return false;
		}
		// A noted id of -1 means there is no note, so such an item comes out unnoted even in note
		// mode.
		final int id = takeAsNote && item.getNotedId() != -1 ? item.getNotedId() : itemId;
		final Inventory inventory = player.getWidgetManager().getInventory();
		// The request is first cut to what the bank slot holds, then to what canAddAmount allows;
		// if 50 are banked, 100 are asked for and canAddAmount gives 3, then 3 come out and 47
		// stay.
		final int count = inventory.canAddAmount(id, Math.min(amount, item.getAmount()));
		if (count == 0) {
			inventory.notEnoughSpace();
			return false;
		}
		// Deleted under the bank's own id even when a noted id goes into the inventory.
		tabs[realSlot[0]].deleteItem(itemId, count, realSlot[1]);
		inventory.addItem(id, count);
		sendItems();
		return true;
	}

	public void add(Item item) {
		// To the tab that holds the item already, else to the tab viewed.
		final int[] slot = getSlotById(item.getId());
		// Keeps one stack per id across the bank: an id already banked joins its existing tab,
		// whatever tab is being viewed.
		tabs[slot == null ? viewingTab : slot[0]].addItem(item.getId(), item.getAmount());
	}

	public void open() {
		player.getWidgetManager().sendInteractiveOverlay(INTERFACE_ID);
		player.getWidgetManager().sendInventoryOverlay(INTERFACE_INVENTORY_ID);
		// Sends the note-mode var on opening so the client's toggle matches takeAsNote, which is
		// not saved.
		player.getActionSender().sendVar(NOTE_MODE_VAR, takeAsNote ? 1 : 0);
		sendItems();
	}

	public void openDepositBox() {
		throw new RuntimeException();
	}

	public void openPinSettings() {
		throw new RuntimeException();
	}

	public void openPinSettingsConfirm(final boolean setPin) {
		throw new RuntimeException();
	}

	public void openPinEnter(final boolean deletePin) {
		throw new RuntimeException();
	}

	public void verifyEnteredPin() {
		throw new RuntimeException();
	}

	public void deletePin() {
		throw new RuntimeException();
	}

	public int[] getPinAddTime() {
		throw new RuntimeException();
	}

	public int[] getPinRemoveTime() {
		throw new RuntimeException();
	}

	public boolean getPinSet() {
		throw new RuntimeException();
	}

	public boolean needsPinInput(boolean itemRequested) {
		throw new RuntimeException();
	}

	public void setViewingTab(int viewingTab) {
		throw new RuntimeException();
	}

	public int getViewingTab() {
		throw new RuntimeException();
	}

	public boolean getTakeAsNote() {
		return takeAsNote;
	}

	public void setTakeAsNote(boolean takeAsNote) {
		this.takeAsNote = takeAsNote;
		// Pushed to the client at once so the toggle shown matches the mode withdraw uses.
		player.getActionSender().sendVar(NOTE_MODE_VAR, takeAsNote ? 1 : 0);
	}

	public void setInsertMode(boolean insertMode) {
		throw new RuntimeException();
	}

	public void setTabDisplay(int tab) {
		throw new RuntimeException();
	}

	public boolean getAlwaysSetPlaceholders() {
		throw new RuntimeException();
	}

	public void setAlwaysSetPlaceholders(boolean alwaysSetPlaceholders) {
		throw new RuntimeException();
	}

	public boolean getIncinerator() {
		throw new RuntimeException();
	}

	public void setIncinerator(boolean incinerator) {
		throw new RuntimeException();
	}

	public boolean getHideWornItems() {
		throw new RuntimeException();
	}

	public void setHideWornItems(boolean hideWornItems) {
		throw new RuntimeException();
	}

	public int getLastEnteredX() {
		throw new RuntimeException();
	}

	public void setLastEnteredX(int lastEnteredX) {
		throw new RuntimeException();
	}

	public void unlockPin() {
		throw new RuntimeException();
	}

	public int[] getPin() {
		throw new RuntimeException();
	}

	public void setEnteredPin(int slot, int digit) {
		throw new RuntimeException();
	}

	public int delete(int itemId, int slot) {
		throw new RuntimeException();
	}

	public boolean deleteItem(int itemId, int slot) {
		throw new RuntimeException();
	}

	public void reduce(int slot, double pct) {
		throw new RuntimeException();
	}

	public void resetBank() {
		throw new RuntimeException();
	}

	public DefaultQuantity getDefaultQuantity() {
		throw new RuntimeException();
	}

	public void setDefaultQuantity(DefaultQuantity defaultQuantity) {
		throw new RuntimeException();
	}

	/**
	 * An IntegerEvent declared inside Bank. execute is its one override.
	 * It withdraws or deposits the amount typed for the X option.
	 */
	static final class AmountEnteredEvent extends ValueEnteredEvent.IntegerEvent {

		private final Player player;
		private final boolean deposit;
		private final int itemId;
		private final int slot;

		/**
		 * @param slot The slot of the bank as the client sees it, or of the inventory to deposit from.
		 */
		AmountEnteredEvent(Player player, boolean deposit, int itemId, int slot) {
			this.player = player;
			this.deposit = deposit;
			this.itemId = itemId;
			this.slot = slot;
		}

		@Override
		public void execute(int value) {
			// The bank is fetched when the amount arrives, not when the prompt was opened.
			final Bank bank = player.getWidgetManager().getBank();
			if (deposit) {
				// Deposit slots are inventory slots, used directly.
				bank.deposit(player.getWidgetManager().getInventory(), itemId, slot, value);
			} else {
				// The client slot is mapped only now, so if the bank changed while the amount was
				// being typed it may point to a different item, and withdraw then returns false on
				// the id check.
				bank.withdraw(itemId, bank.getRealSlot(slot), value);
			}
		}
	}

}
