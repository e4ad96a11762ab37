package com.syrorel.osrs.model.player;

class XPDrops$1 extends WidgetManager.CloseEvent {
    @Override
    public void execute() {
        throw new RuntimeException();
    }
}
