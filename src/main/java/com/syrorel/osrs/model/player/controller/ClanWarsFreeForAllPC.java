package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.player.Player;

/**
 * A player controller that overrides combat, teleport, player option and map object rules.
 */
public class ClanWarsFreeForAllPC extends PController
{
    public void setEntityHook(Entity entity) { throw new RuntimeException(); }
    public void stopHook() { throw new RuntimeException(); }
    public Object getVariableHook(String key) { throw new RuntimeException(); }
    public void instanceHook() { throw new RuntimeException(); }
    /**
     * Overrides applyDead directly rather than applyDeadHook.
     */
    public void applyDead() { throw new RuntimeException(); }
    public boolean inMultiCombatHook() { throw new RuntimeException(); }
    public boolean canTeleportHook(Tile tile, int animation, boolean itemTeleport) { throw new RuntimeException(); }
    /**
     * Its signature matches the base canAttackPlayer, so it replaces the base check for players.
     */
    public boolean canAttackPlayer(Player target, boolean forceMultiCombat, Hit.Type combatType) { throw new RuntimeException(); }
    public boolean playerOptionHook(int select, Player target) { throw new RuntimeException(); }
    public boolean mapObjectOptionHook(int opcode, MapObject object) { throw new RuntimeException(); }
}
