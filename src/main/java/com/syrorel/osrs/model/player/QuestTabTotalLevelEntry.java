package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The skills' levels added up.
 */
class QuestTabTotalLevelEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabTotalLevelEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The total is read at click time and can differ from the row until it refreshes.
        Dialogue.openChatboxMessage(player, "Your skills' levels add up to " + player.getSkills().getTotalLevel() + ".");
    }

    @Override
    public String getUpdatedName() {
        return "Total level";
    }

    @Override
    public String getUpdatedValue() {
        // The sum is recomputed from the skills on every refresh.
        return String.valueOf(player.getSkills().getTotalLevel());
    }
}
