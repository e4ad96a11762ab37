package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;

/**
 * A player controller that overrides only entity binding, stop, death and logout. Each body here
 * throws RuntimeException when called.
 */
public class BasicPC extends PController
{
    public void setEntityHook(Entity entity) { throw new RuntimeException(); }
    public void stopHook() { throw new RuntimeException(); }
    public void applyDeadHook() { throw new RuntimeException(); }
    public void logoutHook() { throw new RuntimeException(); }
}
