package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PCombat;
import com.syrorel.osrs.model.player.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * A player controller with per-tick logic, teleport-stop handling and an XP multiplier override.
 */
public class PestControlPC extends PController
{
    /**
     * The gangplank of data/map_objects.txt that boards the boat; the npcs: the portals and the
     * pests; the ticks a game lasts; the points a won game gives.
     */
    public static final int GANGPLANK_ID = 3050, PORTAL = 121, PEST = 122, GAME_TICKS = 500, POINTS = 5;
    /**
     * The dock, the island, and the portals on it.
     */
    public static final Tile DOCK = new Tile(3238, 3213, 0), ISLAND = new Tile(2656, 2592, 0);
    public static final Tile[] PORTALS = { new Tile(2653, 2596, 0), new Tile(2659, 2596, 0) };

    private final List<Npc> portals = new ArrayList<>();
    private final List<Npc> pests = new ArrayList<>();
    private int ticks;

    /**
     * The player lands on the island, where the portals stand, each with a pest that attacks, and
     * where a player who dies comes back.
     */
    public void setEntityHook(Entity entity) {
        setExitTile(DOCK);
        setRespawnTile(ISLAND);
        getPlayer().getMovement().teleport(ISLAND);
        for (Tile tile : PORTALS) {
            portals.add(spawn(PORTAL, tile));
            pests.add(spawnAttacker(PEST, new Tile(tile.getX(), tile.getY() - 1, tile.getPlane())));
        }
    }
    public void stopHook() { throw new RuntimeException(); }
    /**
     * The game is won when every portal is destroyed, for points, and lost when its time runs out;
     * either way the player is back on the dock.
     */
    public void tickHook() {
        portals.removeIf(this::removeDead);
        pests.removeIf(this::removeDead);
        final Player player = getPlayer();
        final PCombat combat = player.getCombat();
        if (portals.isEmpty()) {
            combat.setPestControlPoints(combat.getPestControlPoints() + POINTS);
            player.getActionSender().sendMessage("Congratulations! You have won the game. You now have "
                    + combat.getPestControlPoints() + " Pest Control points.");
        } else if (++ticks >= GAME_TICKS) {
            player.getActionSender().sendMessage("You failed to destroy the portals in time.");
        } else {
            return;
        }
        logoutHook();
        leave(DOCK);
    }
    /**
     * The game's npcs leave with the player.
     */
    public void logoutHook() {
        for (Npc npc : portals) {
            getPlayer().getWorld().removeNPC(npc);
        }
        for (Npc npc : pests) {
            getPlayer().getWorld().removeNPC(npc);
        }
    }
    /**
     * A player who teleports off the island leaves the game, and its npcs with it.
     */
    public void stopWithTeleportHook() {
        logoutHook();
        getPlayer().getActionSender().sendMessage("You have left the game.");
    }
    /**
     * Same signature as the base getXPMultiplier(int skill), so it overrides it; only the
     * parameter name differs.
     */
    public int getXPMultiplier(int id) { throw new RuntimeException(); }
}
