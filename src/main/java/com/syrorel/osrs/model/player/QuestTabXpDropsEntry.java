package com.syrorel.osrs.model.player;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * If XP drops show; a click shows or hides them.
 */
class QuestTabXpDropsEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabXpDropsEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // Each click switches showing, so repeated clicks alternate.
        player.getWidgetManager().getXPDrops().switchShow();
    }

    @Override
    public String getUpdatedName() {
        return "XP drops";
    }

    @Override
    public String getUpdatedValue() {
        // The row follows the same flag that the click switches.
        return player.getWidgetManager().getXPDrops().show() ? "On" : "Off";
    }
}
