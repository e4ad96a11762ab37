package com.syrorel.osrs.model.player;

/**
 * Package-private close hook that overrides only execute from CloseEvent.
 */
class OptionsCloseEvent extends WidgetManager.CloseEvent {

    @Override
    public void execute() {
        throw new RuntimeException();
    }
}
