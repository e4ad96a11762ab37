package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemContainer;
import com.syrorel.osrs.model.item.ItemList;

import java.util.Arrays;
import java.util.Objects;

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
     * The trade widget's children: the title, this player's offer, the other's offer and the
     * accept button; the accept screen's accept button; the keys the client knows the two offers
     * by.
     */
    public static final int TITLE_CHILD = 31, OFFER_CHILD = 25, OTHER_OFFER_CHILD = 28, ACCEPT_CHILD = 10,
            ACCEPT2_CHILD = 13, OFFER_KEY = 90, OTHER_OFFER_KEY = 91;

    private final Player player;
    private final ItemList items = new ItemList();
    private Player trading;
    private int status;

    /**
     * Creates a player's trade instance.
     *
     * @param player The player instance.
     */
    public Trade(Player player) {
        this.player = player;
        items.setPlayer(player);
        items.setWidget(INTERFACE_ID, OFFER_CHILD, OFFER_KEY);
        items.setCapacity(Inventory.SIZE);
    }

    /**
     * A player who logs out during a trade declines it, so the offer is saved back in the
     * inventory.
     */
    @Override
    public void logout() {
        if (status != STATUS_NONE) {
            close(false);
        }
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
        return items.toItemArray();
    }

    /**
     * Sends the trading items to the player.
     */
    public void sendItems() {
        // The other player sees this offer under the other key.
        items.sendItems();
        trading.getActionSender().sendItems(INTERFACE_ID << 16 | OTHER_OFFER_CHILD, OTHER_OFFER_KEY, getItems());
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
        status = STATUS_SCREEN_1;
        player.getWidgetManager().sendInteractiveOverlay(INTERFACE_ID, new TradeOfferScreenCloseEvent(player));
        player.getWidgetManager().sendInventoryOverlay(INTERFACE_INVENTORY_ID);
        player.getActionSender().sendWidget(INTERFACE_ID, TITLE_CHILD,
                PacketBuilder.WidgetBuilder.getSize(1).setText("Trading with: " + trading.getUsername()).build());
        sendItems();
    }

    /**
     * Opens the trade.
     */
    public void open2() {
        // The first screen's close event does nothing once the status is past it.
        status = STATUS_SCREEN_2;
        player.getWidgetManager().sendInteractiveOverlay(INTERFACE_ID2, new TradeAcceptScreenCloseEvent(player));
    }

    /**
     * Closes the first trade screen.
     *
     * @param forced If forced by other party.
     */
    public void close(boolean forced) {
        // The offer goes back to the inventory; a player who declines closes the other's trade too.
        final Player other = trading;
        for (Item item : getItems()) {
            if (item != null) {
                player.getWidgetManager().getInventory().addItem(item.getId(), item.getAmount());
            }
        }
        items.setItems();
        status = STATUS_NONE;
        trading = null;
        if (forced) {
            player.getWidgetManager().removeInteractiveWidgets();
            player.getActionSender().sendMessage("Other player declined trade.");
        } else if (other != null) {
            other.getWidgetManager().getTrade().close(true);
        }
    }

    /**
     * Offers the trading items to the other player from the first trade screen.
     */
    public void accept1() {
        if (status != STATUS_SCREEN_1) {
            return;
        }
        status = STATUS_ACCEPT_1;
        final Trade other = trading.getWidgetManager().getTrade();
        if (other.status == STATUS_ACCEPT_1) {
            open2();
            other.open2();
        } else {
            other.player.getActionSender().sendMessage("Other player has accepted.");
        }
    }

    /**
     * Offers the trading items to the other player from the second trade screen.
     */
    public void accept2() {
        // Both offers change hands once both accepted, if each inventory has room for the other's.
        if (status != STATUS_SCREEN_2) {
            return;
        }
        status = STATUS_ACCEPT_2;
        final Trade other = trading.getWidgetManager().getTrade();
        if (other.status != STATUS_ACCEPT_2) {
            other.player.getActionSender().sendMessage("Other player has accepted.");
            return;
        }
        if (!hasRoomFor(other) || !other.hasRoomFor(this)) {
            status = other.status = STATUS_SCREEN_2;
            return;
        }
        final Item[] offer = getItems();
        complete(other.getItems());
        other.complete(offer);
    }

    /**
     * Offers an item to trade.
     *
     * @param slot    The slot of the item.
     * @param item    The item id.
     * @param amount  The amount.
     */
    public void offerItem(int slot, int item, int amount) {
        move(player.getWidgetManager().getInventory(), items, slot, item, amount);
    }

    /**
     * Removes the item.
     *
     * @param slot   The slot, -1 to remove all items.
     * @param item   The item id, -1 to remove the item in the slot.
     * @param amount The amount to remove.
     */
    public void removeOffer(int slot, int item, int amount) {
        move(items, player.getWidgetManager().getInventory(), slot, item, amount);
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
        // The statuses run 0 to 4: none, screen 1, accept 1, screen 2, accept 2.
        return status;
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
        // Null when there is none. Callers must check before using it.
        return trading;
    }

    /**
     * Sets the player trading with.
     *
     * @param trading The player trading with.
     */
    public void setTrading(Player trading) {
        this.trading = trading;
    }

    /**
     * Moves up to an amount of an item, from a slot first, between the inventory and the offer,
     * while the first screen is open. Changing an offer takes back both players' accepts.
     */
    private void move(ItemContainer<Item> from, ItemContainer<Item> to, int slot, int item, int amount) {
        if (status != STATUS_SCREEN_1 && status != STATUS_ACCEPT_1 || from.getId(slot) != item) {
            return;
        }
        final int count = to.canAddAmount(item, Math.min(amount, from.getCount(item)));
        from.deleteItem(item, count, slot);
        to.addItem(item, count);
        status = trading.getWidgetManager().getTrade().status = STATUS_SCREEN_1;
        sendItems();
    }

    /**
     * If the inventory has a free slot for each item of the other's offer; else says it hasn't.
     */
    private boolean hasRoomFor(Trade other) {
        final Inventory inventory = player.getWidgetManager().getInventory();
        if (inventory.getRemainingSlots() >= Arrays.stream(other.getItems()).filter(Objects::nonNull).count()) {
            return true;
        }
        inventory.notEnoughSpace();
        return false;
    }

    /**
     * Takes the other's offer and ends the trade.
     */
    private void complete(Item[] received) {
        for (Item item : received) {
            if (item != null) {
                player.getWidgetManager().getInventory().addItem(item.getId(), item.getAmount());
            }
        }
        items.setItems();
        status = STATUS_NONE;
        trading = null;
        player.getWidgetManager().removeInteractiveWidgets();
        player.getActionSender().sendMessage("Accepted trade.");
    }

}
