package com.syrorel.osrs.model.player;

/**
 * Package-private close hook that overrides only execute from CloseEvent.
 * When the key binding or advanced options widget closes, no slot stays chosen for the next key.
 */
class OptionsCloseEvent extends WidgetManager.CloseEvent {

    private final Options options;

    OptionsCloseEvent(final Options options) {
        this.options = options;
    }

    @Override
    public void execute() {
        options.clearKeyBindingSlot();
    }
}
