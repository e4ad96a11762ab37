/*
 * Combat script whose NPC setup and tick overrides both have empty bodies.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.npc.Npc;

public class JalMejJakCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    
    }

    @Override
    public void tick() {
    }
}
