/*
 * Combat script that counts ticks and refuses the NPC's attacks on the first four ticks of each
 * 200-tick cycle. The NPC can be attacked only while it has COMBAT_ID. Setup and restore both set
 * the profile range to 1, and restore also zeroes the tick counter.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class MuttadileCS extends NCombatScript {

    public static final int IDLE_ID = 7561, COMBAT_ID = 7563, BABY_ID = 7562;
    /**
     * These tiles are static and not final, so they are shared by every instance and can be
     * reassigned.
     */
    public static Tile SPAWN_TILE = new Tile(2227, 3544, 0), BABY_SPAWN_TILE = new Tile(2230, 3540, 0);

    private int ticks;

    @Override
    public void setNPC(Npc npc) {
        loadProfile();
    }

    @Override
    public void restore() {
        loadProfile();
        ticks = 0;
    }

    @Override
    public void tick() {
        ticks++;
    }

    @Override
    public boolean canAttackEntityHook(Entity entity, NCombatStyle ncs) {
        // Ticks 0 to 3, 200 to 203 and so on block attacks. For example, tick 202 gives 2 and
        // returns false, while tick 204 gives 4 and returns true.
        return ticks % 200 > 3;
    }

    @Override
    public boolean canBeAttackedHook(Player opp, boolean messages, Hit.Type type) {
        if (npc.getId() == IDLE_ID) {
            return false;
        }
        // Any id other than COMBAT_ID, such as BABY_ID, returns false.
        return npc.getId() == COMBAT_ID;
    }

    public void loadProfile() {
        // The range of 1 is written into the NPC's profile rather than set on the NPC directly.
        npc.getProfile().setRange(1);
    }

}
