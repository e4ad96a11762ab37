package com.syrorel.osrs.model.item;

/**
 * An item sold in a shop.
 */
public class ShopItem {
}
