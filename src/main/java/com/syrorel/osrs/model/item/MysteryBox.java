package com.syrorel.osrs.model.item;

import com.syrorel.osrs.model.player.Player;

/**
 * A box or key that gives a random item when opened.
 */
public abstract class MysteryBox {

	public abstract Item getRandomItem(Player player);

	public abstract RandomItem[] getAllItems(Player player);

	/**
	 * The number of items one opening gives.
	 */
	public int getRolls() {
		// Override for boxes that give more than one item.
		return 1;
	}
}
