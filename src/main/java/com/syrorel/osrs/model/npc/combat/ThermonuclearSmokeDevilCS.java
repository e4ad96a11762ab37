/*
 * Combat script that sets up its npc in setNPC. Through canBeAttackedHook it decides whether a
 * player may attack, given the hit type and whether the hit comes from a cannon.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class ThermonuclearSmokeDevilCS extends NCombatScript {

    public ThermonuclearSmokeDevilCS() {
        throw new RuntimeException();
    }

    @Override
    public void setNPC(Npc npc) {
        throw new RuntimeException();
    }

    @Override
    public boolean canBeAttackedHook(Player player, boolean cannonHit, Hit.Type hitType) {
        throw new RuntimeException();
    }
}
