/*
 * One callback a dialogue runs with the player, widget, component and option picked;
 * getDialogueEntries returns null by default.
 */
package com.syrorel.osrs.model.dialogue;

import com.syrorel.osrs.model.player.Player;

import java.util.List;

public interface DialogueScript {

    // Method for executing a script
    void execute(Player player, int widgetId, int componentId, int optionSelected);

    default List<DialogueEntry> getDialogueEntries(){
        return null;
    }
}
