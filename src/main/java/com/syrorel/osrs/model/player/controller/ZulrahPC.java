package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;

/**
 * A player controller that overrides entity binding, ticks, death and logout.
 */
public class ZulrahPC extends PController
{
    public void setEntityHook(Entity entity) { throw new RuntimeException(); }
    public void tickHook() { throw new RuntimeException(); }
    public void applyDeadHook() { throw new RuntimeException(); }
    public void logoutHook() { throw new RuntimeException(); }
}
