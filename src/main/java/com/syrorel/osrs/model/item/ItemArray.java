package com.syrorel.osrs.model.item;

import java.io.Serializable;
import java.util.List;

/**
 * Fixes the element type to Item, so the toItemArray override returns Item[] directly.
 */
public class ItemArray extends ItemContainer<Item> implements Serializable {
    /**
     * Changing this value makes arrays serialized earlier fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 20171121L;

    public ItemArray(int size) {
        // This calls the no-argument ItemContainer constructor; size is not passed to
        // ItemContainer(int).
        super();
        throw new RuntimeException();
    }

    public ItemArray() {
        // This also calls the no-argument ItemContainer constructor.
        super();
    }

    @Override
    public Item[] toItemArray() {
        throw new RuntimeException();
    }

    @Override
    public List<Item> toItemList() {
        throw new RuntimeException();
    }

    @Override
    public int size() {
        throw new RuntimeException();
    }

    @Override
    public Item newItem(int id, int amount, Object attachment) {
        throw new RuntimeException();
    }

    @Override
    public Item getItem(int index) {
        throw new RuntimeException();
    }

    @Override
    public void setItemHook(int index, Item item) {
        throw new RuntimeException();
    }

    @Override
    public void setCapacityHook(int capacity) {
        throw new RuntimeException();
    }

    public Item[] getItems() {
        throw new RuntimeException();
    }
}
