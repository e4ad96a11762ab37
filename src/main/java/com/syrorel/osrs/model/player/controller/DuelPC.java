package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.player.Player;

/**
 * A player controller that overrides consumables, equipment, prayer, special attack, movement and
 * the widget, player and map object options.
 */
public class DuelPC extends PController
{
    public void setEntityHook(Entity entity) { throw new RuntimeException(); }
    public void stopHook() { throw new RuntimeException(); }
    public void tickHook() { throw new RuntimeException(); }
    /**
     * Overrides applyDead directly rather than applyDeadHook.
     */
    public void applyDead() { throw new RuntimeException(); }
    public boolean canTeleportHook(Tile tile, int animation, boolean itemTeleport) { throw new RuntimeException(); }
    public boolean canEatHook(int itemId) { throw new RuntimeException(); }
    public boolean canDrinkHook(int itemId) { throw new RuntimeException(); }
    public boolean canEquipHook(int itemId, int requestedSlot) { throw new RuntimeException(); }
    /**
     * Overrides the base unequip, which is not final.
     */
    public void unequip(int slot) { throw new RuntimeException(); }
    public boolean canActivatePrayerHook(int id) { throw new RuntimeException(); }
    public boolean canAttackPlayer(Player target, boolean forceMultiWay, Hit.Type combatType) { throw new RuntimeException(); }
    public boolean canActivateSpecialAttackHook() { throw new RuntimeException(); }
    public boolean widgetHook(int interfaceId, int component, int slot, int itemId, int opcode) { throw new RuntimeException(); }
    public boolean movementHook(int squareX, int squareY, int base, int type) { throw new RuntimeException(); }
    public boolean playerOptionHook(int option, Player player) { throw new RuntimeException(); }
    public boolean mapObjectOptionHook(int option, MapObject object) { throw new RuntimeException(); }
    /**
     * The finished flag lets a caller tell a completed exit apart from any other exit.
     */
    public void exit(boolean finished) { throw new RuntimeException(); }
    /**
     * Public and not declared in PController, so callers need a DuelPC reference to reach it.
     */
    public void randomExitTeleport() { throw new RuntimeException(); }
}
