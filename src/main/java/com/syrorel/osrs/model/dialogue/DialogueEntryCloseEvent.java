package com.syrorel.osrs.model.dialogue;

import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.WidgetManager;

/**
 * Package-private, so only code in the dialogue package can create this close event.
 * When the dialogue's widget closes, the player is in no dialogue entry.
 */
class DialogueEntryCloseEvent extends WidgetManager.CloseEvent {

    private final Player player;

    DialogueEntryCloseEvent(Player player) {
        this.player = player;
    }

    @Override
    public void execute() {
        // Clears whatever dialogue is set, even one set after this event was made.
        player.setDialogue(null);
    }
}
