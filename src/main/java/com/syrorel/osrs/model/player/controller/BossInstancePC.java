package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.map.MapItem;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.npc.Npc;

/**
 * A player controller that also overrides map item drops, variables, ticks and instance
 * assignment.
 */
public class BossInstancePC extends PController
{
    /**
     * The levers of data/map_objects.txt into and out of the lair; the boss; the ticks before it
     * comes back.
     */
    public static final int LEVER_ID = 3060, EXIT_LEVER_ID = 3061, KING_BLACK_DRAGON = 103, RESPAWN_TICKS = 20;
    /**
     * Where the player comes in, where the boss stands, and where the player leaves to.
     */
    public static final Tile LAIR = new Tile(2271, 4680, 0), BOSS_TILE = new Tile(2273, 4687, 0), EXIT = new Tile(3240, 3213, 0);

    private Npc boss;
    private int respawnTimer;

    /**
     * Returns a MapItem, so an override can hand back a different item from the one it was given.
     */
    public MapItem addMapItemHook(MapItem item) { throw new RuntimeException(); }
    /**
     * The player has the lair and its boss to itself.
     */
    public void setEntityHook(Entity entity) {
        setExitTile(EXIT);
        getPlayer().getMovement().teleport(LAIR);
        boss = spawn(KING_BLACK_DRAGON, BOSS_TILE);
    }
    public void stopHook() { throw new RuntimeException(); }
    public Object getVariableHook(String key) { throw new RuntimeException(); }
    /**
     * A killed boss comes back while the player stays.
     */
    public void tickHook() {
        if (boss != null && removeDead(boss)) {
            boss = null;
            respawnTimer = RESPAWN_TICKS;
        } else if (boss == null && --respawnTimer <= 0) {
            boss = spawn(KING_BLACK_DRAGON, BOSS_TILE);
        }
    }
    /**
     * Takes the generic Controller type, so any controller can be passed in as the instance.
     */
    public void setInstanceHook(Controller instance) { throw new RuntimeException(); }
    /**
     * The items not kept stay in the lair, which the player leaves.
     */
    public void applyDeadHook() {
        getPlayer().getCombat().dropAllItems();
        logoutHook();
        getPlayer().setController(new BasicPC());
    }
    /**
     * The boss goes with the player.
     */
    public void logoutHook() {
        if (boss != null) {
            getPlayer().getWorld().removeNPC(boss);
        }
    }

    /**
     * The lever in the lair leaves it.
     */
    @Override
    public boolean mapObjectOptionHook(int opcode, MapObject object) {
        if (object.getId() != EXIT_LEVER_ID) {
            return false;
        }
        logoutHook();
        leave(EXIT);
        return true;
    }
}
