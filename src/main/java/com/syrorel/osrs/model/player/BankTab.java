/*
 * One bank tab: an ItemList tied to its player, set to always stack, with capacity Bank.CAPACITY.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.ItemList;

import java.io.Serializable;

public class BankTab extends ItemList implements Serializable {

    /**
     * Fixed so saved tabs keep their serialized identity across compatible edits.
     */
    public static final long serialVersionUID = 3192015L;

    public BankTab(Player player) {
        setPlayer(player);
        setAlwaysStack(true);
        setCapacity(Bank.CAPACITY);
    }

	public void inspect() {
		throw new RuntimeException();
	}
}
