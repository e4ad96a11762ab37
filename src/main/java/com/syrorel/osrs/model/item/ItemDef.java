package com.syrorel.osrs.model.item;

/**
 * The definition of an item.
 */
public class ItemDef {

	/**
	 * A combat bonus of an item.
	 */
	public enum Bonus {
	}

	/**
	 * The tier of a clue chest.
	 */
	public enum ClueChestType {
	}
}
