package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class ToragCS extends NCombatScript {

    public ToragCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    /**
     * entity2 is the attack target, in the same slot as the base class target.
     */
    @Override
    public double damageInflictedHook(NCombatStyle combatStyle, double damage, Entity entity2) {
        throw new RuntimeException();
    }

    /**
     * This runs when an opponent attacks, separately from damageInflictedHook, which runs on this
     * npc's own attacks.
     */
    @Override
    public void opponentAttackedActions(Entity opponent) {
        throw new RuntimeException();
    }

    /**
     * This overrides dropItem rather than dropItemHook, so it also receives the dropChance.
     */
    @Override
    public void dropItem(Player killer, Tile dropTile, int id, double dropChance, boolean multiDrop) {
        throw new RuntimeException();
    }

}
