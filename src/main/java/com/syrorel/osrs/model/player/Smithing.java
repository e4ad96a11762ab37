package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.util.event.Event;

import java.util.List;
import java.util.Map;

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
     * The anvil's and the furnace's child of their first item, the animations at the anvil and the
     * furnace, and the object ids of the anvils and furnaces in data/map_objects.txt.
     */
    public static final int ITEM_CHILD = 1, ANVIL_ANIMATION = 898, FURNACE_ANIMATION = 899;
    public static final List<Integer> ANVIL_IDS = List.of(2002), FURNACE_IDS = List.of(2003);
    /**
     * The category of the furnace's makes; the anvil's are the bars'.
     */
    public static final int SMELT = 0;

    /**
     * What each bar makes on the anvil: the bronze bar a bronze sword (Smithing 4, 12 XP) and a
     * bronze dagger (Smithing 1, 12 XP).
     */
    private static final Map<Integer, Make[]> ANVIL = Map.of(BRONZE_BAR_ID, new Make[] {
            new Make(4, 12, 5, new Item[] { new Item(BRONZE_BAR_ID, 1) }, new Item[] { new Item(6, 1) }, new Item(HAMMER_ID, 1)),
            new Make(1, 12, 5, new Item[] { new Item(BRONZE_BAR_ID, 1) }, new Item[] { new Item(28, 1) }, new Item(HAMMER_ID, 1)) });
    /**
     * What the furnace smelts, with no tool: copper and tin ore a bronze bar (Smithing 1, 6 XP).
     */
    private static final Make[] FURNACE = { new Make(1, 6, 4, new Item[] { new Item(COPPER_ORE_ID, 1), new Item(TIN_ORE_ID, 1) },
            new Item[] { new Item(BRONZE_BAR_ID, 1) }, null) };

    private Player player;
    private Make make;
    private int amount;

    /**
     * The bar the anvil screen is for: the first one carried that the anvil works.
     */
    public static int getBar(Player player) {
        return ANVIL.keySet().stream().filter(bar -> player.getWidgetManager().getInventory().getCount(bar) > 0).findFirst().orElse(-1);
    }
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
        this.player = player;
        this.make = (Make) action;
        this.amount = amount;
        setDelay(make.duration);
    }

    @Override
    public void execute() {
        // One item a turn, while the player has the bars or ores and the tool and has some left to
        // make.
        final Inventory inventory = player.getWidgetManager().getInventory();
        if (amount-- <= 0 || !make(player, make, false)) {
            stop();
            return;
        }
        for (Item item : make.required) {
            inventory.deleteItem(item.getId(), item.getAmount(), -1);
        }
        for (Item item : make.created) {
            inventory.addItem(item.getId(), item.getAmount());
        }
        final boolean smelting = make.tool == null;
        player.setAnimation(smelting ? FURNACE_ANIMATION : ANVIL_ANIMATION);
        player.getSkills().addXP(Skills.SMITHING, make.xp);
        player.getActionSender().sendMessage((smelting ? "You smelt the ore into a " : "You hammer the bar into a ")
                + make.created[0].getDef().getName().toLowerCase() + ".");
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
        // If the player can make the item now: its level, its bars and the tool.
        final Inventory inventory = player.getWidgetManager().getInventory();
        if (player.getSkills().getLevel(Skills.SMITHING) < make.level) {
            player.getActionSender().sendMessage("You need a Smithing level of " + make.level + " to make that.");
            return false;
        }
        if (make.tool != null && inventory.getCount(make.tool.getId()) == 0) {
            player.getActionSender().sendMessage("You need a hammer to work the metal with.");
            return false;
        }
        for (Item item : make.required) {
            if (inventory.getCount(item.getId()) < item.getAmount()) {
                player.getActionSender().sendMessage("You don't have enough " + (make.tool == null ? "ore" : "bars") + " to make that.");
                return false;
            }
        }
        return true;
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
        // The anvil screen's make buttons: category is the bar, index its item; the furnace's are
        // category SMELT. As many are made as the first material carried allows.
        final Make[] makes = category == SMELT ? FURNACE : ANVIL.get(category);
        if (makes != null && index >= 0 && index < makes.length && make(player, makes[index], false)) {
            player.getWidgetManager().removeInteractiveWidgets();
            player.startSkillAction(new Smithing(player, makes[index], player.getWidgetManager().getInventory().getCount(makes[index].required[0].getId())));
        }
    }

    /**
     * Opens the smelting menu.
     *
     * @param player The player instance.
     */
    public static void openSmelt(Player player) {
        // The smelting screen, 311, lists the bars from child ITEM_CHILD on.
        sendMakes(player, WidgetId.UNKNOWN_311, FURNACE);
    }

    /**
     * Opens the smithing menu.
     *
     * @param player The player instance.
     * @param bar    The bar id.
     */
    public static void openSmith(Player player, int bar) {
        // The anvil screen lists what the bar makes, from child ITEM_CHILD on.
        final Make[] makes = ANVIL.get(bar);
        if (makes != null) {
            sendMakes(player, WidgetId.SMITHING, makes);
        }
    }

    /**
     * Opens a screen that names what each make creates, from child ITEM_CHILD on.
     */
    private static void sendMakes(Player player, int widgetId, Make[] makes) {
        player.getWidgetManager().sendInteractiveOverlay(widgetId);
        for (int index = 0; index < makes.length; index++) {
            player.getActionSender().sendWidget(widgetId, ITEM_CHILD + index,
                    PacketBuilder.WidgetBuilder.getSize(1).setText(makes[index].created[0].getDef().getName()).build());
        }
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

        private int level;
        private int xp;
        private int duration;
        private Item[] required;
        private Item[] created;
        private Item tool;

        public Make() {
            super(0);
        }

        /**
         * Both constructors pass 0 to Action. Level, xp, duration, required, created and tool are
         * not kept.
         */
        public Make(int level, int xp, int duration, Item[] required, Item[] created, Item tool) {
            super(0);
            this.level = level;
            this.xp = xp;
            this.duration = duration;
            this.required = required;
            this.created = created;
            this.tool = tool;
        }
    }

}
