package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.util.event.Event;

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
			;
		}
		
		/** Gets the XP awarded per item. */
		public int getXP() {
			return 0;
		}
		
	}
	
	@Override
	public void execute() {
		;
	}
	
	/** Returns true if a player successfully cooks. */
	public boolean success(double burnRate, double perfectRate) {
		return false;
	}
	
	/** Plays the cooking animation if level requirements are met. */
	public void setAnimation() {
		;
	}
	
	/** Gets the burn level. */
	public int getBurnLevel() {
		return 0;
	}
	
	/*
	 * Static Methods
	 */
	
	/** Returns true if the player meets the requirements to cook. */
	@SuppressWarnings("unused")
	public static boolean meetsRequirements(Player player, Cook cook, MapObject object, int amount) {
		return false;
	}
	
	/** Starts cooking */
	public static void start(Player player, int itemId, int amount, MapObject object) {
		;
	}
	
	/** Opens the cooking interface to cook a single item. */
	public static void open(Player player, int itemId, MapObject object) {
		;
	}
	
	/** Returns the cook associated with the item id. */
	public static Cook getCook(int itemId) {
		return null;
	}
	
	/** Returns true if a player can cook an item. */
	public static boolean canCook(int itemId) {
		return false;
	}

	/** The Cooking action with the item id */
	public Cooking(Player player, int itemId, MapObject object, Cook cook) {
		
	}
	
}
