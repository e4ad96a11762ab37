/*
 * Combat script that sets up its npc in setNPC and decides aggression for each entity. It adds to
 * a kill's loot through dropItemHook, which the base dropItem calls only after rolling the npc's
 * own drop tables.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class SaradominGWDCS extends NCombatScript {

    /**
     * Must stay public and take no parameters, since getCombatScript builds the script through
     * this constructor by reflection.
     */
    public SaradominGWDCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public void dropItemHook(Player killer, Tile dropTile, int id,boolean multiDrop) {
        throw new RuntimeException();
    }

    @Override
    public boolean canBeAggressiveHook(Entity entity) {
        throw new RuntimeException();
    }
}
