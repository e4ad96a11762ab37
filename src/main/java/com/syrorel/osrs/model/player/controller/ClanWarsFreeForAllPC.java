/*
 * Keeps a player inside the free-for-all arena, which it enters through
 * PController.mapObjectOptionHook mapping PORTAL_ID to the "clan_wars_ffa" category. Binding
 * teleports the player in and sets EXIT as the exit tile. The exit portal and a death both call
 * leave, which returns the player to EXIT under BasicPC. Attacks are allowed only between players
 * under this controller.
 */
package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.player.Player;

public class ClanWarsFreeForAllPC extends PController
{
    /**
     * The portals of data/map_objects.txt into and out of the free-for-all arena; where the player
     * comes in and out.
     */
    public static final int PORTAL_ID = 3090, EXIT_PORTAL_ID = 3091;
    public static final Tile ARENA = new Tile(3327, 4752, 0), EXIT = new Tile(3246, 3213, 0);

    public void setEntityHook(Entity entity) {
        // With the exit tile set, PController.logout moves a player who logs out here to EXIT, and
        // stopWithTeleport treats this as an area it can end.
        setExitTile(EXIT);
        getPlayer().getMovement().teleport(ARENA);
    }
    public void stopHook() { throw new RuntimeException(); }
    public Object getVariableHook(String key) { throw new RuntimeException(); }
    public void instanceHook() { throw new RuntimeException(); }
    public void applyDead() {
        // The arena is safe: the player keeps everything and is put out of it.
        final Player player = getPlayer();
        // No killer is credited here; the hit count that PController.applyDeadInternalHook reads
        // to find one is simply cleared.
        player.clearHitCount();
        player.setHitpoints(player.getMaxHitpoints());
        leave(EXIT);
        player.getActionSender().sendMessage("Oh dear, you are dead!");
    }
    public boolean inMultiCombatHook() { throw new RuntimeException(); }
    /**
     * The arena is left through its portal.
     */
    public boolean canTeleportHook(Tile tile, int animation, boolean itemTeleport) {
        getPlayer().getActionSender().sendMessage("You can't teleport out of the arena; use the portal.");
        return false;
    }
    public boolean canAttackPlayer(Player target, boolean forceMultiCombat, Hit.Type combatType) {
        // Both sides must be under this controller, so only players in the arena can fight; unlike
        // the base check there is no wilderness, level or dead-target test.
        if (target != getPlayer() && target.getController() instanceof ClanWarsFreeForAllPC) {
            return true;
        }
        getPlayer().getActionSender().sendMessage("You can only attack players in the arena.");
        return false;
    }
    public boolean playerOptionHook(int select, Player target) { throw new RuntimeException(); }
    public boolean mapObjectOptionHook(int opcode, MapObject object) {
        // Any other object returns false without calling PController's version, so its entrance
        // table and barrows objects are not consulted from inside the arena.
        if (object.getId() != EXIT_PORTAL_ID) {
            return false;
        }
        leave(EXIT);
        return true;
    }
}
