/*
 * Combat script that sets up its npc in setNPC and acts on each tick and on restore. It changes
 * both the hit type applied to the npc and the damage the npc deals, and chooseAttackStyle is a
 * public helper beside these hooks.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;

public class TorturedGorillaCS extends NCombatScript {

    public TorturedGorillaCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public void restore() {
        throw new RuntimeException();
    }

    @Override
    public void tick() {
        throw new RuntimeException();
    }

    /**
     * Receives the hit type first chosen and returns the type that is actually applied.
     */
    @Override
    public Hit.Type hitTypeHook(Hit.Type hitType) {
        throw new RuntimeException();
    }

    /**
     * The base version returns the damage unchanged. This override takes the style, the damage so
     * far and the target, and its result becomes the damage modifier.
     */
    @Override
    public double damageInflictedHook(NCombatStyle combatStyle, double damage, Entity target) {
        throw new RuntimeException();
    }

    public void chooseAttackStyle() {
        throw new RuntimeException();
    }

}
