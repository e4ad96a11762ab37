/*
 * A widget close event whose execute does nothing when its screen closes.
 */
package com.syrorel.osrs.model.player;

class SmithingCloseEventOne extends WidgetManager.CloseEvent {

    /**
     * Creates a close event.
     */
    SmithingCloseEventOne() {

    }

    @Override
    public void execute() {

    }

}
