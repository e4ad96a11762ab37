package com.syrorel.osrs.model.player;

/**
 * A slayer master.
 */
public class SlayerMaster {

    /**
     * The wilderness task master.
     */
    public static final String WILDERNESS_MASTER = "krystilia";

    /**
     * The number of points for boss tasks.
     */
    public static final int BOSS_POINTS = 100;

    /**
     * All the slayer master names.
     */
    public static String[] SLAYER_MASTERS;

    /**
     * Checks if the task is reachable by slayer master.
     *
     * @param taskName    The task to check.
     * @param combatLevel The players combat level.
     * @return True if the task can be assigned.
     */
    public boolean isTask(String taskName, int combatLevel) {
        // No task name or combat level makes a task assignable, and a null taskName also gives
        // false.
        return false;

    }

    /**
     * Gets the task location for a selected task.
     *
     * @param index The task to get.
     * @return The task location.
     */
    public String getTaskLocation(int index) {
        // Null for any index, negative included.
        return null;
    }

    /**
     * Gets the task teleports for a selected task.
     *
     * @param index The task to get.
     * @return The task teleports.
     */
    public SlayerTeleport[] getTaskTeleports(int index) {
        // Null rather than an empty array, so a for-each over the result throws
        // NullPointerException.
        return null;
    }

    /**
     * Sets the weights of the slayer master.
     */
    public void setWeights() {

    }

    /**
     * Gets the slayer master name.
     *
     * @return The slayer masters name.
     */
    public String getName() {
        return null;
    }

    /**
     * Gets the combat level required for the slayer master.
     *
     * @return The combat level required.
     */
    public int getCombatLevelRequired() {
        // Both level requirements give 0, so no player is refused by level.
        return 0;
    }

    /**
     * Gets the slayer level required for the slayer master.
     *
     * @return The slayer level required.
     */
    public int getSlayerLevelRequired() {
        return 0;
    }

    /**
     * Gets the points.
     *
     * @return The points.
     */
    public int getPoints() {
        return 0;
    }

    /**
     * Sets the task assignment.
     *
     * @param player The player instance.
     */
    public static void setAssignment(Player player) {

    }

    /**
     * Sets the task assignment for the current assigned slayer master.
     *
     * @param player      The player instance.
     * @param taskMaster The task master for the assignment.
     */
    public static void setAssignment(Player player, String taskMaster) {

    }

    /**
     * Sets the boss task assignment.
     *
     * @param player The player instance.
     */
    public static void setBossAssignment(Player player) {

    }

    /**
     * Gets a task master.
     *
     * @param name The name to get.
     * @return The task master null if not found.
     */
    public static SlayerMaster getSlayerMaster(String name) {
        // Null for every name, so callers must check the result before use.
        return null;
    }

    /**
     * Gets a boss task.
     *
     * @param name The name to get.
     * @return The boss task null if not found.
     */
    public static BossSlayerTask getBossTask(String name) {
        // Null for every name, as with getSlayerMaster.
        return null;
    }

    /**
     * Loads slayer data.
     */
    public static void init() {

    }

}
