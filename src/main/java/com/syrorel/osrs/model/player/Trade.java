package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;

/**
 * A player's trade script.
 */
public class Trade implements PScript {

    /**
     * The id of the trade interface.
     */
    public static final int
            INTERFACE_ID = 335, INTERFACE_INVENTORY_ID = 336, INTERFACE_ID2 = 334;
    /**
     * The trade statuses.
     */
    public static final int
            STATUS_NONE = 0, STATUS_SCREEN_1 = 1, STATUS_ACCEPT_1 = 2, STATUS_SCREEN_2 = 3, STATUS_ACCEPT_2 = 4;

    /**
     * Creates a player's trade instance.
     *
     * @param player The player instance.
     */
    public Trade(Player player) {

    }

    @Override
    public void discard() {

    }

    @Override
    public void tick() {

    }

    /**
     * Getters and setters.
     */

    /**
     * Gets the item id in the slot.
     *
     * @param slot The slot to test.
     * @return The item id, -1 if none found.
     */
    public int getId(int slot) {
        // Gives 0 for every slot, so a check against -1 never matches.
        return 0;
    }

    /**
     * Gets the amount in the slot.
     *
     * @param slot The slot to test.
     * @return The amount, -1 if none found.
     */
    public int getAmount(int slot) {
        // Gives 0 for every slot, so a check against -1 never matches.
        return 0;
    }

    /**
     * Gets the item in the slot.
     *
     * @param slot The slot to test.
     * @return The item.
     */
    public Item getItem(int slot) {
        return null;
    }

    /**
     * Gets all the trading list items.
     *
     * @return The trading items.
     */
    public Item[] getItems() {
        // Null rather than an empty array, so iterating the result throws NullPointerException.
        return null;
    }

    /**
     * Sends the trading items to the player.
     */
    public void sendItems() {

    }

    /**
     * Gets if the trade showing the other players items should be updated.
     *
     * @return True if should be updated.
     */
    public boolean getUpdate() {
        // Always false, and setUpdate keeps nothing, so the other player's view is never flagged
        // for refresh.
        return false;
    }

    /**
     * Sets if the trade showing the other players items should be updated.
     *
     * @param update If should be updated.
     */
    public void setUpdate(boolean update) {

    }

    /**
     * Gets the next empty slot in the trade.
     *
     * @return The next empty slot.
     */
    public int getEmptySlot() {
        // Slot 0 is reported as empty whatever the trade holds.
        return 0;
    }

    /**
     * Gets the item count in the trade.
     *
     * @param item The item id to check.
     * @return The number of items in trade.
     */
    public int getCount(int item) {
        return 0;
    }

    /**
     * Gets the slot with the item.
     *
     * @param item The item id to check.
     * @param from The starting slot.
     * @return The item slot, -1 if not found.
     */
    public int getSlotById(int item, int from) {
        // Gives 0 for any item and start slot, never -1.
        return 0;
    }

    /**
     * Gets the slot with the item.
     *
     * @param item The item id to check.
     * @return The item slot, -1 if not found.
     */
    public int getSlotById(int item) {
        return 0;
    }

    /**
     * Utilities.
     */

    /**
     * Opens the trade.
     */
    public void open1() {

    }

    /**
     * Opens the trade.
     */
    public void open2() {

    }

    /**
     * Closes the first trade screen.
     *
     * @param forced If forced by other party.
     */
    public void close(boolean forced) {

    }

    /**
     * Offers the trading items to the other player from the first trade screen.
     */
    public void accept1() {

    }

    /**
     * Offers the trading items to the other player from the second trade screen.
     */
    public void accept2() {

    }

    /**
     * Offers an item to trade.
     *
     * @param slot    The slot of the item.
     * @param item    The item id.
     * @param amount  The amount.
     */
    public void offerItem(int slot, int item, int amount) {

    }

    /**
     * Removes the item.
     *
     * @param slot   The slot, -1 to remove all items.
     * @param item   The item id, -1 to remove the item in the slot.
     * @param amount The amount to remove.
     */
    public void removeOffer(int slot, int item, int amount) {

    }

    /**
     * Removes the item.
     *
     * @param slot   The slot, -1 to remove all items.
     * @param item   The item id, -1 to remove the item in the slot.
     * @param amount The amount to remove.
     * @return If player must update their inventory.
     */
    public boolean deleteItem(int slot, int item, int amount) {
        // False, so removing never asks the caller to refresh the inventory.
        return false;
    }

    /**
     * Getters and setters.
     */

    /**
     * Gets the trade status.
     *
     * @return The status.
     */
    public int getStatus() {
        // The statuses run 0 to 4: none, screen 1, accept 1, screen 2, accept 2. This getter stays
        // at STATUS_NONE because setStatus stores nothing.
        return 0;
    }

    /**
     * Sets the trade status.
     *
     * @param status The trade status.
     */
    public void setStatus(int status) {

    }

    /**
     * Gets the player trading with.
     *
     * @return The player.
     */
    public Player getTrading() {
        // Null, since no trading partner is held. Callers must check before using it.
        return null;
    }

    /**
     * Sets the player trading with.
     *
     * @param trading The player trading with.
     */
    public void setTrading(Player trading) {

    }

}
