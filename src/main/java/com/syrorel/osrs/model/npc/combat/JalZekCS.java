/*
 * Combat script that counts ticks since the last restore and keeps an integer passed in through
 * setVariable.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.npc.Npc;

public class JalZekCS extends NCombatScript {

    private int ticks = 0, transColor = 0;

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void setVariable(String id, Object var) {
        // Any id is accepted, and a non-Integer var throws ClassCastException.
        transColor = (Integer) var;
    }

    @Override
    public void restore() {
        ticks = 0;
    }

    @Override
    public void tick() {
        ticks++;
    }
}
