package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;

/**
 * A player controller with per-tick logic, a prayer restriction and monster selection.
 */
public class DreamMentorPC extends PController
{
    /**
     * The object of data/map_objects.txt that starts the dream; Cyrisus's fears, fought in turn;
     * where the dream is, and where the player wakes.
     */
    public static final int ENTRANCE_ID = 3100;
    public static final int[] MONSTERS = { 135, 136, 137, 138 };
    public static final Tile DREAM = new Tile(1824, 5150, 2), EXIT = new Tile(3248, 3213, 0);

    private int stage = -1;
    private int monsterId;
    private Npc monster;

    /**
     * The first fear attacks.
     */
    public void setEntityHook(Entity entity) {
        setExitTile(EXIT);
        getPlayer().getMovement().teleport(DREAM);
        chooseNextMonsterId();
        monster = spawnAttacker(monsterId, new Tile(DREAM.getX() + 2, DREAM.getY(), DREAM.getPlane()));
    }
    /**
     * Each fear killed brings the next; with the last, the dream is won and the player wakes.
     */
    public void tickHook() {
        if (monster == null || !removeDead(monster)) {
            return;
        }
        chooseNextMonsterId();
        if (monsterId != -1) {
            monster = spawnAttacker(monsterId, new Tile(DREAM.getX() + 2, DREAM.getY(), DREAM.getPlane()));
            return;
        }
        monster = null;
        getPlayer().getCombat().setDreamMentor(true);
        getPlayer().getActionSender().sendMessage("You have defeated Cyrisus's fears.");
        leave(EXIT);
    }
    /**
     * A death in the dream wakes the player, who loses nothing.
     */
    public void applyDeadHook() {
        logoutHook();
        getPlayer().setController(new BasicPC());
    }
    /**
     * The fear goes with the player.
     */
    public void logoutHook() {
        if (monster != null) {
            getPlayer().getWorld().removeNPC(monster);
        }
    }
    public boolean canActivatePrayerHook(int id) { throw new RuntimeException(); }
    /**
     * Public and not declared in PController, so callers need a DreamMentorPC reference to reach
     * it.
     */
    public void chooseNextMonsterId() {
        monsterId = ++stage < MONSTERS.length ? MONSTERS[stage] : -1;
    }
}
