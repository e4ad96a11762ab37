package com.syrorel.osrs.model.player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A slayer master.
 */
public class SlayerMaster {

    /**
     * The slayer masters by their name in lower case: Turael, the master npc 114 of
     * data/npc_definitions.txt, gives chickens and men.
     */
    private static final Map<String, SlayerMaster> MASTERS = new HashMap<>();

    private final String name;
    private final int points;
    private final List<SlayerTask> tasks;

    /**
     * A master of the name, who gives the points for each task finished, and the tasks it gives.
     */
    public SlayerMaster(String name, int points, List<SlayerTask> tasks) {
        this.name = name;
        this.points = points;
        this.tasks = tasks;
    }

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
        return name;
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
        return points;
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
        // A task drawn by weight among the master's, in an amount between its least and most.
        final SlayerMaster master = getSlayerMaster(taskMaster);
        int roll = (int) (Math.random() * master.tasks.stream().mapToInt(SlayerTask::getWeight).sum());
        for (SlayerTask task : master.tasks) {
            roll -= task.getWeight();
            if (roll < 0) {
                player.getSkills().getSlayer().assign(task, task.getMinAmount()
                        + (int) (Math.random() * (task.getMaxAmount() - task.getMinAmount() + 1)), master.getName());
                return;
            }
        }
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
        return MASTERS.get(name.toLowerCase());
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
        MASTERS.put("turael", new SlayerMaster("Turael", 2, List.of(new SlayerTask("chickens", 2, 3, 1, 4),
                new SlayerTask("men", 2, 3, 1, 1, 2))));
    }

}
