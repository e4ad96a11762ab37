/*
 * A widget close event whose execute does nothing when its screen closes.
 */
package com.syrorel.osrs.model.player;

class SmithingCloseEventTwo extends WidgetManager.CloseEvent {

    /**
     * Creates a close event.
     */
    SmithingCloseEventTwo() {

    }

    @Override
    public void execute() {

    }

}
