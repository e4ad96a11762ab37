package com.syrorel.osrs.model.player;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * If the world map is open; a click opens or closes it.
 */
class QuestTabWorldMapEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabWorldMapEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // Each click switches the map state, so repeated clicks alternate.
        player.getWidgetManager().changeWorldMapState();
    }

    @Override
    public String getUpdatedName() {
        return "World map";
    }

    @Override
    public String getUpdatedValue() {
        // The row shows Open only while the overlay id is 38, and any other overlay shows Closed.
        return player.getWidgetManager().getOverlay() == 38 ? "Open" : "Closed";
    }
}
