/*
 * A quest tab row whose name getter throws a RuntimeException; its value stays the empty default.
 */
package com.syrorel.osrs.model.player;

class QuestTabNameOnlyEntry extends WidgetManager.QuestTabEntry {
    @Override
    public String getUpdatedName() {
        throw new RuntimeException();
    }
}
