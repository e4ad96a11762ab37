/*
 * Keeps a container's slots in a plain array behind the ItemContainer hooks, with null for an
 * empty slot. The no-argument constructor leaves zero slots, so setCapacity must run before any
 * slot is set.
 */
package com.syrorel.osrs.model.item;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ItemArray extends ItemContainer<Item> implements Serializable {
    public static final long serialVersionUID = 20171121L;

    private Item[] items = new Item[0];

    public ItemArray(int size) {
        super();
        throw new RuntimeException();
    }

    public ItemArray() {
        super();
    }

    @Override
    public Item[] toItemArray() {
        return items.clone();
    }

    @Override
    public List<Item> toItemList() {
        throw new RuntimeException();
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public Item newItem(int id, int amount, Object attachment) {
        return new Item(id, amount, attachment);
    }

    @Override
    public Item getItem(int index) {
        // An index outside the array reads as an empty slot, not as an error.
        return index < 0 || index >= items.length ? null : items[index];
    }

    @Override
    public void setItemHook(int index, Item item) {
        items[index] = item;
    }

    @Override
    public void setCapacityHook(int capacity) {
        // Growing pads the new slots with null; shrinking drops the items in the cut slots.
        items = Arrays.copyOf(items, capacity);
    }

    public Item[] getItems() {
        throw new RuntimeException();
    }
}
