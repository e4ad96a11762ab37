/*
 * Combat script that sets up its npc in setNPC, acts on each tick, can refuse a player's attack
 * through canBeAttackedHook and overrides applyDeadHook. Public helpers for moving, fighting and
 * an anvil stage sit beside the hooks, and the three per-tick helpers report a boolean. Tiles and
 * styles are static and not final, so every instance shares them; ids and timings are compile-time
 * constants.
 */
package com.syrorel.osrs.model.npc.combat;

import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NCombatStyle;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

public class TektonCS extends NCombatScript {

    public static Tile SPAWN_TILE;
    public static Tile ANVIL_TILE;

    /**
     * These six ids run from 7540 to 7545 with none repeated. As static final ints they are
     * inlined into any class that reads them, so after a change those classes must be recompiled.
     */
    public static final int IDLE_ID = 7540;
    public static final int ANVIL_ID = 7545;
    public static final int MOVE_ID = 7541;
    public static final int COMBAT_ID = 7542;
    public static final int ENRAGED_MOVE_ID = 7543;
    public static final int ENRAGED_COMBAT_ID = 7544;

    /**
     * Static and not final, so every instance shares one style for each attack kind, and code
     * outside this class can reassign them.
     */
    public static NCombatStyle STAB_ATTACK;
    public static NCombatStyle SLASH_ATTACK;
    public static NCombatStyle CRUSH_ATTACK;

    /**
     * Enraged versions of the three styles above, shared across instances in the same way.
     */
    public static NCombatStyle ENRAGED_STAB_ATTACK;
    public static NCombatStyle ENRAGED_SLASH_ATTACK;
    public static NCombatStyle ENRAGED_CRUSH_ATTACK;

    /**
     * Compile-time constants like the ids above; for example, ANVIL_TIME of 20 is ten times
     * MOVE_DELAY of 2.
     */
    public final static int MOVE_DELAY = 2;
    public final static int ANVIL_TIME = 20;
    public final static int SEARCH_TIME = 12;
    public final static int ATTACK_SPEED = 6;

    public static Tile[] LAVA_TILES;

    /**
     * getCombatScript instantiates the script reflectively through this constructor, so it must
     * stay public and take no parameters.
     */
    public TektonCS() {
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

    /**
     * A false result stops the player's attack, a cannon hit included, for the given hit type; the
     * base version always returns true.
     */
    @Override
    public boolean canBeAttackedHook(Player player, boolean cannonHit, Hit.Type hitType) {
        throw new RuntimeException();
    }

    @Override
    public void applyDeadHook() {
        throw new RuntimeException();
    }

    public void loadProfile() {
        throw new RuntimeException();
    }

    public void startCombatMove() {
        throw new RuntimeException();
    }

    public boolean moveTick() {
        throw new RuntimeException();
    }

    public boolean combatTick() {
        throw new RuntimeException();
    }

    public void faceAnvil() {
        throw new RuntimeException();
    }

    public void startAnvil() {
        throw new RuntimeException();
    }

    public boolean anvilTick() {
        throw new RuntimeException();
    }
}
