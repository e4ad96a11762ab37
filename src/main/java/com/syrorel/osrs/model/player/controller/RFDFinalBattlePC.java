package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PCombat;

/**
 * A player controller with per-tick logic, a prayer restriction and monster selection.
 */
public class RFDFinalBattlePC extends PController
{
    /**
     * The portal of data/map_objects.txt to the battle; its monsters, fought in turn from the first
     * not yet beaten (Agrith-Na-Na, Flambeed, Karamel, Dessourt, the Gelatinnoth Mother and the
     * Culinaromancer); where the battle is, and where the player leaves to.
     */
    public static final int ENTRANCE_ID = 3110;
    public static final int[] MONSTERS = { 130, 131, 112, 132, 133, 134 };
    public static final Tile BATTLE = new Tile(1899, 5356, 2), EXIT = new Tile(3250, 3213, 0);

    private int monsterId;
    private Npc monster;

    /**
     * The next monster not yet beaten attacks, or the player is told the battle is won.
     */
    public void setEntityHook(Entity entity) {
        setExitTile(EXIT);
        getPlayer().getMovement().teleport(BATTLE);
        nextMonster();
    }
    /**
     * Each monster killed counts, and brings the next.
     */
    public void tickHook() {
        if (monster != null && removeDead(monster)) {
            final PCombat combat = getPlayer().getCombat();
            combat.setRecipeForDisasterStage(combat.getRecipeForDisasterStage() + 1);
            nextMonster();
        }
    }
    /**
     * A death ends the battle, which goes on from the same monster next time.
     */
    public void applyDeadHook() {
        logoutHook();
        getPlayer().setController(new BasicPC());
    }
    /**
     * The monster goes with the player.
     */
    public void logoutHook() {
        if (monster != null) {
            getPlayer().getWorld().removeNPC(monster);
        }
    }
    public boolean canActivatePrayerHook(int id) { throw new RuntimeException(); }
    /**
     * Public and not declared in PController, so callers need an RFDFinalBattlePC reference to
     * reach it.
     */
    public void chooseNextMonsterId() {
        final int stage = getPlayer().getCombat().getRecipeForDisasterStage();
        monsterId = stage < MONSTERS.length ? MONSTERS[stage] : -1;
    }

    /**
     * The next monster fights, or with none left the player leaves the battle won.
     */
    private void nextMonster() {
        chooseNextMonsterId();
        if (monsterId != -1) {
            monster = spawnAttacker(monsterId, new Tile(BATTLE.getX() + 2, BATTLE.getY(), BATTLE.getPlane()));
            return;
        }
        monster = null;
        getPlayer().getActionSender().sendMessage("You have defeated the Culinaromancer.");
        leave(EXIT);
    }
}
