package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.player.Duel;
import com.syrorel.osrs.model.player.Player;

/**
 * A player controller that overrides consumables, equipment, prayer, special attack, movement and
 * the widget, player and map object options.
 */
public class DuelPC extends PController
{
    /**
     * Where the duel is fought, and the tile near which the players leave the arena.
     */
    public static final Tile ARENA = new Tile(3345, 3251, 0), EXIT = new Tile(3360, 3270, 0);
    /**
     * The ticks of the count down before the fight.
     */
    public static final int COUNT_DOWN = 8;

    private int countDown;

    /**
     * The count down starts.
     */
    public void setEntityHook(Entity entity) {
        countDown = COUNT_DOWN;
    }
    public void stopHook() { throw new RuntimeException(); }
    /**
     * The player counts 3, 2, 1, then "FIGHT!".
     */
    public void tickHook() {
        if (countDown > 0 && --countDown % 2 == 0) {
            getPlayer().setForceMessage(countDown == 0 ? "FIGHT!" : Integer.toString(countDown / 2));
        }
    }
    /**
     * Overrides applyDead directly rather than applyDeadHook.
     */
    public void applyDead() {
        // The opponent wins; the loser keeps its items and leaves the arena too.
        final Duel duel = getPlayer().getDuel();
        duel.getOpponent().getDuel().victory();
        duel.sendComplete(false);
        exit(true);
    }
    /**
     * A fighter can't teleport out of the duel.
     */
    public boolean canTeleportHook(Tile tile, int animation, boolean itemTeleport) {
        getPlayer().getActionSender().sendMessage("You can't teleport during a duel.");
        return false;
    }
    public boolean canEatHook(int itemId) {
        return allowed(Duel.Rule.NO_FOOD, "Food has been disabled for this duel!");
    }
    public boolean canDrinkHook(int itemId) {
        return allowed(Duel.Rule.NO_DRINKS, "Drinks have been disabled for this duel!");
    }
    public boolean canEquipHook(int itemId, int requestedSlot) { throw new RuntimeException(); }
    /**
     * Overrides the base unequip, which is not final.
     */
    public void unequip(int slot) { throw new RuntimeException(); }
    public boolean canActivatePrayerHook(int id) { throw new RuntimeException(); }
    /**
     * Only the opponent, once the count down is over.
     */
    public boolean canAttackPlayer(Player target, boolean forceMultiWay, Hit.Type combatType) {
        if (target != getPlayer().getDuel().getOpponent()) {
            getPlayer().getActionSender().sendMessage("You can only attack your opponent.");
            return false;
        }
        if (countDown > 0) {
            getPlayer().getActionSender().sendMessage("The duel hasn't started yet!");
            return false;
        }
        return true;
    }
    public boolean canActivateSpecialAttackHook() {
        return allowed(Duel.Rule.NO_SPECIAL_ATTACK, "Special attacks have been disabled for this duel!");
    }
    public boolean widgetHook(int interfaceId, int component, int slot, int itemId, int opcode) { throw new RuntimeException(); }
    public boolean movementHook(int squareX, int squareY, int base, int type) {
        return allowed(Duel.Rule.NO_MOVEMENT, "Movement has been disabled for this duel!");
    }
    public boolean playerOptionHook(int option, Player player) { throw new RuntimeException(); }
    public boolean mapObjectOptionHook(int option, MapObject object) { throw new RuntimeException(); }
    /**
     * The finished flag lets a caller tell a completed exit apart from any other exit.
     */
    public void exit(boolean finished) {
        // Full hitpoints, out of the arena, and under the base rules again.
        final Player player = getPlayer();
        player.getCombat().clear(false);
        player.clearHitCount();
        player.setHitpoints(player.getMaxHitpoints());
        randomExitTeleport();
        player.setController(new BasicPC());
        player.getDuel().reset();
    }
    /**
     * Public and not declared in PController, so callers need a DuelPC reference to reach it.
     */
    public void randomExitTeleport() {
        getPlayer().getMovement().teleport(new Tile(EXIT.getX() + (int) (Math.random() * 4), EXIT.getY() + (int) (Math.random() * 4), EXIT.getPlane()));
    }

    /**
     * If the rule is off; else the player is told so.
     */
    private boolean allowed(Duel.Rule rule, String message) {
        if (getPlayer().getDuel().ruleSelected(rule)) {
            getPlayer().getActionSender().sendMessage(message);
            return false;
        }
        return true;
    }
}
