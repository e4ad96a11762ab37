/*
 * A widget close event whose execute does nothing when its screen closes.
 */
package com.syrorel.osrs.model.player;

class SmithingCloseEventThree extends WidgetManager.CloseEvent {

    /**
     * Creates a close event.
     */
    SmithingCloseEventThree() {

    }

    @Override
    public void execute() {

    }

}
