/*
 * Combat script whose dragonfire damage step returns the damage it is given, with setup and
 * attack-end hooks that have empty bodies.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;

public class KingBlackDragonCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void applyAttackEndHook(NCombatStyle ncs, Entity opp, HitEvent he) {
    }

    @Override
    public int proccessDragonfireDamage(NCombatStyle ncs, int damage, Entity opp) {
        return damage;
    }
}
