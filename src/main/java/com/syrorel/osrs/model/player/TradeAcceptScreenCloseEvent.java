package com.syrorel.osrs.model.player;

/**
 * The WidgetManager.CloseEvent of a player's second trade screen: closing it declines the trade.
 */
class TradeAcceptScreenCloseEvent extends WidgetManager.CloseEvent {

    /**
     * This is null when built with the no-argument constructor, and execute needs it set.
     */
    private Player player;

    /**
     * Creates a close event.
     */
    TradeAcceptScreenCloseEvent() {

    }

    /**
     * Creates the close event of a player's second trade screen.
     */
    TradeAcceptScreenCloseEvent(Player player) {
        this.player = player;
    }

    @Override
    public void execute() {
        // Closing the screen declines the trade, unless the trade has moved past this screen.
        final Trade trade = player.getWidgetManager().getTrade();
        final int status = trade.getStatus();
        // Any other status, including the first screen's, leaves the trade as it is.
        if (status == Trade.STATUS_SCREEN_2 || status == Trade.STATUS_ACCEPT_2) {
            trade.close(false);
        }
    }

}
