package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.map.MapItem;

/**
 * A player controller that also overrides map item drops, variables, ticks and instance
 * assignment.
 */
public class BossInstancePC extends PController
{
    /**
     * Returns a MapItem, so an override can hand back a different item from the one it was given.
     */
    public MapItem addMapItemHook(MapItem item) { throw new RuntimeException(); }
    public void setEntityHook(Entity entity) { throw new RuntimeException(); }
    public void stopHook() { throw new RuntimeException(); }
    public Object getVariableHook(String key) { throw new RuntimeException(); }
    public void tickHook() { throw new RuntimeException(); }
    /**
     * Takes the generic Controller type, so any controller can be passed in as the instance.
     */
    public void setInstanceHook(Controller instance) { throw new RuntimeException(); }
    public void applyDeadHook() { throw new RuntimeException(); }
    public void logoutHook() { throw new RuntimeException(); }
}
