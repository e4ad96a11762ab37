package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;

/**
 * A player controller that overrides entity binding, ticks, death and logout.
 */
public class ZulrahPC extends PController
{
    /**
     * The boat of data/map_objects.txt to the shrine; Zulrah; the ticks the player stays once it is
     * killed.
     */
    public static final int BOAT_ID = 3070, ZULRAH = 123, LEAVE_TICKS = 20;
    /**
     * Where the player lands, where Zulrah rises, and the dock the player is brought back to.
     */
    public static final Tile SHRINE = new Tile(2268, 3070, 0), ZULRAH_TILE = new Tile(2266, 3074, 0), DOCK = new Tile(3242, 3213, 0);

    private Npc zulrah;
    private int leaveTimer;

    /**
     * Zulrah rises and attacks.
     */
    public void setEntityHook(Entity entity) {
        setExitTile(DOCK);
        getPlayer().getMovement().teleport(SHRINE);
        zulrah = spawnAttacker(ZULRAH, ZULRAH_TILE);
    }
    /**
     * Once Zulrah is killed the player has a while for the loot, then the boat takes it back.
     */
    public void tickHook() {
        if (zulrah != null && removeDead(zulrah)) {
            zulrah = null;
            leaveTimer = LEAVE_TICKS;
        } else if (zulrah == null && --leaveTimer == 0) {
            leave(DOCK);
        }
    }
    /**
     * The items not kept stay at the shrine, which the player leaves.
     */
    public void applyDeadHook() {
        getPlayer().getCombat().dropAllItems();
        logoutHook();
        getPlayer().setController(new BasicPC());
    }
    /**
     * Zulrah goes with the player.
     */
    public void logoutHook() {
        if (zulrah != null) {
            getPlayer().getWorld().removeNPC(zulrah);
        }
    }
}
