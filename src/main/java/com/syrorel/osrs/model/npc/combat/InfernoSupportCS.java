/*
 * Combat script for an Inferno support NPC. On death it removes itself from the support collection
 * of each player in its damage pool. It can be attacked only while that player's Inferno wave
 * number is 68.
 */
package com.syrorel.osrs.model.npc.combat;

import java.util.Map;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class InfernoSupportCS extends NCombatScript {

    @Override
    public void setNPC(Npc npc) {
    }

    @Override
    public void applyDeadHook() {
        // Only damage pool keys are visited, and each player loses this NPC from their own Inferno
        // supports.
        for (Map.Entry<Player, Hit> e : npc.getDamagePool().entrySet()) {
            e.getKey().getMinigames().getInferno().getSupports().remove(npc);
        }
    }

    @Override
    public boolean canBeAttackedHook(Player p, boolean messages, Hit.Type type) {
        // The messages flag and the hit type are ignored, so any other wave, such as 67, refuses
        // the attack.
        return p.getMinigames().getInferno().getWaveNumber() == 68;
    }
}
