package com.syrorel.osrs.model.item;

/**
 * An item container that holds a list of items.
 */
public class ItemList extends ItemContainer<Item> {
}
