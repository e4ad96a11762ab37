package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The npcs in the world.
 */
class WidgetManager$11 extends WidgetManager.QuestTabEntry {

    private final Player player;

    WidgetManager$11(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        Dialogue.openChatboxMessage(player, "There are " + Main.getWorld().getNPCs().size() + " npcs in the world.");
    }

    @Override
    public String getUpdatedName() {
        return "Npcs";
    }

    @Override
    public String getUpdatedValue() {
        return String.valueOf(Main.getWorld().getNPCs().size());
    }
}
