/*
 * Combat script whose style hook returns the style it is given unchanged, while its setup, respawn
 * and attack-end hooks have empty bodies.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;

public class KrilTsutsarothCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void respawnHook() {
    }

    @Override
    public NCombatStyle combatStyleHook(NCombatStyle ncs) {
        return ncs;
    }

    @Override
    public void applyAttackEndHook(NCombatStyle ncs, Entity opp, HitEvent he) {
    }
}
