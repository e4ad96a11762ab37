/*
 * Combat script that cancels the damage of the NPC's MAGIC_SPLASH attacks and passes the damage of
 * every other style through unchanged.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.npc.NCombatStyle;

public class KaramelCS extends NCombatScript {

    @Override
    public double damageInflictedHook(NCombatStyle ncs, double damage, Entity opp) {
        // For example, 12 damage from MAGIC_SPLASH returns 0, while 12 damage from any other style
        // returns 12.
        return ncs.getStyle().getStyle() == NCombatStyle.Style.MAGIC_SPLASH ? 0 : damage;
    }

    @Override
    public void applyAttackStartHook(NCombatStyle ncs, Entity opp, int opponentAttackDelay) {
    }
}
