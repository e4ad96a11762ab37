package com.syrorel.osrs.model.player;

/**
 * The value getter is inherited, so only name changes trigger a resend.
 * A click opens the key binding widget.
 */
class QuestTabKeyBindingsEntry extends WidgetManager.QuestTabEntry {

    private final Player player;

    QuestTabKeyBindingsEntry(Player player) {
        this.player = player;
    }

    @Override
    public void action() {
        // This opens the key binding interface through the options, not the chatbox.
        player.getWidgetManager().getOptions().sendKeyBindingInterface();
    }

    /**
     * The name is fixed, and the value comes from QuestTabEntry.
     */
    @Override
    public String getUpdatedName() {
        return "Key bindings";
    }
}
