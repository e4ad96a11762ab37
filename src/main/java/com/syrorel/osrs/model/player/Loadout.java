package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.ValueEnteredEvent;
import com.syrorel.osrs.model.item.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Up to MAX (16) entries are kept. load(Map) is the PScript save-data hook, while load() and
 * load(int) apply a stored loadout, so keep the overloads apart when editing.
 */
public class Loadout implements PScript {

	/**
	 * The maximum number of entries.
	 */
	public static final int MAX = 16;

	/**
	 * The entry index offset.
	 */
	public static final int OFFSET = 1;

	/**
	 * The loadout screen: a widget id the cache list does not name.
	 */
	public static final int INTERFACE_ID = 630;

	/**
	 * The player this script belongs to.
	 */
	private Player player;

	/**
	 * Constructs a new {@code Loadout} {@code Object}.
	 * 
	 * @param player The {@code Player} to set.
	 */
	/**
	 * The loadouts the player can take.
	 */
	private final List<Entry> entries = new ArrayList<>(Entry.getDefaultEntriesSpawn());

	public Loadout(Player player) {
		this.player = player;
	}

	/**
	 * Loads the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 */

	@Override
	public void load(Map<String, Object> map) {
		// Nothing of this script is saved yet.
	}

	/**
	 * Saves the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 * @return {@code true} if the {@code PScript} state should be saved.
	 */

	@Override
	public boolean save(Map<String, Object> map) {
		return true;
	}

	/**
	 * Discards the {@code PScript} from the {@code Player}.
	 */

	@Override
	public void discard() {
		player = null;
	}

	/**
	 * Ticks the {@code PScript}.
	 */

	@Override
	public void tick() {
		// Nothing of this script changes by the tick yet.
	}

	/**
	 * Opens the default interface.
	 */
	public void openSelection() {
		player.getWidgetManager().sendInteractiveOverlay(INTERFACE_ID);
		refresh();
	}

	/**
	 * Refreshes the default interface.
	 */
	public void refresh() {
		// Entry i shows on child i + OFFSET.
		for (int index = 0; index < entries.size(); index++) {
			player.getActionSender().sendWidget(INTERFACE_ID, index + OFFSET,
					PacketBuilder.WidgetBuilder.getSize(1).setText(getEntryName(index)).build());
		}
	}

	/**
	 * Creates the preview interface for the provided entry index.
	 * 
	 * @param entryIndex The entry index.
	 */
	public void preview(int entryIndex) {
		throw new RuntimeException();
	}

	/**
	 * Sets the inventory loadout as quick equip for the provided entry index.
	 * 
	 * @param entryIndex The entry index to change.
	 */
	public void setAsQuick(int entryIndex) {
		throw new RuntimeException();
	}

	/**
	 * Renames the inventory loadout at the provided entry index.
	 * 
	 * @param entryIndex The entry index to rename.
	 */
	public void rename(int entryIndex) {
		throw new RuntimeException();
	}

	/**
	 * Replaces the inventory loadout at the provided entry index.
	 * 
	 * @param entryIndex The entry index to replace.
	 */
	public void replace(int entryIndex) {
		throw new RuntimeException();
	}

	/**
	 * Inserts a new inventory loadout at the provided entry index.
	 * 
	 * @param entryIndex The entry index to insert.
	 */
	public void insertNew(int entryIndex) {
		throw new RuntimeException();
	}

	/**
	 * Removes the inventory loadout at the provided entry index.
	 * 
	 * @param entryIndex The entry index to remove.
	 */
	public void remove(int entryIndex) {
		throw new RuntimeException();
	}

	/**
	 * Applies the selected entry index from the inventory loadout interface.
	 */
	public void apply() {
		// Works on the entry picked in the interface; load(int) takes the index directly instead.
		throw new RuntimeException();
	}

	/**
	 * Loads the inventory loadout at the selected index.
	 */
	public void load() {
		throw new RuntimeException();
	}

	/**
	 * Loads the inventory loadout at the provided index.
	 * 
	 * @param entryIndex The slot index to attempt to load.
	 */
	public void load(int entryIndex) {
		// Only a spawn world hands out a loadout's items; what the player has goes to the bank first.
		if (!Main.isSpawn()) {
			player.getActionSender().sendMessage("You can only take a loadout on a spawn world.");
			return;
		}
		if (entryIndex < 0 || entryIndex >= entries.size()) {
			return;
		}
		final Entry entry = entries.get(entryIndex);
		final Bank bank = player.getWidgetManager().getBank();
		bank.storeInventory();
		bank.storeEquipment();
		player.getWidgetManager().getEquipment().setItems(Item.newItems(entry.equipment));
		player.getWidgetManager().getInventory().setItems(Item.newItems(entry.inventory));
	}

	/**
	 * Gets the inventory loadout name for the provided index.
	 * 
	 * @param index The entry index.
	 * @return The loadout name.
	 */
	public String getEntryName(int index) {
		return entries.get(index).name;
	}

	/**
	 * Gets the inventory loadouts.
	 * 
	 * @return The inventory loadouts.
	 */
	public String[] getEntryNames() {
		throw new RuntimeException();
	}

	/**
	 * Gets the quick inventory loadout index.
	 * 
	 * @return The quick inventory loadout index.
	 */
	public int getQuickIndex() {
		throw new RuntimeException();
	}

	/**
	 * Sets the use delay.
	 * 
	 * @param tick The use delay.
	 */
	public void setUseDelay(int tick) {
		throw new RuntimeException();
	}

	/**
	 * Entries go through Java serialization. serialVersionUID 20180323L must stay the same for
	 * stored entries to be read back, and any field type added here must itself be Serializable.
	 */
	public static class Entry implements Serializable {

		/**
		 * The serial version UID for serialization.
		 */
		public static final long serialVersionUID = 20180323L;

		private String name;
		/**
		 * Worn items by equipment slot, and inventory items by slot.
		 */
		private Item[] equipment;
		private Item[] inventory;

		/**
		 * Constructs a new {@code Entry} {@code Object}.
		 */
		public Entry() {
			throw new RuntimeException();
		}

		/**
		 * Constructs a new {@code Entry} {@code Object}.
		 * 
		 * @param name           The name.
		 * @param equipment      The equipment.
		 * @param inventory      The inventory.
		 * @param spellBookQuick Spell book index hashed to each spell book quick
		 *                       entry index.
		 * @param positions      The positions.
		 */
		public Entry(String name, List<Equipment.EquipItem> equipment, Item[] inventory,
				Map<Integer, Integer> spellBookQuick, int positions) {
			throw new RuntimeException();
		}

		/**
		 * Constructs a new {@code Entry} {@code Object}.
		 * 
		 * @param name      The name.
		 * @param equipment The equipment.
		 */
		public Entry(String name, Item... equipment) {
			// Varargs: called with no items, equipment is a zero-length array.
			throw new RuntimeException();
		}

		/**
		 * Constructs a new {@code Entry} {@code Object}.
		 * 
		 * @param name      The name.
		 * @param equipment The equipment.
		 * @param inventory The inventory.
		 * @param positions The positions.
		 */
		public Entry(String name, Item[] equipment, Item[] inventory, int positions) {
			this.name = name;
			this.equipment = equipment;
			this.inventory = inventory;
		}

		/**
		 * Constructs a new {@code Entry} {@code Object}.
		 * 
		 * @param entry The copy entry.
		 */
		public Entry(Entry entry) {
			throw new RuntimeException();
		}

		/**
		 * Creates the default entries spawn.
		 * 
		 * @return The default entries on spawn.
		 */
		public static List<Entry> getDefaultEntriesSpawn() {
			// Equipment by slot: head, cape, neck, weapon, chest, shield; the inventory from slot 0.
			// Skills holds what mining, smithing, Wind Strike and a potion take.
			return List.of(new Entry("Melee",
					new Item[] { new Item(10, 1), null, null, new Item(6, 1), null, new Item(11, 1) },
					new Item[] { new Item(8, 1), new Item(2, 1), new Item(2, 1), new Item(2, 1), new Item(1, 10000) }, 0),
					new Entry("Skills", new Item[] { null, null, null, new Item(15, 1) },
					new Item[] { new Item(Smithing.HAMMER_ID, 1), new Item(Smithing.COPPER_ORE_ID, 1), new Item(Smithing.TIN_ORE_ID, 1),
							new Item(4, 100), new Item(22, 100), new Item(17, 1) }, 0));
		}
	}

	/**
	 * The event fired when a string value is entered.
	 */
	private static final class RenameEvent extends ValueEnteredEvent.StringEvent {

		@Override
		public void execute(String enteredName) {
			// Receives the name the player typed into the prompt.
			throw new RuntimeException();
		}
	}

	/**
	 * The event fired when a string value is entered.
	 */
	private static final class ReplaceEvent extends ValueEnteredEvent.StringEvent {

		@Override
		public void execute(String enteredName) {
			// Receives the typed text as enteredName, as in RenameEvent.
			throw new RuntimeException();
		}
	}

	/**
	 * The event fired when a string value is entered.
	 */
	private static final class InsertNewEvent extends ValueEnteredEvent.StringEvent {

		@Override
		public void execute(String enteredName) {
			// Receives the typed text as enteredName, as in RenameEvent.
			throw new RuntimeException();
		}
	}

}
