/*
 * Combat script that sets up its npc in setNPC and acts on each tick and on restore. Through
 * defenceHook it changes the defence modifier, which decides how likely an attacker is to hit.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.osrs.model.npc.Npc;

public class SkotizoCS extends NCombatScript {

    /**
     * Static and not final, so every instance shares one tile array and code outside this class
     * can replace it.
     */
    public static Tile[] ALTAR_TILES;
    /**
     * Shared across instances in the same way as the tile array above.
     */
    public static int[] INTERFACE_CHILDREN;

    public SkotizoCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public void restore() {
        throw new RuntimeException();
    }

    @Override
    public void tick() {
        throw new RuntimeException();
    }

    @Override
    public double defenceHook(Hit.Type defenceStyle, ItemDef.Bonus attackBonus, double defence) {
        throw new RuntimeException();
    }

}
