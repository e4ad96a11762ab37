package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;

import java.util.stream.Collectors;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The staff in the world; a click lists them.
 */
class QuestTabStaffOnlineEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabStaffOnlineEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // The list is taken at click time, so its length can differ from the row's count.
        Dialogue.openScroll(player, "Staff online", Main.getWorld().getStaffPlayers().stream().map(Player::getUsername).collect(Collectors.toList()));
    }

    @Override
    public String getUpdatedName() {
        return "Staff online";
    }

    @Override
    public String getUpdatedValue() {
        // This counts the staff list fresh on each refresh.
        return String.valueOf(Main.getWorld().getStaffPlayers().size());
    }
}
