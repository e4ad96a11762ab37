package com.syrorel.osrs.model.item;

import com.syrorel.osrs.model.player.Player;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements Iterable, so a container can be used directly in a for-each loop over T.
 */
public class ItemContainer<T extends Item> implements Iterable<T>, Serializable {

    /**
     * Changing this value makes containers serialized earlier fail to load with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 20171121L;

    /**
     * The player shown the container, and the widget, its child and the container key it is sent
     * with.
     */
    private transient Player player;
    private int widgetHash;
    private int widgetKey;
    private boolean alwaysStack;
    private boolean update;

    /**
     * Fields are public and non-final, so whoever holds a result can change them after the call
     * returns.
     */
    public static class ChangeResult {
        public Item item;
        public int successAmount;
        public int failAmount;
        /**
         * The result carries a list of slots, while getSlot returns a single int.
         */
        public List<Integer> slots;

        public ChangeResult(Item item, int successAmount, int failAmount, List<Integer> slots) {
            throw new RuntimeException();
        }

        public ChangeResult(int successAmount, int failAmount, List<Integer> slots) {
            this.successAmount = successAmount;
            this.failAmount = failAmount;
            this.slots = slots;
        }

        // Whether the add/remove action was a success
        public boolean success() {
            throw new RuntimeException();
        }

        // Whether the add/remove action was a partial success
        public boolean partialSuccess() {
            throw new RuntimeException();
        }

        public int getSlot() {
            throw new RuntimeException();
        }
    }

    // ItemContainer iterator
    @Override
    public Iterator<T> iterator() {
        throw new RuntimeException();
    }

    // Sets container player
    public ItemContainer<T> setPlayer(Player player) {
        this.player = player;
        return this;
    }

    // Sets container name
    public ItemContainer<T> setName(String name) {
        throw new RuntimeException();
    }

    // Sets container widget
    public ItemContainer<T> setWidget(int interfaceId, int containerId, int inventoryId) {
        widgetHash = interfaceId << 16 | containerId;
        widgetKey = inventoryId;
        return this;
    }

    // Sets container widget
    public ItemContainer<T> setWidget(int interfaceId, int containerId) {
        throw new RuntimeException();
    }

    // Set if the container stacks every item
    public ItemContainer<T> setAlwaysStack(boolean alwaysStack) {
        this.alwaysStack = alwaysStack;
        return this;
    }

    // Set the container stack limit
    public ItemContainer<T> setStackLimit(int stackLimit) {
        throw new RuntimeException();
    }

    // Set if the container denies duplicate stacks
    public ItemContainer<T> setDenyDuplicateStacks(boolean denyDuplicateStacks) {
        throw new RuntimeException();
    }

    // Set noted stack limit
    public ItemContainer<T> setNotedStackLimit(int notedStackLimit) {
        throw new RuntimeException();
    }

    // Sets container containable set
    public ItemContainer<T> setContainable(Integer... containable) {
        throw new RuntimeException();
    }

    // Set containable list
    public ItemContainer<T> setContainable(List<Integer> containable) {
        throw new RuntimeException();
    }

    public ItemContainer(int capacity) {
        throw new RuntimeException();
    }

    public ItemContainer() {
    }

    // Set container attachment
    public ItemContainer<T> setCAttachment(Object attachment) {
        throw new RuntimeException();
    }

    // Get the items as an array
    public T[] toItemArray(){
        throw new RuntimeException();
    }

    // Get the items as a list
    public List<T> toItemList() {
        throw new RuntimeException();
    }

    // Get container capacity
    public int size() {
        throw new RuntimeException();
    }

    // Create a new T
    public T newItem(int id, int amount, Object attachment) {
        throw new RuntimeException();
    }

    // Get an item in a given slot
    public T getItem(int slot) {
        throw new RuntimeException();
    }

    // Sets an item in a given slot
    public void setItemHook(int slot, T item) {
        throw new RuntimeException();
    }

    // Sets the capacity
    public void setCapacityHook(int capacity) {
        throw new RuntimeException();
    }

    // Hook for sending items
    public void sendItemsHook(int mask, int containerKey) {
        throw new RuntimeException();
    }

    // Hook for an item in the specified slot changing
    public void onItemSlotChangedHook(int slot, T oldItem, T newItem) {
        // Nothing to do by default.
    }

    public T newItem(T item) {
        throw new RuntimeException();
    }

    // Generate an item given an id and amount
    public T newItem(int id, int amount) {
        throw new RuntimeException();
    }

    // Sets an item to a slot
    public void setItem(int slot, T item) {
        final T oldItem = getItem(slot);
        setItemHook(slot, item);
        onItemSlotChangedHook(slot, oldItem, item);
        setUpdate(true);
    }

    // Clears the container
    public void clear() {
        throw new RuntimeException();
    }

    // Copy the container
    public T[] copy() {
        throw new RuntimeException();
    }

    // Sets the item array
    public void setItemsRaw(Object items) {
        throw new RuntimeException();
    }

    // Sets the item array
    public void setItems(T... items) {
        for (int slot = 0; slot < size(); slot++) {
            setItem(slot, slot < items.length ? items[slot] : null);
        }
    }

    public void setItems(List<T> itemList) {
        throw new RuntimeException();
    }

    // Set the max amount of items that the inventory can hold
    public void setCapacity(int capacity) {
        setCapacityHook(capacity);
    }

    // Send all items
    public void sendItems() {
        player.getActionSender().sendItems(widgetHash, widgetKey, toItemArray());
        setUpdate(false);
    }

    // Send items in a slot range
    public void sendItems(int fromSlot, int toSlot) {
        throw new RuntimeException();
    }

    public int getId(int slot) {
        return getItem(slot) == null ? -1 : getItem(slot).getId();
    }

    public int getAmount(int slot) {
        return getItem(slot) == null ? 0 : getItem(slot).getAmount();
    }

    public Object getAttachment(int slot) {
        throw new RuntimeException();
    }

    // Sets an item to a slot
    public void setItem(int slot, int id, int amount) {
        throw new RuntimeException();
    }

    // Gets the item name in a slot
    public String getName(int slot) {
        throw new RuntimeException();
    }

    // Gets the lower case item name in a slot
    public String getLCName(int slot) {
        throw new RuntimeException();
    }

    // Rotate items between two slots
    public void rotateItems(int originIndex, int targetIndex) {
        throw new RuntimeException();
    }

    // Remove the item in a given slot
    public void removeItem(int index) {
        throw new RuntimeException();
    }

    // Return an int array containing all the item ids
    public int[] getIds() {
        throw new RuntimeException();
    }

    // Return an int array containing item ids
    public int[] getIds(boolean empty) {
        throw new RuntimeException();
    }

    public int getFirstUsedSlot() {
        throw new RuntimeException();
    }

    public int getEmptySlot() {
        return getSlotById(-1);
    }

    public int getUsedSlots() {
        throw new RuntimeException();
    }

    public int getRemainingSlots() {
        int remaining = 0;
        for (int slot = 0; slot < size(); slot++) {
            remaining += getItem(slot) == null ? 1 : 0;
        }
        return remaining;
    }

    // Gets an item by its ID
    public T getItemById(int id) {
        throw new RuntimeException();
    }

    public int getSlotById(int id) {
        for (int slot = 0; slot < size(); slot++) {
            if (getId(slot) == id) {
                return slot;
            }
        }
        return -1;
    }

    public int getSlotById(int fromSlot, int id) {
        throw new RuntimeException();
    }

    // Get the count of an item
    public int getCount(int id) {
        int count = 0;
        for (int slot = 0; slot < size(); slot++) {
            count += getId(slot) == id ? getAmount(slot) : 0;
        }
        return count;
    }

    public long getExactCount(int id) {
        throw new RuntimeException();
    }

    public boolean isEmpty() {
        throw new RuntimeException();
    }

    public boolean isFull() {
        throw new RuntimeException();
    }

    public long getValue() {
        throw new RuntimeException();
    }

    public boolean hasItem(int id) {
        throw new RuntimeException();
    }

    public boolean canContainId(int id) {
        throw new RuntimeException();
    }

    // Returns true if the inventory contains an item whose name matches the given name
    public boolean hasItem(String itemName) {
        throw new RuntimeException();
    }

    // Returns true if the inventory contains an item whose name matches the given name (ignoring capitalization)
    public boolean hasItemIC(String itemName) {
        throw new RuntimeException();
    }

    // Returns true if the inventory contains an item matched by the given regular expression
    public boolean hasItemMatches(String regex) {
        throw new RuntimeException();
    }


    // Find an item that matches the id and is under the stack limit
    public T findItemUnderStackLimit(int id) {
        throw new RuntimeException();
    }

    // Displays when there is no room left for an item
    public void notEnoughSpace() {
        player.getActionSender().sendMessage("You don't have enough inventory space.");
    }

    // Get charges for the item in a slot
    public int getCharges(int slot) {
        throw new RuntimeException();
    }


    /*
     * Change amount methods. Should always be positive numbers and the methods determine adding/removing
     */
    public ChangeResult addItem(int id) {
        throw new RuntimeException();
    }

    public ChangeResult addItem(int id, int amount) {
        return addItem(id, amount, -1);
    }

    // Attempt to add an item to an inventory and return the outcome
    public ChangeResult addItem(int id, int amount, int slot) {
        final boolean stack = alwaysStack || ItemDef.getItemDef(id).isStackable();
        final int added = canAddAmount(id, amount);
        final List<Integer> slots = new ArrayList<>();
        final int stackSlot = stack ? getSlotById(id) : -1;
        if (added > 0 && stackSlot != -1) {
            setItem(stackSlot, newItem(id, getAmount(stackSlot) + added, null));
            slots.add(stackSlot);
        } else {
            for (int i = 0; i < (stack ? Math.min(1, added) : added); i++) {
                final int target = i == 0 && slot != -1 && getItem(slot) == null ? slot : getEmptySlot();
                setItem(target, newItem(id, stack ? added : 1, null));
                slots.add(target);
            }
        }
        return new ChangeResult(added, amount - added, slots);
    }

    public ChangeResult addItem(T item) {
        throw new RuntimeException();
    }

    // Add the given item to the container in the given slot
    public ChangeResult addItem(T item, int index) {
        throw new RuntimeException();
    }

    // Test if an item can be added to the container with the given amount
    public boolean canAddItem(int id, int amount) {
        throw new RuntimeException();
    }

    // Test if an item can be added to the container
    public boolean canAddItem(T item) {
        throw new RuntimeException();
    }

    // Gets the amount of an item that the player can add based on the amount in
    // their inventory and the limit
    public int canAddAmount(int id, int amount) {
        if (!alwaysStack && !ItemDef.getItemDef(id).isStackable()) {
            return Math.min(amount, getRemainingSlots());
        }
        final int slot = getSlotById(id);
        return slot != -1 ? Math.min(amount, Item.MAX_AMOUNT - getAmount(slot))
                : getEmptySlot() == -1 ? 0 : Math.min(amount, Item.MAX_AMOUNT);
    }

    public int canAddAmount(T item) {
        throw new RuntimeException();
    }

    /*
     * Add or drop if there is not enough room
     */
    public ChangeResult addOrDropItem(int id) {
        throw new RuntimeException();
    }

    public ChangeResult addOrDropItem(int id, int amount) {
        throw new RuntimeException();
    }

    public ChangeResult addOrDropItem(T item) {
        throw new RuntimeException();
    }

    // Adds the item in the given slot of the argument container to this container
    public ChangeResult addItem(ItemContainer<T> other, int slot, int amount) {
        throw new RuntimeException();
    }

    // Adds from an argument to this container
    public ChangeResult addItem(ItemContainer<T> other, int slot, T item) {
        throw new RuntimeException();
    }

    /*
     * Change amount methods. Should always be positive numbers and the methods determine adding/removing
     */
    public ChangeResult deleteItem(int id) {
        throw new RuntimeException();
    }

    public ChangeResult deleteItem(int id, int amount) {
        throw new RuntimeException();
    }

    public ChangeResult deleteItem(int id, int amount, int slot) {
        // The given slot goes first, then the others in order.
        int left = amount;
        final List<Integer> slots = new ArrayList<>();
        for (int i = -1; i < size() && left > 0; i++) {
            final int from = i == -1 ? slot : i;
            if (from == -1 || (i != -1 && i == slot) || getId(from) != id) {
                continue;
            }
            final int taken = Math.min(left, getAmount(from));
            setItem(from, taken == getAmount(from) ? null : newItem(id, getAmount(from) - taken, getItem(from).getAttachment()));
            left -= taken;
            slots.add(from);
        }
        return new ChangeResult(amount - left, left, slots);
    }

    public ChangeResult deleteItem(T item) {
        throw new RuntimeException();
    }

    // Attempt to delete the item provided
    public ChangeResult deleteItem(T item, int slot) {
        throw new RuntimeException();
    }

    // Delete all items with the given id
    public void deleteAll(int itemID) {
        throw new RuntimeException();
    }

    public void displayItemList() {
        throw new RuntimeException();
    }

    public Player getPlayer() {
        return player;
    }

    public String getName() {
        throw new RuntimeException();
    }

    // Return the max amount of items that the inventory can hold
    public int capacity() {
        throw new RuntimeException();
    }

    public boolean getUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getWidgetHash() {
        throw new RuntimeException();
    }

    public int getWidgetKey() {
        throw new RuntimeException();
    }

    public boolean getAlwaysStack() {
        throw new RuntimeException();
    }

    public int getStackLimit() {
        throw new RuntimeException();
    }

    public boolean getDenyDuplicateStacks() {
        throw new RuntimeException();
    }

    public int getNotedStackLimit() {
        throw new RuntimeException();
    }

    public List<Integer> getContainable() {
        throw new RuntimeException();
    }

    public Object getCAttachment() {
        throw new RuntimeException();
    }
}
