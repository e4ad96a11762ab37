package com.syrorel.osrs.model.dialogue;

import com.syrorel.osrs.model.player.WidgetManager;

/**
 * Package-private, so only code in the dialogue package can create this close event.
 */
class DialogueCloseEvent2 extends WidgetManager.CloseEvent {
    @Override
    public void execute() {
        throw new RuntimeException();
    }
}
