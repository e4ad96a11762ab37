package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;
import com.syrorel.util.event.Event;

/**
 * Player smelting and smithing.
 */
public class Smithing extends Event {

    /**
     * The ids for metal bars.
     */
    public static final int
            BRONZE_BAR_ID = 2349, IRON_BAR_ID = 2351, STEEL_BAR_ID = 2353, SILVER_BAR_ID = 2355;
    /**
     * Bar ids step by 2 from bronze 2349 to rune 2363. Blurite at 9467 lies outside that run, so
     * its id can't be found by offset.
     */
    public static final int
            GOLD_BAR_ID = 2357, MITHRIL_BAR_ID = 2359, ADAMANT_BAR_ID = 2361, RUNE_BAR_ID = 2363;
    public static final int
            BLURITE_BAR_ID = 9467;
    /**
     * The ids for the metal ores.
     */
    public static final int
            COPPER_ORE_ID = 436, TIN_ORE_ID = 438, IRON_ORE_ID = 440, SILVER_ORE_ID = 442;
    /**
     * Ore ids step by 2 from copper 436 to gold 444, then jump to mithril 447. Don't compute ore
     * ids from a base plus a fixed step.
     */
    public static final int
            GOLD_ORE_ID = 444, MITHRIL_ORE_ID = 447, ADAMANT_ORE_ID = 449, RUNE_ORE_ID = 451;
    public static final int
            COAL_ID = 453, BLURITE_ORE_ID = 668;
    /**
     * The hammer id.
     */
    public static final int
            HAMMER_ID = 2347;
    /**
     * The smithable item ids for each metal.
     */
    public static int[] BRONZE_IDS, BLURITE_IDS, IRON_IDS, STEEL_IDS, MITHRIL_IDS, ADAMANT_IDS, RUNE_IDS;

    /**
     * Creates a smithing event instance.
     *
     * @param player The player instance.
     * @param action The smithing action.
     * @param amount The amount to perform the action.
     */
    public Smithing(Player player, Action action, int amount) {
        // Player, action and amount are not kept. The event is built with the default Event
        // constructor.
        super();
    }

    @Override
    public void execute() {

    }


    /**
     * Makes a smithing item.
     *
     * @param player   The player instance.
     * @param make     The smithing action.
     * @param lastItem If player must have just used the item.
     * @return True if an event was created.
     */
    public static boolean make(Player player, Make make, boolean lastItem) {
        // False for every input, so callers always see that no event was created.
        return false;
    }

    /**
     * Makes a smithing item.
     *
     * @param player    The player instance.
     * @param itemIndex The item index to make.
     * @return True if an event was created.
     */
    public static boolean make1(Player player, int itemIndex) {
        // False for every index, negative included.
        return false;
    }

    /**
     * Starts the action on left click.
     *
     * @param player   The player instance.
     * @param category The smithing category.
     * @param index    The make button index.
     */
    public static void start(Player player, int category, int index) {

    }

    /**
     * Opens the smelting menu.
     *
     * @param player The player instance.
     */
    public static void openSmelt(Player player) {

    }

    /**
     * Opens the smithing menu.
     *
     * @param player The player instance.
     * @param bar    The bar id.
     */
    public static void openSmith(Player player, int bar) {

    }

    /**
     * A smithing action event.
     */
    public static class Action {

        /**
         * The value i is not stored.
         */
        public Action(int i) {

        }

    }

    /**
     * A smithing action event for skilling.
     */
    public static class Make extends Action {

        public Make() {
            super(0);
        }

        /**
         * Both constructors pass 0 to Action. Level, xp, duration, required, created and tool are
         * not kept.
         */
        public Make(int level, int xp, int duration, Item[] required, Item[] created, Item tool) {
            super(0);
        }
    }

}
