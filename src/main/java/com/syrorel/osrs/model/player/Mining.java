package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.util.event.Event;

import java.util.Arrays;
import java.util.List;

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
	public static final int MAX_RESOURCES = 4;

	/**
	 * The ticks between swings, and the object a depleted rock shows as.
	 */
	public static final int SWING_TICKS = 4, DEPLETED_ROCK_ID = 1000;

	/**
	 * The rocks (object ids of data/map_objects.txt) and pickaxes (item ids of
	 * data/item_definitions.txt).
	 */
	private static final List<Rock> ROCKS = List.of(
			new Rock(new int[] { 1001 }, false, 8, 1, 17, 0, 0, new Item(COPPER_ID, 1)),
			new Rock(new int[] { 1002 }, false, 8, 1, 17, 0, 0, new Item(TIN_ID, 1)),
			new Rock(new int[] { 1003 }, false, 15, 15, 35, 0, 0, new Item(IRON_ID, 1)));
	private static final List<Pickaxe> PICKAXES = List.of(new Pickaxe(15, 1, 625, 6753), new Pickaxe(16, 41, 624, 6752));

	private final Player player;
	private final MapObject mapObject;
	private final Rock rock;
	private final Pickaxe pickaxe;
	private int resources = MAX_RESOURCES;
	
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
		this.player = player;
		this.mapObject = mapObject;
		this.rock = rock;
		this.pickaxe = getPickaxe(player);
		setDelay(SWING_TICKS);
	}

	/**
	 * Executes the {@code Event}.
	 */

	@Override
	public void execute() {
		// Until the player leaves the rock or its inventory is full: a swing, and on a success an ore
		// and XP; the rock is depleted once its resources run out.
		if (player.getController().getMapObject(mapObject.getId(), mapObject.getX(), mapObject.getY(), mapObject.getPlane()) == null
				|| !player.isNextTo(mapObject)) {
			stop();
			return;
		}
		if (!meetsRequirements(player, rock, pickaxe)) {
			stop();
			return;
		}
		setAnimation();
		if (success(player.getSkills().getLevel(Skills.MINING), rock.level)) {
			addItem();
			adjustHitpoints();
		}
	}

	/**
	 * Determines if the success was successful.
	 * 
	 * @param skillLevel The current skill level of the needed skill to succeed.
	 * @param rockLevel  The {@code Rock} level requirement needed in the needed
	 *                   skill to succeed.
	 */
	public boolean success(double skillLevel, double rockLevel) {
		return Math.random() < Math.min(0.95, 0.5 + (skillLevel - rockLevel) / 40 + pickaxe.level / 200.0);
	}

	/**
	 * Sets the animation in the {@code Event}.
	 */
	public void setAnimation() {
		player.setAnimation(rock.isWall ? pickaxe.wallAnimation : pickaxe.animation);
	}

	/**
	 * Sets the mining hitpoints.
	 */
	public void adjustHitpoints() {
		// The rock shows as depleted for its removal time, then comes back.
		if (--resources > 0) {
			return;
		}
		stop();
		final Controller controller = player.getController();
		controller.addMapObject(new MapObject(DEPLETED_ROCK_ID, mapObject.getX(), mapObject.getY(), mapObject.getPlane(),
				mapObject.getType(), mapObject.getDirection()));
		Main.getWorld().addEvent(event -> {
			controller.addMapObject(mapObject);
			event.stop();
		}, rock.removalTime);
	}

	/**
	 * Adds the mined {@code Item} to the {@code Player}'s {@code Inventory}.
	 */
	public void addItem() {
		player.getWidgetManager().getInventory().addItem(rock.item.getId(), rock.item.getAmount());
		player.getSkills().addXP(Skills.MINING, rock.xp);
		player.getActionSender().sendMessage("You manage to mine some " + rock.item.getDef().getName().toLowerCase().replace(" ore", "") + ".");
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
		if (pickaxe == null) {
			player.getActionSender().sendMessage("You need a pickaxe to mine this rock. You do not have a pickaxe which you have the Mining level to use.");
			return false;
		}
		if (player.getSkills().getLevel(Skills.MINING) < rock.level) {
			player.getActionSender().sendMessage("You need a Mining level of " + rock.level + " to mine this rock.");
			return false;
		}
		if (player.getWidgetManager().getInventory().getRemainingSlots() == 0) {
			player.getActionSender().sendMessage("Your inventory is too full to hold any more ore.");
			return false;
		}
		return true;
	}

	/**
	 * Starts a {@code Mining} {@code Event}.
	 * 
	 * @param player    The {@code Player} that is mining.
	 * @param mapObject The {@code MapObject} to mine.
	 */
	public static boolean start(Player player, MapObject mapObject) {
		// False when the object is no rock.
		final Rock rock = ROCKS.stream().filter(each -> each.containsId(mapObject.getId())).findFirst().orElse(null);
		if (rock == null) {
			return false;
		}
		if (meetsRequirements(player, rock, getPickaxe(player))) {
			player.getActionSender().sendMessage("You swing your pick at the rock.");
			player.startSkillAction(new Mining(player, mapObject, rock));
		}
		return true;
	}

	/**
	 * Gets the best pickaxe available to the {@code Player}.
	 * 
	 * @param player The {@code Player} to check.
	 * @return The best pickaxe available to the {@code Player}.
	 */
	public static Pickaxe getPickaxe(Player player) {
		// The best one worn or carried that the player's Mining level allows.
		Pickaxe best = null;
		for (Pickaxe pickaxe : PICKAXES) {
			if (pickaxe.level <= player.getSkills().getLevel(Skills.MINING) && (player.getWidgetManager().getEquipment().getWeaponId() == pickaxe.itemId
					|| player.getWidgetManager().getInventory().getCount(pickaxe.itemId) > 0) && (best == null || pickaxe.level > best.level)) {
				best = pickaxe;
			}
		}
		return best;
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
			this.objectIds = objectIds;
			this.isWall = isWall;
			this.removalTime = removalTime;
			this.level = level;
			this.xp = xp;
			this.petChance = petChance;
			this.unidentifiedMineralChance = unidentifiedMineralChance;
			this.item = item;
		}

		/**
		 * Determines if this {@code Rock} contains the {@code objectId}.
		 *
		 * @param objectId The object id.
		 * @return {@code true} if this {@code Rock} contains the {@code objectId}.
		 */
		public boolean containsId(int objectId) {
			// A Rock holds several object ids, so one Rock can match several MapObjects.
			return Arrays.stream(objectIds).anyMatch(id -> id == objectId);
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
			this.itemId = itemId;
			this.level = level;
			this.animation = animation;
			this.wallAnimation = wallAnimation;
		}
	}
}
