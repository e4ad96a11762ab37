package com.syrorel.osrs.model.dialogue;

import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.WidgetManager;

/**
 * Package-private, so only code in the dialogue package can create this close event.
 * When a dialogue opened with a script closes, its script no longer runs.
 */
class DialogueScriptCloseEvent extends WidgetManager.CloseEvent {

    private final Player player;

    DialogueScriptCloseEvent(Player player) {
        this.player = player;
    }

    @Override
    public void execute() {
        // Clears whatever script is set, even one set after this event was made.
        player.setDialogueScript(null);
    }
}
