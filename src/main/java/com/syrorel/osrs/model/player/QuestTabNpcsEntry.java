package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The npcs in the world.
 */
class QuestTabNpcsEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabNpcsEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // Npcs are counted at click time, while the row shows the count from its last refresh.
        Dialogue.openChatboxMessage(player, "There are " + Main.getWorld().getNPCs().size() + " npcs in the world.");
    }

    @Override
    public String getUpdatedName() {
        return "Npcs";
    }

    @Override
    public String getUpdatedValue() {
        // This counts every npc in the world's list, not only those near the player.
        return String.valueOf(Main.getWorld().getNPCs().size());
    }
}
