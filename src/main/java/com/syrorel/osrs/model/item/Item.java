package com.syrorel.osrs.model.item;

import com.syrorel.rs.GrandExchangeItem;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Comparable is raw, so Arrays.sort and Collections.sort call compareTo(Object), not
 * compareTo(Item).
 */
public class Item implements Comparable, Serializable {

    // Serialization ID
    public static final long serialVersionUID = 12142014L;

    // The max amount of an item stack
    public static final int MAX_AMOUNT = 999000000;

    /**
     * Multiplying a token count by this in int overflows above 2,147,483 tokens, so totals need
     * long arithmetic.
     */
    public static final int PLATINUM_TOKEN_VALUE = 1000;

    private final int id;
    private final int amount;
    private Object attachment;

    public Item() {
        throw new RuntimeException();
    }

    public Item(int id, int amount, Object attachment) {
        this.id = id;
        this.amount = amount;
        this.attachment = attachment;
    }

    public Item(int id, int amount) {
        this(id, amount, null);
    }

    public Item(int id) {
        throw new RuntimeException();
    }

    public Item(Item item) {
        this(item.id, item.amount, item.attachment);
    }

    public Item(int id, Item item) {
        throw new RuntimeException();
    }

    public Item(GrandExchangeItem gei) {
        throw new RuntimeException();
    }

    // Get the ID of the item
    public int getId() {
        return id;
    }

    // Get the amount of the item
    public int getAmount() {
        return amount;
    }

    // Set the item amount
    public void setAmount(int amount) {
        throw new RuntimeException();
    }

    public Object getAttachment() {
        return attachment;
    }

    public void setAttachment(Object attachment) {
        throw new RuntimeException();
    }

    // Get charges for item
    public int getCharges() {
        throw new RuntimeException();
    }

    // Return the item definition
    public ItemDef getDef() {
        return ItemDef.getItemDef(id);
    }

    // Get the item name
    public String getName() {
        throw new RuntimeException();
    }

    // Returns the item name for logging
    public String getLogName() {
        throw new RuntimeException();
    }

    // Return the noted ID of the item
    public int getNotedId() {
        return getDef().getNotedId();
    }

    // Return the unnoted ID of the item
    public int getUnnotedId() {
        throw new RuntimeException();
    }

    @Override
    public int compareTo(Object o) {
        throw new RuntimeException();
    }

    /**
     * This is an overload, not an override. Only calls whose argument's static type is Item reach
     * it.
     */
    public int compareTo(Item item) {
        throw new RuntimeException();
    }

    public static Item[] getItems(GrandExchangeItem[] items) {
        throw new RuntimeException();
    }

    public static Item[] newItems(Item[] items) {
        return Arrays.stream(items).map(item -> item == null ? null : new Item(item)).toArray(Item[]::new);
    }
}
