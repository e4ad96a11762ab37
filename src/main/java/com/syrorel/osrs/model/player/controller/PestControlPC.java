package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;

/**
 * A player controller with per-tick logic, teleport-stop handling and an XP multiplier override.
 */
public class PestControlPC extends PController
{
    public void setEntityHook(Entity entity) { throw new RuntimeException(); }
    public void stopHook() { throw new RuntimeException(); }
    public void tickHook() { throw new RuntimeException(); }
    public void logoutHook() { throw new RuntimeException(); }
    public void stopWithTeleportHook() { throw new RuntimeException(); }
    /**
     * Same signature as the base getXPMultiplier(int skill), so it overrides it; only the
     * parameter name differs.
     */
    public int getXPMultiplier(int id) { throw new RuntimeException(); }
}
