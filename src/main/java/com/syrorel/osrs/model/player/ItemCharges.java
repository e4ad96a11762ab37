package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;

import java.util.Map;

/**
 * Each ROW_* constant is a single bit, from 0x2 up to 0x800, so any set of them fits in one int
 * mask. For example, ROW_COLLECT_HERB | ROW_COLLECT_BONES is 0x4 | 0x80 = 0x84 (132). Bit 0x1
 * belongs to no ROW constant. RING_OF_RECOIL (0x28) shares bits with ROW_COLLECT_CLUE (0x8) and
 * ROW_COLLECT_ASHARD (0x20), so it cannot be stored in the same mask as the ROW bits.
 * MAX_ROW_CHARGES and ROW_CHARGE_TOTAL_COSTS are non-final statics and read as null until
 * something assigns them.
 */
public class ItemCharges implements PScript {

	/**
	 * A value that represents the ring of recoil.
	 */
	public static final int RING_OF_RECOIL = 0x28;

	/**
	 * A value that represents the row only be activated in the inventory.
	 */
	public static final int ROW_INVENTORY_ACTIVATION = 0x2;

	/**
	 * A value that represents the row automatically collecting herbs.
	 */
	public static final int ROW_COLLECT_HERB = 0x4;

	/**
	 * A value that represents the row automatically collecting clue scrolls.
	 */
	public static final int ROW_COLLECT_CLUE = 0x8;

	/**
	 * A value that represents the row automatically collecting ensouled heads.
	 */
	public static final int ROW_COLLECT_ENSOULED = 0x10;

	/**
	 * A value that represents the row automatically collecting abyssal shards.
	 */
	public static final int ROW_COLLECT_ASHARD = 0x20;

	/**
	 * A value that represents the row automatically collecting draconic talismans.
	 */
	public static final int ROW_COLLECT_DTOTEM = 0x40;

	/**
	 * A value that represents the row automatically collecting bones.
	 */
	public static final int ROW_COLLECT_BONES = 0x80;

	/**
	 * A value that represents the row aggression.
	 */
	public static final int ROW_AGGRESSION = 0x100;

	/**
	 * A value that represents the row automatically collecting tokkul.
	 */
	public static final int ROW_COLLECT_TOKKUL = 0x200;

	/**
	 * A value that represents the row automatically collecting numulite.
	 */
	public static final int ROW_COLLECT_NUMULITE = 0x400;

	/**
	 * A value that represents the row automatically collecting emblems.
	 */
	public static final int ROW_COLLECT_EMBLEMS = 0x800;

	/**
	 * The maximum row charges.
	 */
	public static int[] MAX_ROW_CHARGES;

	/**
	 * The row charge total costs.
	 */
	public static int[] ROW_CHARGE_TOTAL_COSTS;

	/**
	 * Constructs a new {@code ItemCharges} {@code Object}.
	 * 
	 * @param player The {@code Player} to set.
	 */
	public ItemCharges(Player player) {
		throw new RuntimeException();
	}

	/**
	 * Loads the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 */

	@Override
	public void load(Map<String, Object> map) {
		throw new RuntimeException();
	}

	/**
	 * Saves the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 * @return {@code true} if the {@code PScript} state should be saved.
	 */

	@Override
	public boolean save(Map<String, Object> map) {
		throw new RuntimeException();
	}

	/**
	 * Charges an {@code Item}s charges from the inventory only.
	 * 
	 * @param chargeId               The charge consumable id.
	 * @param amountOfChargesPerItem The number of charges to apply for each item.
	 * @param maxCharges             The maximum number of charges to apply to the
	 *                               {@code Item}.
	 * @param item                   The charged {@code Item}.
	 * @param inventorySlot          The inventory slot.
	 * @return The amount of items applied to the {@code Item}.
	 */
	public int chargeFromInventory(int chargeId, int amountOfChargesPerItem, int maxCharges, Item item,
			int inventorySlot) {
		// Unlike charge, this draws the consumable from the inventory only. The result counts
		// items used, not charges: at 3 charges per item, a result of 4 is 4 × 3 = 12 charges.
		throw new RuntimeException();
	}

	/**
	 * Charges an {@code Item}s charges.
	 * 
	 * @param chargeId               The charge consumable id.
	 * @param amountOfChargesPerItem The number of charges to apply for each item.
	 * @param maxCharges             The maximum number of charges to apply to the
	 *                               {@code Item}.
	 * @param item                   The charged {@code Item}.
	 * @param inventorySlot          The inventory slot.
	 * @return The amount of items applied to the {@code Item}.
	 */
	public int charge(int chargeId, int amountOfChargesPerItem, int maxCharges, Item item, int inventorySlot) {
		// The result counts items used, not charges, as with chargeFromInventory.
		throw new RuntimeException();
	}

	/**
	 * Checks all available charges for the {@code chargeId}.
	 * 
	 * @param chargeId The charge consumable id.
	 */
	public void checkCharges(int chargeId) {
		throw new RuntimeException();
	}

	/**
	 * Checks the number of charges inside of the ItemCharges {@code Item} arrays.
	 * 
	 * @param chargeId The charge consumable id.
	 * @return The total number of charges.
	 */
	public int getCharges(int chargeId) {
		// Returns the total for chargeId, while checkCharges reports it and returns nothing.
		throw new RuntimeException();
	}

	/**
	 * Degrades a provided {@code Item} in the inventory or equipment.
	 * 
	 * @param itemId The item id.
	 * @return {@code true} if the {@code Item} was degraded.
	 */
	public boolean degradeItem(int itemId) {
		// Covers both inventory and equipment; degradeInventoryItem and degradeEquippedItem each
		// cover only one of them.
		throw new RuntimeException();
	}

	/**
	 * Degrades a provided {@code Item} in the inventory.
	 * 
	 * @param itemId The item id.
	 * @return {@code true} if the {@code Item} was degraded.
	 */
	public boolean degradeInventoryItem(int itemId) {
		throw new RuntimeException();
	}

	/**
	 * Degrades a provided {@code Item} in the equipment.
	 * 
	 * @param itemId The item id.
	 * @return {@code true} if the {@code Item} was degraded.
	 */
	public boolean degradeEquippedItem(int itemId) {
		throw new RuntimeException();
	}

	/**
	 * Degrades these {@code Items} from the {@code Player} if equipped and inside
	 * of the inventory.
	 * 
	 * @param equipped       If the {@code Item} is equipped.
	 * @param degradedItemId The degraded {@code Item}.
	 * @param inventory      The inventory {@code Item}.
	 * @return True if the {@code Item} was degraded.
	 */
	public boolean degradeItems(boolean equipped, int degradedItemId, boolean inventory) {
		// The equipped and inventory flags choose which places are searched for degradedItemId.
		throw new RuntimeException();
	}

	/**
	 * Checks and reduces the {@code Player}'s {@link #RING_OF_RECOIL} charges.
	 */
	public void ringOfRecoil() {
		throw new RuntimeException();
	}

	/**
	 * Loads the {@link ItemId#TOXIC_BLOWPIPE} with darts.
	 * 
	 * @param slot   The {@code Item} slot; -1 for inventory.
	 * @param dartId The dart id.
	 */
	public void loadToxicBlowpipe(int slot, int dartId) {
		throw new RuntimeException();
	}

	/**
	 * Unloads the {@link ItemId#TOXIC_BLOWPIPE}.
	 * 
	 * @param slot     The {@code Item} slot; -1 for inventory.
	 * @param purchase {@code true} if a purchase action.
	 */
	public void unloadToxicBlowpipe(int slot, boolean purchase) {
		throw new RuntimeException();
	}

	/**
	 * Sends the contents of the {@link ItemId#TOXIC_BLOWPIPE} to the {@code Player}.
	 * 
	 * @param slot The {@code Item} slot; -1 for inventory.
	 */
	public void checkToxicBlowpipe(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Gets the {@link ItemId#TOXIC_BLOWPIPE} loaded {@code Item}.
	 * 
	 * @param dart {@code true} for a dart; else scales.
	 * @return The loaded {@code Item}.
	 */
	public Item getToxicBlowpipeAmmo(boolean dart) {
		throw new RuntimeException();
	}

	/**
	 * Loads the {@link ItemId#SERPENTINE_HELM} with scales.
	 * 
	 * @param maxCharges The maximum charges.
	 * @param slot       The {@code Item} slot; -1 for inventory.
	 */
	public void loadSerpentineHelm(int maxCharges, int slot) {
		throw new RuntimeException();
	}

	/**
	 * Unloads the {@link ItemId#SERPENTINE_HELM}.
	 * 
	 * @param slot The {@code Item} slot; -1 for inventory.
	 */
	public void unloadSerpentineHelm(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Sends the contents of the {@link ItemId#SERPENTINE_HELM} to the {@code Player}.
	 * 
	 * @param slot The {@code Item} slot; -1 for inventory.
	 */
	public void checkSerpentineHelm(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Loads the {@link ItemId#TOXIC_STAFF_OF_THE_DEAD} with scales.
	 * 
	 * @param slot The {@code Item} slot; -1 for inventory.
	 */
	public void loadToxicStaff(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Unloads the {@link ItemId#TOXIC_STAFF_OF_THE_DEAD}.
	 * 
	 * @param slot The {@code Item} slot; -1 for inventory.
	 */
	public void unloadToxicStaff(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Sends the contents of the {@link ItemId#TOXIC_STAFF_OF_THE_DEAD} to the
	 * {@code Player}.
	 * 
	 * @param slot The {@code Item} slot; -1 for inventory.
	 */
	public void checkToxicStaff(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Unloads the {@link ItemId#UNDEAD_TOXIC_TRIDENT}.
	 * 
	 * @param slot The {@code Item} slot; -1 for inventory.
	 */
	public void unloadToxicTrident(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Depletes the {@code Player}'s {@link ItemId#SLAYER_RING_EIGHT} charges.
	 * 
	 * @return {@code true} if the charge was used.
	 */
	public boolean depleteSlayerRingCharge() {
		throw new RuntimeException();
	}

	/**
	 * This will determine if a Ring of wealth (i) can be visually depleted via charges.
	 * @param itemIdDeleting the itemId getting deleted
	 * @return {@code true} if the charge can be used.
	 */
	public boolean shouldDepleteRoWI(int itemIdDeleting) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player}'s {@link ItemId#ROW_IMBUED_5RT} has any charges to be depleted.
	 * @param itemIdDeleting the itemId getting deleted
	 * @return {@code true} if the charge can be used.
	 */
	public boolean hasRoWICharge(int itemIdDeleting) {
		throw new RuntimeException();
	}

	/**
	 * Depletes the {@code Player}'s {@link ItemId#ROW_IMBUED_5RT} visual charges of the inserted item id.
	 */
	public void depleteRoWICharge(int itemIdDeleting) {
		throw new RuntimeException();
	}

	/**
	 * @param itemIdCharging the item that's going to used to charge the {@link ItemId#ROW_IMBUED_5RT}
	 * Charges the {@code Player}'s {@link ItemId#ROW_IMBUED_5RT}.
	 */
	public void chargeRoWI(int itemIdCharging) {
		throw new RuntimeException();
	}

	/**
	 * Checks the {@code Player}'s {@link ItemId#ROW_IMBUED_5RT}.
	 */
	public void checkRoWICharge() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} has the provided ROW {@code setting}.
	 * 
	 * @param setting The setting to check.
	 * @return {@code true} if the {@code Player} has the provided ROW {@code setting}.
	 */
	public boolean rowSetting(int setting) {
		// setting is one of the ROW_* bits, for example ROW_AGGRESSION (0x100).
		throw new RuntimeException();
	}

	/**
	 * Toggles the provided RoW {@code setting}.
	 * 
	 * @param setting The RoW setting.
	 */
	public void toggleRoWSetting(int setting) {
		// Takes a single ROW_* bit, the same as rowSetting.
		throw new RuntimeException();
	}

	/**
	 * Determines if items should be collected with provided RoW {@code setting}.
	 * 
	 * @param setting The RoW setting.
	 * @return {@code true} if items should be collected.
	 */
	public boolean shouldRoWCollect(int setting) {
		// Also takes a ROW_* bit, such as ROW_COLLECT_TOKKUL (0x200).
		throw new RuntimeException();
	}

	/**
	 * Gets the number of {@link ItemId#RING_OF_RECOIL} charges.
	 * 
	 * @return The number of {@link ItemId#RING_OF_RECOIL} charges.
	 */
	public int getRingOfRecoil() {
		throw new RuntimeException();
	}

	/**
	 * Sets the number of {@link ItemId#RING_OF_RECOIL} charges.
	 * 
	 * @param charges The number of {@link ItemId#RING_OF_RECOIL} charges.
	 */
	public void setRingOfRecoil(int charges) {
		throw new RuntimeException();
	}

	/**
	 * Gets the ring of wealth settings.
	 * 
	 * @return The ring of wealth settings.
	 */
	public int getRowSettings() {
		throw new RuntimeException();
	}

	/**
	 * Sets the ring of wealth settings.
	 * 
	 * @param settings The ring of wealth settings.
	 */
	public void setRowSettings(int settings) {
		throw new RuntimeException();
	}

	/**
	 * Gets the {@link ItemId#ETHEREUM_KIT} auto absorb status.
	 * 
	 * @return The {@link ItemId#ETHEREUM_KIT} auto absorb status.
	 */
	public boolean getEthereumAutoAbsorb() {
		throw new RuntimeException();
	}

	/**
	 * Sets the {@link ItemId#ETHEREUM_KIT} auto absorb status.
	 * 
	 * @param autoAbsorb The {@link ItemId#ETHEREUM_KIT} auto absorb status.
	 */
	public void setEthereumAutoAbsorb(boolean autoAbsorb) {
		throw new RuntimeException();
	}

	/**
	 * Gets the {@link ItemId#SLAYER_RING_EIGHT} bone noting status.
	 * 
	 * @return The {@link ItemId#SLAYER_RING_EIGHT} bone noting status.
	 */
	public boolean getSlayerRingBoneNoting() {
		throw new RuntimeException();
	}

	/**
	 * Sets the {@link ItemId#SLAYER_RING_EIGHT} bone noting status.
	 * 
	 * @param noting The {@link ItemId#SLAYER_RING_EIGHT} bone noting status.
	 */
	public void setSlayerRingBoneNoting(boolean noting) {
		throw new RuntimeException();
	}
}
