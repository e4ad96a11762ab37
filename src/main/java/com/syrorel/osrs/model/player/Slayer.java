package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.npc.Npc;

import java.util.Map;

/**
 * Player slayer script.
 */
public class Slayer implements PScript {

    /**
     * The slayer reward unlocks.
     */
    public static final int
            MALEVOLENT_MASQUERADE = 0, KING_BLACK_BONNET = 1, UNHOLY_HELMET = 2, LIKE_A_BOSS = 3;
    /**
     * The unlock ids are spread over several declarations but form one run without gaps. Keep each
     * value unique, since isUnlocked, unlock and lock all take these ids.
     */
    public static final int
            SEEING_RED = 4, MITH_ME = 5, HOT_STUFF = 6, WATCH_BIRDIE = 7, BIGGER_BADDER = 8;
    public static final int
            DARK_MANTLE = 9, MORE_DARKNESS = 10, ANKOU_MUCH = 11, FIRE_DARKNESS = 12, PEDAL_METAL = 13;
    public static final int
            SPIRITUAL_FERVOUR = 14, AUGMENT_ABBIES = 15, DARK_HERE = 16, GREATER_CHALLENGE = 17, BLEED_DRY = 18;
    public static final int
            SMELL_LATER = 19, BIRDS_FEATHER = 20, MITH_YOU = 21, HORRORIFIC = 22, DUST_RETURN = 23;
    public static final int
            WYVERNOTHER_ONE = 24, GET_SMASHED = 25, NECHS_PLEASE = 26, KRACK_ON = 27, BROADER_FLETCHING = 28;
    public static final int
            REPTILE_RIPPED = 29, WYVERNOTHER_TWO = 30, CORPOREAL_BEAST = 31, GROTESQUE_GUARDIANS = 32;
    public static final int
            KALPHITE_KHAT = 33, UNDEAD_HEAD = 34, DULY_NOTED = 35, STOP_THE_WYVERN = 36, DOUBLE_TROUBLE = 37;
    /**
     * USE_MORE_HEAD is the highest id at 40, so a store indexed by unlock id needs 41 entries (0
     * to 40).
     */
    public static final int
            ADAMIND_SOME_MORE = 38, RUUUUUNE = 39, USE_MORE_HEAD = 40;

    /**
     * Creates the slayer script instance.
     *
     * @param player The player instance.
     */
    private final Player player;
    /**
     * The task, the kills of it left and the master who gave it; the points.
     */
    private SlayerTask task;
    private int amount;
    private String taskMaster;
    private int points;

    /**
     * Gives the player a task of an amount from a master.
     */
    void assign(SlayerTask task, int amount, String taskMaster) {
        this.task = task;
        this.amount = amount;
        this.taskMaster = taskMaster;
        player.getActionSender().sendMessage(taskMaster + " gives you a task to kill " + amount + " " + task.getName() + ".");
    }

    public Slayer(Player player) {
        this.player = player;
    }

    /**
     * Reads nothing from accountDetails, so no slayer state is restored when the account loads.
     */
    @Override
    public void load(Map<String, Object> accountDetails) {

    }

    @Override
    public boolean save(Map<String, Object> accountDetails) {
        // Reports success without writing to accountDetails, so saving through this script never
        // fails.
        return true;
    }

    @Override
    public void discard() {

    }

    @Override
    public int getVirtualCurrency(String context) {
        // Gives 0 for any context, null included. changeVirtualCurrency ignores its amount, so the
        // balance seen here never moves.
        return 0;
    }

    @Override
    public void changeVirtualCurrency(String context, int amount) {

    }

    @Override
    public void tick() {

    }

    /**
     * Sends the current assigned task to the player.
     */
    public void sendTask() {

    }

    /**
     * Checks if the npc counts towards the slayer task when killed.
     *
     * @param currentNpc The last npc player has attacked.
     */
    public void npcKilled(Npc currentNpc) {
        // A kill of the task's npc counts the task down; the last one gives the master's points.
        if (!isTask(currentNpc)) {
            return;
        }
        amount--;
        if (amount > 0) {
            player.getActionSender().sendMessage("You have " + amount + " " + task.getName() + " left to kill.");
            return;
        }
        points += SlayerMaster.getSlayerMaster(taskMaster).getPoints();
        task = null;
        player.getActionSender().sendMessage("You have completed your task! You now have " + points + " slayer points.");
    }

    /**
     * Checks if the npc counts towards the slayer task when killed.
     *
     * @param currentNpc The last npc player has attacked.
     */
    public void slayerNPCKilled(Npc currentNpc) {

    }

    /**
     * Checks if the npc counts towards the wilderness slayer task when killed.
     *
     * @param currentNpc The last npc player has attacked.
     */
    public void wildernessNPCKilled(Npc currentNpc) {

    }

    /**
     * Checks if the npc counts towards the boss slayer task when killed.
     *
     * @param currentNpc The last npc player has attacked.
     */
    public void bossNPCKilled(Npc currentNpc) {

    }

    /**
     * Checks if the npc counts towards the slayer task.
     *
     * @param npc          The npc.
     * @param inWilderness If player is in wilderness.
     * @return True if the npc counts towards the slayer task.
     */
    public boolean countsTowardTask(Npc npc, boolean inWilderness) {
        // False for every npc and either wilderness flag, so no kill counts toward a task.
        return false;
    }

    /**
     * Checks if the entity is the slayer task.
     *
     * @param entity The entity to check.
     * @return True if the entity is the slayer task.
     */
    public boolean isTask(Entity entity) {
        return task != null && entity instanceof Npc && task.getIds().contains(((Npc) entity).getId());
    }

    /**
     * Checks if the id is of the slayer task.
     *
     * @param id The id to check.
     * @return True if the id is of the slayer task.
     */
    public boolean isTask(int id) {
        // No id matches the task, negative ids included.
        return false;
    }

    /**
     * Checks if the entity is the wilderness slayer task.
     *
     * @param entity The entity to check.
     * @return True if the entity is the slayer task.
     */
    public boolean isWildernessTask(Entity entity) {
        // No entity matches the wilderness task.
        return false;
    }

    /**
     * Checks if the id is of the slayer wilderness task.
     *
     * @param id The id to check.
     * @return True if the id is of the slayer task.
     */
    public boolean isWildernessTask(int id) {
        return false;
    }

    /**
     * Checks if the entity is the boss slayer task.
     *
     * @param entity The entity to check.
     * @return True if the entity is the slayer task.
     */
    public boolean isBossTask(Entity entity) {
        // No entity matches the boss task.
        return false;
    }

    /**
     * Checks if the id is of the boss slayer task.
     *
     * @param id The id to check.
     * @return True if the id is of the slayer task.
     */
    public boolean isBossTask(int id) {
        return false;
    }

    /**
     * Checks if the entity is any type of task.
     *
     * @param entity The entity to check.
     * @return True if the entity is a slayer task.
     */
    public boolean isAnyTask(Entity entity) {
        // False for every entity, as isTask, isWildernessTask and isBossTask all give false.
        return false;
    }

    /**
     * Checks if the id is any type of task.
     *
     * @param id The id to check.
     * @return True if the id is any type of task.
     */
    public boolean isAnyTask(int id) {
        // False for every id, for the same reason as the entity overload.
        return false;
    }

    /**
     * Checks if the task is blocked.
     *
     * @param id The id to check.
     * @return True if the task is blocked.
     */
    public boolean isBlockedTask(int id) {
        // No task id counts as blocked.
        return false;
    }

    /**
     * Cancels the task.
     */
    public void cancelTask() {

    }

    /**
     * Cancels the wilderness task.
     */
    public void cancelWildernessTask() {

    }

    /**
     * Cancels the task and blocks task.
     */
    public void blockTask() {

    }

    /**
     * Unblocks a task.
     *
     * @param index The blocked task index.
     */
    public void unblockTask(int index) {

    }

    /**
     * Gets the size of the blocked task list.
     *
     * @return The blocked task list size.
     */
    public int getBlockedTasksSize() {
        // The size is 0, so a loop from 0 to this size over getBlockedTaskConfig runs no times.
        return 0;
    }

    /**
     * Gets the current slayer task location.
     *
     * @return The task location.
     */
    public String getTask() {
        // Gives null rather than an empty string, so callers that print or compare the location
        // must check for null first.
        return null;
    }

    /**
     * Gets the current wilderness slayer task location.
     *
     * @return The wilderness task location.
     */
    public String getWildernessTask() {
        // Null as well, with the same null check needed by callers.
        return null;
    }

    /**
     * Gets the current boss slayer task location.
     *
     * @return The boss task location.
     */
    public String getBossTask() {
        // Null as well, with the same null check needed by callers.
        return null;
    }

    /**
     * Opens the slayer rewards interface.
     */
    public void openRewards() {

    }

    public void sendRewardsConfigs() {

    }

    public boolean isUnlocked(int unlock) {
        // No id counts as unlocked, including ids outside 0 to 40.
        return false;
    }

    public void unlock(int unlock) {

    }

    /**
     * The amount has no effect, and isUnlocked stays false afterwards.
     */
    public void unlock(int unlock, int amount) {

    }

    public void lock(int unlock) {

    }

    public void buy(Item item, int amount) {

    }

    public boolean inKaruulmDungeon() {
        // Never reports the player as inside the dungeon.
        return false;
    }

    /**
     * Gets the last do slayer task dialogue selected.
     *
     * @return The slayer master name.
     */
    public String getTaskMaster() {
        // Null for every player, and setTaskMaster keeps nothing.
        return null;
    }

    public void setTaskMaster(String taskMaster) {

    }

    /**
     * Gets the current slayer task.
     *
     * @return The task config id.
     */
    public int getTaskConfig() {
        // Gives 0 whatever was passed to setTaskConfig, which stores nothing.
        return 0;
    }

    public void setTaskConfig(int task) {

    }

    /**
     * Gets the current slayer task.
     *
     * @return The task name.
     */
    public String getTaskName() {
        return null;
    }

    public void setTaskName(String taskName) {

    }

    /**
     * Gets the amount for current slayer task.
     *
     * @return The amount of slayer task to kill.
     */
    public int getTaskAmount() {
        // Gives 0, and setTaskAmount stores nothing, so the amount never changes.
        return 0;
    }

    public void setTaskAmount(int amount) {

    }

    /**
     * Gets the count for current slayer tasks.
     *
     * @return The amount of slayer tasks to kill.
     */
    public int getConsecutiveTasks() {
        // Gives 0, and setConsecutiveTasks stores nothing.
        return 0;
    }

    public void setConsecutiveTasks(int tasks) {

    }

    public int getTotalTasks() {
        return 0;
    }

    /**
     * Gets the number of points.
     *
     * @return The slayer unlock points.
     */
    public int getPoints() {
        // Gives 0, and setPoints stores nothing, so no points can be spent.
        return 0;
    }

    public void setPoints(int points) {

    }

    /**
     * Checks a specific block task index.
     *
     * @param index The index to get.
     * @return The config of the blocked task.
     */
    public int getBlockedTaskConfig(int index) {
        // Gives 0 for any index, negative or past getBlockedTasksSize, without throwing.
        return 0;
    }

    /**
     * The boss task getters below give null for strings and 0 for numbers. Their setters store
     * nothing.
     */
    public String getBossTaskName() {
        return null;
    }

    public void setBossTaskName(String bossTaskName) {

    }

    public int getBossTaskAmount() {
        return 0;
    }

    public void setBossTaskAmount(int bossTaskAmount) {

    }

    /**
     * The date is null, so callers comparing it with today must check for null first.
     */
    public String getBossTaskDate() {
        return null;
    }

    public void setBossTaskDate(String bossTaskDate) {

    }

    public int getBossTaskDailyCount() {
        return 0;
    }

    public void setBossTaskDailyCount(int count) {

    }

    public int getTotalBossTasks() {
        return 0;
    }

    public void setTotalBossTasks(int bossTask) {

    }

    public int getBossPoints() {
        return 0;
    }

    public void setBossPoints(int bossPoints) {

    }

    /**
     * The wilderness task getters below give null for strings and 0 for numbers. Their setters
     * store nothing.
     */
    public int getConsecutiveWildernessTasks() {
        return 0;
    }

    public void setConsecutiveWildernessTasks(int tasks) {

    }

    public int getWildernessTaskConfig() {
        return 0;
    }

    public void setWildernessTaskConfig(int task) {

    }

    public String getWildernessTaskName() {
        return null;
    }

    public void setWildernessTaskName(String wildernessTaskName) {

    }

    public int getWildernessTaskAmount() {
        return 0;
    }

    public void setWildernessTaskAmount(int wildernessTaskAmount) {

    }

    public String getWildernessTaskDate() {
        return null;
    }

    public void setWildernessTaskDate(String wildernessTaskDate) {

    }

    public boolean getWildernessTaskEmblemUpgrade() {
        // The emblem upgrade is never set, and setWildernessTaskEmblemUpgrade ignores its state.
        return false;
    }

    public void setWildernessTaskEmblemUpgrade(boolean state) {

    }

}
