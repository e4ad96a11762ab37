package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The kills since the last death.
 */
class QuestTabKillingSpreeEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabKillingSpreeEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The spree is read at click time and can differ from the row until it refreshes.
        Dialogue.openChatboxMessage(player, "You have killed " + player.getCombat().getKillingSpree() + " players since you last died.");
    }

    @Override
    public String getUpdatedName() {
        return "Killing spree";
    }

    @Override
    public String getUpdatedValue() {
        // The count is shown with no formatting.
        return String.valueOf(player.getCombat().getKillingSpree());
    }
}
