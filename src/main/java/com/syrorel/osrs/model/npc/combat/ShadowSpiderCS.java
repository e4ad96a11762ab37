/*
 * Combat script that changes only applyAttackEndHook. That hook receives the style used, the
 * opponent and the HitEvent that applies the damage.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.npc.NCombatStyle;

public class ShadowSpiderCS extends NCombatScript {

    public ShadowSpiderCS() {
        throw new RuntimeException();
    }

    @Override
    public void applyAttackEndHook(NCombatStyle combatStyle, Entity opponent, HitEvent hitEvent) {
        throw new RuntimeException();
    }
}
