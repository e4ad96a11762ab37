package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;

import java.util.stream.Collectors;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The players in the world; a click lists them.
 */
class QuestTabPlayersOnlineEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabPlayersOnlineEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // This lists usernames in the order the world's player list gives.
        Dialogue.openScroll(player, "Players online", Main.getWorld().getPlayers().stream().map(Player::getUsername).collect(Collectors.toList()));
    }

    @Override
    public String getUpdatedName() {
        return "Players online";
    }

    @Override
    public String getUpdatedValue() {
        // The row uses getPlayerCount while the click lists getPlayers, and the two are read at
        // different moments.
        return String.valueOf(Main.getWorld().getPlayerCount());
    }
}
