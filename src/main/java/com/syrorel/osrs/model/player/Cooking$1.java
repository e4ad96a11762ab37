package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent owned by Cooking; execute is its close hook.
 */
class Cooking$1 extends WidgetManager.CloseEvent {

    @Override
    public void execute() {
        ;
    }

}
