package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The times this player has died.
 */
class QuestTabDeathsEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabDeathsEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The count is read at click time, so it can differ from the row until the next refresh.
        Dialogue.openChatboxMessage(player, "You have died " + player.getCombat().getDeaths() + " times.");
    }

    @Override
    public String getUpdatedName() {
        return "Deaths";
    }

    @Override
    public String getUpdatedValue() {
        // The count is shown with no formatting.
        return String.valueOf(player.getCombat().getDeaths());
    }
}
