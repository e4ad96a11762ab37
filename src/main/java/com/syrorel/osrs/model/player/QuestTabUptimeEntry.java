package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * How long the world has run.
 */
class QuestTabUptimeEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabUptimeEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The click reports getTotalTicks, while the row shows getUptime, so the two are read from
        // different calls.
        Dialogue.openChatboxMessage(player, "The world has run " + Main.getWorld().getTotalTicks() + " ticks since it started.");
    }

    @Override
    public String getUpdatedName() {
        return "Uptime";
    }

    @Override
    public String getUpdatedValue() {
        // The row shows whatever getUptime returns.
        return String.valueOf(Main.getWorld().getUptime());
    }
}
