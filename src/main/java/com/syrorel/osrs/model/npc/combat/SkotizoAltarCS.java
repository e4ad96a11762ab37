/*
 * Combat script that overrides only damageReceivedHook. That hook reshapes damage the npc takes,
 * given the attacker, the attacker's hit style and the defence style.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;

public class SkotizoAltarCS extends NCombatScript {

    public SkotizoAltarCS() {
        throw new RuntimeException();
    }

    @Override
    public double damageReceivedHook(double damage, Entity attacker, Hit.Type hitStyle, Hit.Type defenceStyle) {
        throw new RuntimeException();
    }

}
