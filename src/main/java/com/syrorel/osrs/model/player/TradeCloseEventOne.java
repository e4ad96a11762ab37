package com.syrorel.osrs.model.player;

/**
 * A WidgetManager.CloseEvent whose execute has no effect.
 */
class TradeCloseEventOne extends WidgetManager.CloseEvent {

    /**
     * Creates a close event.
     */
    TradeCloseEventOne() {

    }

    @Override
    public void execute() {

    }

}
