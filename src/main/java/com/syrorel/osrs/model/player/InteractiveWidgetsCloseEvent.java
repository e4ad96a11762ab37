/*
 * A close event whose execute always throws a RuntimeException.
 */
package com.syrorel.osrs.model.player;

class InteractiveWidgetsCloseEvent extends WidgetManager.CloseEvent {
    @Override
    public void execute() {
        throw new RuntimeException();
    }
}
