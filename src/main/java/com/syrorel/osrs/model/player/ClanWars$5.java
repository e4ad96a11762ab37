package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent owned by ClanWars; execute is its close hook.
 */
class ClanWars$5 extends WidgetManager.CloseEvent {

    @Override
    public void execute() {
        ;
    }

}
