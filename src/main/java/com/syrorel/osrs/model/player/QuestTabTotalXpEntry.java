package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The skills' experience added up.
 */
class QuestTabTotalXpEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabTotalXpEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The total is read at click time and can differ from the row until it refreshes.
        Dialogue.openChatboxMessage(player, "You have " + player.getSkills().getTotalXP() + " experience in all.");
    }

    @Override
    public String getUpdatedName() {
        return "Total XP";
    }

    @Override
    public String getUpdatedValue() {
        // The sum is recomputed from the skills on every refresh.
        return String.valueOf(player.getSkills().getTotalXP());
    }
}
