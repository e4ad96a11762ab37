/*
 * Combat script for Karil that marks the kill in the killer's Barrows state when drops run and
 * zeroes the damage of the NPC's RANGE_BOLT attacks.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.combat.Barrows;

public class KarilCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void opponentAttackedActions(Entity opponent) {

    }

    @Override
    public void dropItem(Player opp, Tile tile, int rolls, double rate, boolean others) {
        opp.getCombat().getBarrows().setKilled(Barrows.KARIL);
    }

    @Override
    public double damageInflictedHook(NCombatStyle ncs, double damage, Entity opp) {
        // Only RANGE_BOLT yields 0, and every other style returns its damage, for example 9 in
        // gives 9 out.
        return ncs.getStyle().getStyle() == NCombatStyle.Style.RANGE_BOLT ? 0 : damage;
    }
}
