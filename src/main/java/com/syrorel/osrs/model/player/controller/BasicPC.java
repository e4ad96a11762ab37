package com.syrorel.osrs.model.player.controller;

import com.syrorel.osrs.model.Entity;

/**
 * A player controller that overrides only entity binding, stop, death and logout. Each body here
 * but stop's sets up or applies the base rules; stop throws RuntimeException when called. It is
 * the controller of a player under no other area's rules.
 */
public class BasicPC extends PController
{
    public void setEntityHook(Entity entity) {
        // The base rules need nothing bound.
    }
    public void stopHook() { throw new RuntimeException(); }
    /**
     * The items not kept drop for the killer; a player who dies in the fight cave loses nothing but
     * the cave.
     */
    public void applyDeadHook() {
        if (getPlayer().getCombat().getTzHaar().getFightCave()) {
            getPlayer().getCombat().getTzHaar().exitFightCave();
        } else {
            getPlayer().getCombat().dropAllItems();
        }
    }
    public void logoutHook() {
        // The base rules keep the player where it is.
    }
}
