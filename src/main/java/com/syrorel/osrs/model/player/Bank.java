package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemContainer;

import java.util.Map;

public class Bank implements PScript {

	/**
	 * Same value as MAX_BANK_ITEMS. They are separate constants, so changing one does not change
	 * the other.
	 */
	public static final int CAPACITY = 800;
	public static final int INTERFACE_ID = 12;
	public static final int INTERFACE_INVENTORY_ID = 15;
	public static final int INTERFACE_PIN_SETTINGS_ID = 14;
	public static final int INTERFACE_PIN_INPUT_ID = 213;
	public static final int INTERFACE_DEPOSIT_BOX_ID = 192;
	public static final int MAX_BANK_ITEMS = 800;
	/**
	 * The upper bound for tab indexes passed to the tab methods below.
	 */
	public static final int MAX_TABS = 10;

	/**
	 * Tab constants.
	 */
	public static final int TAB_DISPLAY_FIRST_ITEM = 0;
	/**
	 * The display modes 0 to 3 have to stay distinct from each other.
	 */
	public static final int TAB_DISPLAY_DIGIT = 1;
	public static final int TAB_DISPLAY_ROMAN_NUMERAL = 2;
	public static final int TAB_DISPLAY_HIDDEN = 3;

	/**
	 * Bank PIN duration constants.
	 */
	public static final int BANK_PIN_3_DAY = 259200000;
	/**
	 * These are milliseconds held in an int. 3 days is 3 × 86,400,000 = 259,200,000, and 7 days is
	 * 604,800,000. An int tops out at 2,147,483,647 ms, about 24.8 days, so a longer duration
	 * would not fit.
	 */
	public static final int BANK_PIN_7_DAY = 604800000;

	/**
	 * Each quantity belongs to a singleton constant and is shared by every bank.
	 */
	public enum DefaultQuantity {
		;

		public int quantity;
	}

	/**
	 * The player this script belongs to.
	 */
	private Player player;

	public Bank(Player player) {
		this.player = player;
	}

	@Override
	public void load(Map<String, Object> data) {
		// Nothing of this script is saved yet.
	}

	@Override
	public boolean save(Map<String, Object> data) {
		return true;
	}

	/**
	 * Takes the int[] form that getRealSlot and getSlotById return, not a flat slot index.
	 */
	public Item getItem(int[] realSlot) {
		throw new RuntimeException();
	}

	/**
	 * Both slot arguments use the same int[] form as getRealSlot.
	 */
	public void rotateItems(int interfaceId, int childId, int[] dragFromSlot, int[] dropOnSlot) {
		throw new RuntimeException();
	}

	public void rotateTabs(int dragFromSlot, int dropOnSlot) {
		throw new RuntimeException();
	}

	public void sendItems() {
		throw new RuntimeException();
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

	/**
	 * The long return leaves room for totals above Integer.MAX_VALUE.
	 */
	public long getCount(int itemId) {
		throw new RuntimeException();
	}

	public int[] getRealSlot(int slot) {
		throw new RuntimeException();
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
		throw new RuntimeException();
	}

	public void storeInventory() {
		throw new RuntimeException();
	}

	public void storeEquipment() {
		throw new RuntimeException();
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

	/**
	 * This overload works on any ItemContainer and returns a boolean, unlike the click-driven void
	 * deposit above.
	 */
	public boolean deposit(ItemContainer<Item> itemContainer, int itemId, int slot, int amount) {
		throw new RuntimeException();
	}

	public boolean withdraw(int itemId, int[] realSlot, int amount) {
		throw new RuntimeException();
	}

	public void add(Item item) {
		throw new RuntimeException();
	}

	public void open() {
		throw new RuntimeException();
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
		throw new RuntimeException();
	}

	public void setTakeAsNote(boolean takeAsNote) {
		throw new RuntimeException();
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

}
