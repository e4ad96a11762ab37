package com.syrorel.osrs.model.player;

/**
 * Runs when the XP drops setup closes: the drops are shown again with the settings chosen.
 */
class XPDrops$1 extends WidgetManager.CloseEvent {

    private final XPDrops xpDrops;

    XPDrops$1(XPDrops xpDrops) {
        this.xpDrops = xpDrops;
    }

    @Override
    public void execute() {
        xpDrops.open();
    }
}
