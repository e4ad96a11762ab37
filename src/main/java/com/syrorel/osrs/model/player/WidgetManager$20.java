package com.syrorel.osrs.model.player;

/**
 * A quest tab row, refreshed by sendQuestText and clicked through questAction.
 */
class WidgetManager$20 extends WidgetManager.QuestTabEntry {
    @Override
    public void action() {
        throw new RuntimeException();
    }

    @Override
    public String getUpdatedName() {
        throw new RuntimeException();
    }

    @Override
    public String getUpdatedValue() {
        throw new RuntimeException();
    }
}
