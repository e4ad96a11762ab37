package com.syrorel.osrs.model.item;

/**
 * An item container that holds a list of items, in the slots of an ItemArray.
 */
public class ItemList extends ItemArray {
}
