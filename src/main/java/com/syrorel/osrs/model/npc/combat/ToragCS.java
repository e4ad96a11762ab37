package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PMovement;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.combat.Barrows;

public class ToragCS extends NCombatScript {

    /**
     * The share of a player's run energy each hit that does damage drains.
     */
    public static final double ENERGY_DRAIN = 0.2;

    public ToragCS() {
        // The npc is set through setNPCHook.
    }

    @Override
    public void setNPC(Npc npc) {
        // Nothing of the npc is kept beyond the base script's field.
    }

    @Override
    public double damageInflictedHook(NCombatStyle combatStyle, double damage, Entity target) {
        if (damage > 0 && target instanceof Player) {
            final PMovement movement = ((Player) target).getMovement();
            movement.setEnergy((int) (movement.getEnergy() * (1 - ENERGY_DRAIN)));
        }
        return damage;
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
        // Torag drops nothing; the barrows chest rewards its kill.
        killer.getCombat().getBarrows().setKilled(Barrows.TORAG);
    }

}
