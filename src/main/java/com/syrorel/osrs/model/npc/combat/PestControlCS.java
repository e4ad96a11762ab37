package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class PestControlCS extends NCombatScript {

    /**
     * The ticks a portal's shield holds.
     */
    public static final int SHIELD_TICKS = 10;

    private int shield;

    public PestControlCS() {
        // The npc is set through setNPCHook.
    }

    @Override
    public void setNPC(Npc npc) {
        shield = SHIELD_TICKS;
    }

    @Override
    public void restore() {
        shield = SHIELD_TICKS;
    }

    /**
     * The shield wears down; a portal fights back at no one.
     */
    @Override
    public void tick() {
        if (shield > 0) {
            shield--;
        }
        npc.getCombat().setTarget(null);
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
        return shield == 0;
    }
}
