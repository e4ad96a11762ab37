/*
 * Combat script that sets up its npc in setNPC. It adds to a kill's loot through dropItemHook,
 * which the base dropItem calls after the npc's drop tables have been rolled.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class SuperiorSlayerCS extends NCombatScript {

    public SuperiorSlayerCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public void dropItemHook(Player killer, Tile dropTile, int id, boolean multiDrop) {
        throw new RuntimeException();
    }

}
