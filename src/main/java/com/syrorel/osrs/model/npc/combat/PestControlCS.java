package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class PestControlCS extends NCombatScript {

    public PestControlCS() {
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
     * This reacts after a hit lands, while canBeAttackedHook decides beforehand whether the player
     * may attack at all.
     */
    @Override
    public void applyHitEndHook(Hit hit) {
        throw new RuntimeException();
    }

    /**
     * cannonHit lets cannon attacks be allowed or refused separately from the player's own hits.
     */
    @Override
    public boolean canBeAttackedHook(Player player, boolean cannonHit, Hit.Type hitType) {
        throw new RuntimeException();
    }
}
