package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.util.event.Event;

/**
 * Ore ids are neither contiguous nor in tier order: COAL_ID 453 is above RUNE_ID 451, and
 * AMETHYST_ID 21347 lies far outside the 436 to 453 span, so range checks on ids do not work.
 * MAX_RESOURCES is 4.
 */
public class Mining extends Event {

	/**
	 * The copper {@code Item} id.
	 */
	public static final int COPPER_ID = 436;

	/**
	 * The tin {@code Item} id.
	 */
	public static final int TIN_ID = 438;
	
	/**
	 * The iron {@code Item} id.
	 */
	public static final int IRON_ID = 440;

	/**
	 * The silver {@code Item} id.
	 */
	public static final int SILVER_ID = 442;

	/**
	 * The coal {@code Item} id.
	 */
	public static final int COAL_ID = 453;
	
	/**
	 * The gold {@code Item} id.
	 */
	public static final int GOLD_ID = 444;
	
	/**
	 * The mithril {@code Item} id.
	 */
	public static final int MITHRIL_ID = 447;
	
	/**
	 * The adamant {@code Item} id.
	 */
	public static final int ADAMANT_ID = 449;
	
	/**
	 * The rune {@code Item} id.
	 */
	public static final int RUNE_ID = 451;
	
	/**
	 * The amethyst {@code Item} id.
	 */
	public static final int AMETHYST_ID = 21347;


	/**
	 * The maximum number of each resource.
	 */
	public static final int MAX_RESOURCES = 0x4;
	
	/**
	 * Constructs a new {@code Mining} {@code Object}.
	 * 
	 * @param player    The {@code Player} to construct with.
	 * @param mapObject The {@code MapObject} being mined.
	 * @param rock      The {@code Rock} being mined.
	 */
	public Mining(Player player, MapObject mapObject, Rock rock) {
		// Event's no-arg constructor runs before any Mining state is set.
		super();
		throw new RuntimeException();
	}

	/**
	 * Executes the {@code Event}.
	 */

	@Override
	public void execute() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the success was successful.
	 * 
	 * @param skillLevel The current skill level of the needed skill to succeed.
	 * @param rockLevel  The {@code Rock} level requirement needed in the needed
	 *                   skill to succeed.
	 */
	public boolean success(double skillLevel, double rockLevel) {
		throw new RuntimeException();
	}

	/**
	 * Sets the animation in the {@code Event}.
	 */
	public void setAnimation() {
		throw new RuntimeException();
	}

	/**
	 * Sets the mining hitpoints.
	 */
	public void adjustHitpoints() {
		throw new RuntimeException();
	}

	/**
	 * Adds the mined {@code Item} to the {@code Player}'s {@code Inventory}.
	 */
	public void addItem() {
		throw new RuntimeException();
	}

	/**
	 * Gets the clue chance.
	 * 
	 * @return The clue chance.
	 */
	public int getClueChance() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} can mine the {@code MapObject} with the
	 * {@code Item}.
	 * 
	 * @param player  The {@code Player} mining the {@code Rock}.
	 * @param rock    The {@code Rock} to mine.
	 * @param pickaxe The {@code Pickaxe} used.
	 * @return {@code true} if the {@code Player} can mine the {@code MapObject}
	 *         with the {@code Item}.
	 */
	public static boolean meetsRequirements(Player player, Rock rock, Pickaxe pickaxe) {
		throw new RuntimeException();
	}

	/**
	 * Starts a {@code Mining} {@code Event}.
	 * 
	 * @param player    The {@code Player} that is mining.
	 * @param mapObject The {@code MapObject} to mine.
	 */
	public static boolean start(Player player, MapObject mapObject) {
		throw new RuntimeException();
	}

	/**
	 * Gets the best pickaxe available to the {@code Player}.
	 * 
	 * @param player The {@code Player} to check.
	 * @return The best pickaxe available to the {@code Player}.
	 */
	public static Pickaxe getPickaxe(Player player) {
		throw new RuntimeException();
	}

	/**
	 * The fields are public and mutable. The constructor takes five ints in a row (removalTime,
	 * level, xp, petChance, unidentifiedMineralChance), so swapping two still compiles and
	 * argument order must follow the parameter list. A petChance of 0 turns pets off for that
	 * rock.
	 */
	public static class Rock {

		/**
		 * The object ids.
		 */
		public int[] objectIds;

		/**
		 * The rock is a wall.
		 */
		public boolean isWall;

		/**
		 * The removal time.
		 */
		public int removalTime;
		/**
		 * The level requirement.
		 */
		public int level;

		/**
		 * The mining xp reward.
		 */
		public int xp;

		/**
		 * The chance to get a pet. (0 means pets are disabled for this)
		 */
		public int petChance;

		/**
		 * The chance to get an unidentified mineral.
		 */
		public int unidentifiedMineralChance;

		/**
		 * The mined {@code Item}
		 */
		public Item item;

		/**
		 * Creates a new {@code Rock} {@code Object}.
		 * 
		 * @param objectIds                 The object ids.
		 * @param isWall                    The rock is a wall.
		 * @param removalTime               The removal time.
		 * @param level                     The level requirement.
		 * @param xp                        The mining xp reward.
		 * @param petChance                 The mining chance to get a pet.
		 * @param unidentifiedMineralChance The chance to get an unidentified
		 *                                  mineral.
		 * @param item                      The mined {@code Item}.
		 */
		public Rock(int[] objectIds, boolean isWall, int removalTime, int level, int xp, int petChance, int unidentifiedMineralChance, Item item) {
			throw new RuntimeException();
		}

		/**
		 * Determines if this {@code Rock} contains the {@code objectId}.
		 *
		 * @param objectId The object id.
		 * @return {@code true} if this {@code Rock} contains the {@code objectId}.
		 */
		public boolean containsId(int objectId) {
			// A Rock holds several object ids, so one Rock can match several MapObjects.
			throw new RuntimeException();
		}
	}

	/**
	 * The constructor takes four ints in a row (itemId, level, animation, wallAnimation), so
	 * argument order must follow the parameter list.
	 */
	public static class Pickaxe {

		/**
		 * The {@code Item} id.
		 */
		public int itemId;

		/**
		 * The level requirement to use the {@code Pickaxe}.
		 */
		public int level;

		/**
		 * The animation to play using this {@code Pickaxe}.
		 */
		public int animation;

		/**
		 * The wall animation to play using this {@code Pickaxe}.
		 */
		public int wallAnimation;

		/**
		 * Creates a new {@code Pickaxe} {@code Object}.
		 * 
		 * @param itemId        The {@code Item} id.
		 * @param level         The level requirement to use the {@code Pickaxe}.
		 * @param animation     The animation to play using this {@code Pickaxe}.
		 * @param wallAnimation The wall animation to play using this {@code Pickaxe}.
		 */
		public Pickaxe(int itemId, int level, int animation, int wallAnimation) {
			throw new RuntimeException();
		}
	}
}
