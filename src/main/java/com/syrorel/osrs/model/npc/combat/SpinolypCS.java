/*
 * Combat script that sets up its npc in setNPC, which setNPCHook calls after storing the npc, and
 * then acts on each tick.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.npc.Npc;

public class SpinolypCS extends NCombatScript {

    public SpinolypCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public void tick() {
        throw new RuntimeException();
    }
}
