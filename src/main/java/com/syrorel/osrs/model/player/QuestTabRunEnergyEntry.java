package com.syrorel.osrs.model.player;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 * The run energy; a click turns run on or off.
 */
class QuestTabRunEnergyEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabRunEnergyEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // This flips running either way, and the click never checks energy.
        player.getMovement().setRunning(!player.getMovement().isRunning());
    }

    @Override
    public String getUpdatedName() {
        return "Run energy";
    }

    @Override
    public String getUpdatedValue() {
        // Energy is kept in hundredths, and integer division drops the rest: 6450 shows as 64%.
        return player.getMovement().getEnergy() / 100 + "%";
    }
}
