package com.syrorel.osrs.model.player;

/**
 * Without an action override, clicking this row does nothing.
 * The player's rank.
 */
class QuestTabRankEntry extends WidgetManager.QuestTabEntry {

    private static final String[] RANK_NAMES = { "Player", "Moderator", "Administrator", "Owner" };

    private final Player player;

    QuestTabRankEntry(Player player) {
        this.player = player;
    }

    @Override
    public String getUpdatedName() {
        return "Rank";
    }

    @Override
    public String getUpdatedValue() {
        // The array is indexed by rank: 0 is Player through 3 Owner, matching Player's RANK
        // constants.
        return RANK_NAMES[player.getRank()];
    }
}
