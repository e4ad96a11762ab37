package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.util.event.Event;

import java.util.List;

/**
 * A cooking action as an Event. It holds the player, the item id, the count still to cook, the
 * Cook entry and the fire or range in use.
 */
public class Cooking extends Event {
	
	/** The jug of wine item id. */
	public static final int JUG_OF_WINE = 1993;
	
	/** The jug of water item id. */
	public static final int JUG_OF_WATER = 1937;
	
	/** The item id of raw tuna */
	public static final int RAW_TUNA = 359;
	
	/** The item id of raw lobster */
	public static final int RAW_LOBSTER = 377;
	
	/** The item id of raw swordfish */
	public static final int RAW_SWORDFISH = 371;
	
	/** The item id of raw monkfish */
	public static final int RAW_MONKFISH = 7944;
	
	/** The item id of raw karambwan */
	public static final int RAW_KARAMBWAN = 3142;
	
	/** The item id of raw shark */
	public static final int RAW_SHARK = 383;
	
	/** The item id of raw anglerfish */
	public static final int RAW_ANGLERFISH = 13439;

	/**
	 * The fire and range objects of data/map_objects.txt, the ticks a cook takes, the animations
	 * at a fire and at a range, and the most a burn chance can be.
	 */
	public static final List<Integer> FIRE_IDS = List.of(2000), RANGE_IDS = List.of(2001);
	public static final int COOK_TICKS = 4, FIRE_ANIMATION = 897, RANGE_ANIMATION = 896;
	public static final double BURN_CHANCE = 0.6;

	/**
	 * The foods that can be cooked: the raw lobster of data/item_definitions.txt.
	 */
	private static final List<Cook> COOKS = List.of(new Cook(40, 120, 74, new Item(RAW_LOBSTER, 1), new Item(2, 1), new Item(381, 1)));
	
	/** The player */
	private Player player;
	
	/** The item id to cook. */
	private int itemId;
	
	/** The amount remaining to cook. */
	private int remaining;
	
	/** The cook */
	private Cook cook;
	
	/** The fire or range */
	private MapObject object;
	
	/** Represents a Cook. */
	public static class Cook {
		
		/** The required cooking level. */
		private int level;
		
		/** The experience for cooking. */
		private int xp;
		
		/** The cooking level at which the item stops burning. */
		private int burnLevel;
		
		/** The raw item to cook */
		private Item raw;
		
		/** The cooked item reward. */
		private Item cooked;
		
		/** The burnt item. */
		private Item burnt;
		
		/**
		 * The three leading ints are level, xp and burnLevel, in that order. Swapping them still
		 * compiles, so check the order at every call site.
		 */
		public Cook(int level, int xp, int burnLevel, Item raw, Item cooked, Item burnt) {
			this.level = level;
			this.xp = xp;
			this.burnLevel = burnLevel;
			this.raw = raw;
			this.cooked = cooked;
			this.burnt = burnt;
		}
		
		/** Gets the XP awarded per item. */
		public int getXP() {
			return xp;
		}
		
	}
	
	/**
	 * One raw item a turn, cooked or burnt, while the player stays by the fire or range and has
	 * one left.
	 */
	@Override
	public void execute() {
		final Inventory inventory = player.getWidgetManager().getInventory();
		if (remaining-- <= 0 || !player.isNextTo(object) || inventory.getCount(itemId) == 0) {
			stop();
			return;
		}
		setAnimation();
		final boolean cooked = success((getBurnLevel() - player.getSkills().getLevel(Skills.COOKING)) / (double) (getBurnLevel() - cook.level + 1), 0);
		inventory.setItem(inventory.getSlotById(itemId), new Item((cooked ? cook.cooked : cook.burnt).getId(), 1));
		if (cooked) {
			player.getSkills().addXP(Skills.COOKING, cook.getXP());
		}
		player.getActionSender().sendMessage(cooked ? "You successfully cook the " + cook.cooked.getDef().getName().toLowerCase() + "."
				: "You accidentally burn the " + cook.cooked.getDef().getName().toLowerCase() + ".");
	}
	
	/** Returns true if a player successfully cooks. */
	public boolean success(double burnRate, double perfectRate) {
		return Math.random() >= Math.max(perfectRate, burnRate * BURN_CHANCE);
	}
	
	/** Plays the cooking animation if level requirements are met. */
	public void setAnimation() {
		player.setAnimation(RANGE_IDS.contains(object.getId()) ? RANGE_ANIMATION : FIRE_ANIMATION);
	}
	
	/** Gets the burn level. */
	public int getBurnLevel() {
		return cook.burnLevel;
	}
	
	/*
	 * Static Methods
	 */
	
	/** Returns true if the player meets the requirements to cook. */
	@SuppressWarnings("unused")
	public static boolean meetsRequirements(Player player, Cook cook, MapObject object, int amount) {
		if (player.getSkills().getLevel(Skills.COOKING) < cook.level) {
			player.getActionSender().sendMessage("You need a Cooking level of " + cook.level + " to cook this.");
			return false;
		}
		return amount > 0 && (FIRE_IDS.contains(object.getId()) || RANGE_IDS.contains(object.getId()));
	}
	
	/** Starts cooking */
	public static void start(Player player, int itemId, int amount, MapObject object) {
		final Cook cook = getCook(itemId);
		if (cook != null && meetsRequirements(player, cook, object, amount)) {
			final Cooking cooking = new Cooking(player, itemId, object, cook);
			cooking.remaining = amount;
			player.startSkillAction(cooking);
		}
	}
	
	/** Opens the cooking interface to cook a single item. */
	public static void open(Player player, int itemId, MapObject object) {
		;
	}
	
	/** Returns the cook associated with the item id. */
	public static Cook getCook(int itemId) {
		return COOKS.stream().filter(cook -> cook.raw.getId() == itemId).findFirst().orElse(null);
	}
	
	/** Returns true if a player can cook an item. */
	public static boolean canCook(int itemId) {
		return getCook(itemId) != null;
	}

	/** The Cooking action with the item id */
	public Cooking(Player player, int itemId, MapObject object, Cook cook) {
		this.player = player;
		this.itemId = itemId;
		this.object = object;
		this.cook = cook;
		setDelay(COOK_TICKS);
	}
	
	/**
	 * A WidgetManager.CloseEvent owned by Cooking; execute is its close hook.
	 */
	private static final class InterfaceCloseEvent extends WidgetManager.CloseEvent {

		@Override
		public void execute() {
			;
		}

	}

}
