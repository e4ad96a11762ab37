/*
 * A MysteryBox subtype that overrides getRandomItem and getAllItems, both given the player.
 */
package com.syrorel.osrs.model.item;

import com.syrorel.osrs.model.player.Player;

class GoldKey extends MysteryBox {
    @Override
    public Item getRandomItem(Player player) {
        throw new RuntimeException();
    }

    @Override
    public RandomItem[] getAllItems(Player player) {
        throw new RuntimeException();
    }
}
