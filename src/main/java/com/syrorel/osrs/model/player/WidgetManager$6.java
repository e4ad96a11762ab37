/*
 * A quest tab row whose name and value getters both throw a RuntimeException when read.
 */
package com.syrorel.osrs.model.player;

class WidgetManager$6 extends WidgetManager.QuestTabEntry {
    @Override
    public String getUpdatedName() {
        throw new RuntimeException();
    }

    @Override
    public String getUpdatedValue() {
        throw new RuntimeException();
    }
}
