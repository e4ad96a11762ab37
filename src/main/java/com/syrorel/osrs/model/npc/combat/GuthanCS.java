/*
 * Combat script for Guthan whose drop override records the kill in the killer's Barrows state. The
 * drop override does not call the base method, the damage hook returns its input unchanged, and
 * the setup and attacked hooks have empty bodies.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.combat.Barrows;

public class GuthanCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void opponentAttackedActions(Entity opponent) {

    }

    @Override
    public void dropItem(Player opp, Tile tile, int rolls, double rate, boolean uniques) {
        // opp is dereferenced without a null check, so the caller must pass the killing player.
        opp.getCombat().getBarrows().setKilled(Barrows.GUTHAN);
    }

    @Override
    public double damageInflictedHook(NCombatStyle ncs, double damage, Entity opp) {
        return damage;
    }
}
