package com.syrorel.osrs.model.player;

/**
 * The value getter is inherited, so only name changes trigger a resend.
 */
class WidgetManager$12 extends WidgetManager.QuestTabEntry {
    @Override
    public void action() {
        throw new RuntimeException();
    }

    @Override
    public String getUpdatedName() {
        throw new RuntimeException();
    }
}
