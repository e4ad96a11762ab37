package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The kills a death.
 */
class QuestTabKdrEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabKdrEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        Dialogue.openChatboxMessage(player, "You have killed " + player.getCombat().getKills() + " and died " + player.getCombat().getDeaths() + " times.");
    }

    @Override
    public String getUpdatedName() {
        return "KDR";
    }

    @Override
    public String getUpdatedValue() {
        // This always shows two decimals, so 1.5 shows as 1.50. String.format uses the default
        // locale's decimal mark.
        return String.format("%.2f", player.getCombat().getKDR());
    }
}
