package com.syrorel.osrs.model.player;

/**
 * Without an action override, clicking this row does nothing.
 * The player's rank.
 */
class WidgetManager$13 extends WidgetManager.QuestTabEntry {

    private static final String[] RANK_NAMES = { "Player", "Moderator", "Administrator", "Owner" };

    private final Player player;

    WidgetManager$13(Player player) {
        this.player = player;
    }

    @Override
    public String getUpdatedName() {
        return "Rank";
    }

    @Override
    public String getUpdatedValue() {
        return RANK_NAMES[player.getRank()];
    }
}
