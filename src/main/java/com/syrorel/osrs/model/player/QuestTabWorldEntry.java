package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The world's name and id; a click tells its mode.
 */
class QuestTabWorldEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabWorldEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The mode and revision are read from Main on each click.
        Dialogue.openChatboxMessage(player, "This is " + (Main.isEconomy() ? "an economy" : "a spawn") + " world, revision " + Main.getRevision() + ".");
    }

    @Override
    public String getUpdatedName() {
        return "World";
    }

    @Override
    public String getUpdatedValue() {
        // This shows Main's name and then the world id, joined by one space.
        return Main.getName() + " " + Main.getWorld().getId();
    }
}
