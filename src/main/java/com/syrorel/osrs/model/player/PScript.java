package com.syrorel.osrs.model.player;

import java.util.Map;

public interface PScript {

    /**
     * Loads saved data for a script
     */
    default void load(Map<String, Object> data) {}

    /**
     * Saves data for the script
     */
    default boolean save(Map<String, Object> data) {
        // A script with no save override inherits true, so only overriding scripts can report
        // false.
        return true;
    }

    /**
     * Removes data assigned to this script
     */
    default void discard() {}

    /**
     * Called when the player logs in
     */
    default void login() {}

    /**
     * Called when the player logs out
     */
    default void logout() {}

    /**
     * By default every id reports 0, and the default change method below discards the amount.
     */
    default int getVirtualCurrency(String id) {
        return 0;
    }

    default void changeVirtualCurrency(String id, int amount) {}

    /**
     * Restores the values for this player
     */
    default void restore() {}

    /**
     * Called every cycle
     */
    default void tick() {}
}
