package com.syrorel.osrs.model.player;

import java.util.List;

/**
 * A slayer task belonging to a slayer master.
 */
public class SlayerTask {

    private final String name;
    private final int minAmount;
    private final int maxAmount;
    private final int weight;
    private final List<Integer> ids;

    /**
     * A task of killing between the least and the most of the npcs of the ids, drawn by its
     * weight among its master's tasks.
     */
    public SlayerTask(String name, int minAmount, int maxAmount, int weight, Integer... ids) {
        this.name = name;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.weight = weight;
        this.ids = List.of(ids);
    }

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
        return name;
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
        return minAmount;
    }

    /**
     * Gets the max amount required for the tasks.
     *
     * @return the max amount required.
     */
    public int getMaxAmount() {
        return maxAmount;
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
        return weight;
    }

    /**
     * The npc ids associated with the strict name.
     *
     * @return the list of ids.
     */
    public List<Integer> getIds() {
        return ids;
    }

}
