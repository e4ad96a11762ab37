package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The players this player has killed.
 */
class QuestTabKillsEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabKillsEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The kills are read at click time, and the row updates only on refresh.
        Dialogue.openChatboxMessage(player, "You have killed " + player.getCombat().getKills() + " players.");
    }

    @Override
    public String getUpdatedName() {
        return "Kills";
    }

    @Override
    public String getUpdatedValue() {
        // The count is shown with no formatting.
        return String.valueOf(player.getCombat().getKills());
    }
}
