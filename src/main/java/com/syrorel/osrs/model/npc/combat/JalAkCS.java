/*
 * Combat script that widens the NPC's attack range to 6 when it deals dragonfire and returns it to
 * 1 two ticks after the last dragonfire hit type. hitTypeHook starts the countdown, tick runs it
 * down, and restore clears both counters.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class JalAkCS extends NCombatScript {

    /**
     * Incremented every tick and reset to 0 by restore.
     */
    private int ticks;
    /**
     * Ticks left before range goes back to 1, where 0 means the wider range is not in effect.
     */
    private int dragonTicks;

    @Override
    public void setNPC(Npc npc) {
    
    }

    @Override
    public void restore() {
        ticks = 0;
        dragonTicks = 0;
    }

    @Override
    public void tick() {
        ticks++;
        if (dragonTicks > 0) {
            dragonTicks--;
            // Range is reset only on the tick that reaches 0, so from 2 the reset happens on the
            // second tick.
            if (dragonTicks == 0) {
                npc.setRange(1);
            }
        }
    }

    @Override
    public Hit.Type hitTypeHook(Hit.Type type) {
        if (type == Hit.Type.DRAGON_FIRE) {
            // Only the first dragonfire sets range 6, and a repeat during the countdown just
            // refreshes it to 2.
            if (dragonTicks == 0) {
                npc.setRange(6);
            }
            dragonTicks = 2;
        }
        return type;
    }

    @Override
    public void dropItemHook(Player opp, Tile tile, int rolls, boolean unique) {
    }

}
