/*
 * Combat script that allows attacks only from a player whose NPC slayer task is named
 * Jal-AkRek-Ket.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class JalImKotCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    
    }

    @Override
    public void tick() {
    }

    @Override
    public boolean canBeAttackedHook(Player opp, boolean messages, Hit.Type type) {
        // A null player or a missing task falls through to false, and the name must match exactly,
        // including case.
        if (opp != null && opp.getCombat().getNPCSlayerTask() != null &&
            opp.getCombat().getNPCSlayerTask().getName().equals("Jal-AkRek-Ket")) {
            return true;
        }
        return false;
    }
}
