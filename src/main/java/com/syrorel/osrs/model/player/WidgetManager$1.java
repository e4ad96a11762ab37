package com.syrorel.osrs.model.player;

/**
 * A close event, run by removeInteractiveWidgets after the overlays close.
 */
class WidgetManager$1 extends WidgetManager.CloseEvent {
    @Override
    public void execute() {
        throw new RuntimeException();
    }
}
