package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent whose execute has no effect.
 */
class TradeCloseEventTwo extends WidgetManager.CloseEvent {

    /**
     * Creates a close event.
     */
    TradeCloseEventTwo() {

    }

    @Override
    public void execute() {

    }

}
