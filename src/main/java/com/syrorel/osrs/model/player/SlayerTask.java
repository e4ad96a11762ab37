package com.syrorel.osrs.model.player;

import java.util.List;

/**
 * A slayer task belonging to a slayer master.
 */
public class SlayerTask {

    /**
     * The task config.
     *
     * @return the config.
     */
    public int getConfig() {
        return 0;
    }

    /**
     * The task name.
     *
     * @return the task name.
     */
    public String getName() {
        return null;
    }

    /**
     * The location of the slayer task.
     *
     * @return the location.
     */
    public String getLocation() {
        return null;
    }

    /**
     * Gets the slayer teleports.
     *
     * @return the slayer location teleports.
     */
    public SlayerTeleport[] getSlayerTeleports() {
        return null;
    }

    /**
     * Gets the min amount required for the tasks.
     *
     * @return the min amount required.
     */
    public int getMinAmount() {
        // Both bounds are 0, so an amount drawn between min and max is 0.
        return 0;
    }

    /**
     * Gets the max amount required for the tasks.
     *
     * @return the max amount required.
     */
    public int getMaxAmount() {
        return 0;
    }

    /**
     * Gets the slayer level required to assign.
     *
     * @return the required level.
     */
    public int getSlayerLevelRequired() {
        return 0;
    }

    /**
     * The weight of the task.
     *
     * @return the weight.
     */
    public int getWeight() {
        // A weight of 0 gives this task no share in a weighted draw.
        return 0;
    }

    /**
     * The npc ids associated with the strict name.
     *
     * @return the list of ids.
     */
    public List<Integer> getIds() {
        // Null rather than an empty list, so calling contains on it throws NullPointerException.
        return null;
    }

}
