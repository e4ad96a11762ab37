package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetChild;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.util.event.Event;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Skill ids run from ATTACK = 0 to CONSTRUCTION = 22, so arrays indexed by skill id need
 * SKILL_COUNT (23) slots. Per-skill xp fits an int because MAX_XP, 200,000,000, does. Total xp
 * needs a long because MAX_TOTAL_XP, 22 × 200,000,000 = 4,400,000,000, is above Integer.MAX_VALUE
 * (2,147,483,647). The clue constants 0 to 4 are the type argument for the clue scroll counters,
 * and the xp modes take the values 0 to 2. SKILL_NAMES, XP_TABLE, GUIDE_CONFIGS, food and drinks
 * are non-final statics that Java leaves null until they are assigned.
 */
public class Skills implements PScript {
	
	//The interface the board is situated on
	public static final int INTERFACE_ID = 320;
	
	//The interface the guide is situated on
	public static final int INTERFACE_GUIDE_ID = 214;
	
	//The make x interface
	public static final int INTERFACE_MAKE_X = 270;
	
	//Skill count
	public static final int SKILL_COUNT = 23, USED_SKILL_COUNT = 22;
	
	//All skill names
	public static String[] SKILL_NAMES;
	
	//XP table map
	public static int[] XP_TABLE;
	
	//Maximum XP for a skill
	public static final int MAX_XP = 200000000;
	
	//Maximum total level
	public static final int MAX_TOTAL_LEVEL = 2179;
	
	//The maximum total xp
	public static final long MAX_TOTAL_XP = 4400000000L;
	
	//All skill ids
	public static final int ATTACK = 0, DEFENCE = 1, STRENGTH = 2, HITPOINTS = 3,
			RANGED = 4, PRAYER = 5, MAGIC = 6, COOKING = 7, WOODCUTTING = 8,
			FLETCHING = 9, FISHING = 10, FIREMAKING = 11, CRAFTING = 12,
			SMITHING = 13, MINING = 14, HERBLORE = 15, AGILITY = 16,
			THIEVING = 17, SLAYER = 18, FARMING = 19, RUNECRAFTING = 20,
			HUNTER = 21, CONSTRUCTION = 22;
	
	//Guide configs
	public static int[][] GUIDE_CONFIGS;
	
	//Stat restoration delay (one every 100 ticks)
	public static final int STAT_RESTORE_DELAY = 100;

	/**
	 * The ticks between bites and between doses, and the eating and drinking animations.
	 */
	public static final int FOOD_DELAY = 3, EAT_ANIMATION = 829, DRINK_ANIMATION = 829;
	
	//All of the possible xp modes
	public static final int NORMAL_XP = 0, X1_XP = 1, DISABLED_XP = 2;
	
	//Clue scroll counters
	public static final int CLUE_SCROLL_EASY = 0, CLUE_SCROLL_MEDIUM = 1,
			CLUE_SCROLL_HARD = 2, CLUE_SCROLL_ELITE = 3, CLUE_SCROLL_MASTER = 4;
	
	//Binding necklace attachment
	public static final int BINDING_NECKLACE = 16;
	
	//Food map
	public static Map<Integer, Food> food;
	
	//Drink map
	public static Map<Integer, Drink> drinks;
	
	public Skills(Player player) {
		this.player = player;
		this.magic = new Magic(player);
		this.slayer = new Slayer(player);
		Arrays.fill(levels, 1);
		levels[HITPOINTS] = 10;
		xp[HITPOINTS] = XP_TABLE[levels[HITPOINTS] - 1];
	}
	
	//Load the skills from the map
	@Override
	public void load(Map<String, Object> map) {
		if (map.containsKey("skill_levels")) {
			System.arraycopy((int[]) map.get("skill_levels"), 0, levels, 0, levels.length);
			System.arraycopy((int[]) map.get("skill_xp"), 0, xp, 0, xp.length);
		}
	}
	
	//Save the skills to the map
	@Override
	public boolean save(Map<String, Object> map) {
		map.put("skill_levels", levels.clone());
		map.put("skill_xp", xp.clone());
		return true;
	}

	/**
	 * Sends every skill at login.
	 */
	@Override
	public void login() {
		for (int skillId = 0; skillId < SKILL_COUNT; skillId++) {
			player.getActionSender().sendSkill(skillId, levels[skillId], xp[skillId]);
		}
	}
	
	//Discard all skill attributes
	@Override
	public void discard() { }
	
	//Restore all skill attributes
	@Override
	public void restore() { throw new RuntimeException(); }
	
	//Increase stats with time and update blinking icon
	@Override
	public void tick() {
		foodDelay = Math.max(0, foodDelay - 1);
		drinkDelay = Math.max(0, drinkDelay - 1);
		// Every STAT_RESTORE_DELAY ticks a stat above or below its level moves one back toward it;
		// PCombat restores the hitpoints.
		if (++restoreTicks < STAT_RESTORE_DELAY) {
			return;
		}
		restoreTicks = 0;
		for (int skillId = 0; skillId < SKILL_COUNT; skillId++) {
			final int level = getLevelForXP(xp[skillId]);
			if (skillId != HITPOINTS && levels[skillId] != level) {
				setLevel(skillId, levels[skillId] + Integer.signum(level - levels[skillId]));
			}
		}
	}
	
	//Adds the skill scripts to the list
	public void addScripts(List<PScript> scripts) { throw new RuntimeException(); }
	
	//Get the level given by the amount of experience
	public int getLevelForXP(int xp) {
		for (int level = XP_TABLE.length; level > 1; level--) {
			if (xp >= XP_TABLE[level - 1]) {
				return level;
			}
		}
		return 1;
	}
	
	//Get the experience required for the given level
	public int getXPForLevel(int level) { throw new RuntimeException(); }
	
	//Get the total level of all the skills
	public int getTotalLevel() {
		// The real levels, which a boost or damage doesn't change.
		return Arrays.stream(xp).map(this::getLevelForXP).sum();
	}
	
	//Get the total xp of all the skills
	public long getTotalXP() { return Arrays.stream(xp).asLongStream().sum(); }
	
	//Gets the experience from the skill id
	public int getXP(int skillId) { return xp[skillId]; }
	
	//Sets the experience from the skill id
	public void setXP(int skillId, int xp) { throw new RuntimeException(); }
	
	//The level for a specific skill id
	public int getLevel(int skillId) { return levels[skillId]; }
	
	//Sets the skill level
	public void setLevel(int skillId, int level) {
		levels[skillId] = level;
		player.getActionSender().sendSkill(skillId, level, xp[skillId]);
	}
	
	//Gets the combat level
	public int getCombatLevel() {
		// A quarter of Defence, Hitpoints and half Prayer, and the best of melee, ranged and magic.
		final int[] base = new int[SKILL_COUNT];
		for (int skill = 0; skill < SKILL_COUNT; skill++) {
			base[skill] = getLevelForXP(xp[skill]);
		}
		final double melee = 0.325 * (base[ATTACK] + base[STRENGTH]);
		final double ranged = 0.325 * (base[RANGED] * 3 / 2), magic = 0.325 * (base[MAGIC] * 3 / 2);
		return (int) (0.25 * (base[DEFENCE] + base[HITPOINTS] + base[PRAYER] / 2) + Math.max(melee, Math.max(ranged, magic)));
	}
	
	//Sets the combat level in the temporary skill variable
	public void setCombatLevel() { throw new RuntimeException(); }
	
	//Add experience to a skill id
	public void addXP(int skillId, int xp) {
		// The level rises with the level the experience reaches.
		final int before = getLevelForXP(this.xp[skillId]);
		this.xp[skillId] = Math.min(MAX_XP, this.xp[skillId] + xp);
		setLevel(skillId, levels[skillId] + getLevelForXP(this.xp[skillId]) - before);
		if (getLevelForXP(this.xp[skillId]) > before) {
			player.getActionSender().sendMessage("Congratulations, you've just advanced " + (SKILL_NAMES[skillId].matches("[AEIOU].*") ? "an " : "a ")
					+ SKILL_NAMES[skillId] + " level.");
		}
	}
	
	//Add experience to a skill id
	//Boosted decides if bonuses should be applied
	public void addXP(int skillId, int xp, boolean boosted) { throw new RuntimeException(); }
	
	//Get experience multiplyer for skill
	public int getXPMultipler(int skillId) { throw new RuntimeException(); }
	
	//Applys a percentage increase in combat XP based on combat style and returns true if hitpoints XP has been given out
	public boolean changeCombatXP(int skillId, int xp) { throw new RuntimeException(); }
	
	//Changes the value of the stat
	public void changeStat(int skillId, int level) { throw new RuntimeException(); }
	
	//Changes the value of the stat
	public void changeStat(int skillId, int level, boolean boosted, int time) { throw new RuntimeException(); }
	
	//Returns how many 99s the player has in total
	public int getLevel99Count() { throw new RuntimeException(); }
	
	//Eats a food item by id
	public void eatFood(int itemId) {
		// One bite every FOOD_DELAY ticks heals the food's amount, up to the Hitpoints level.
		final Food food = getFood(itemId);
		final Inventory inventory = player.getWidgetManager().getInventory();
		if (foodDelay > 0 || inventory.getCount(itemId) == 0 || !player.getController().canEatHook(itemId)) {
			return;
		}
		foodDelay = FOOD_DELAY;
		inventory.deleteItem(itemId, 1, inventory.getSlotById(itemId));
		player.setAnimation(EAT_ANIMATION);
		player.setHitpoints(Math.min(player.getMaxHitpoints(), player.getHitpoints() + food.heal));
		player.getActionSender().sendMessage("You eat the " + ItemDef.getItemDef(itemId).getName().toLowerCase() + ". It heals some health.");
	}
	
	//Drinks a potion dose by id
	public void drink(int itemId) {
		// A dose boosts each stat of the drink by its amount and percent of the level; the next
		// lower dose, or the empty vial, takes its place.
		final Drink drink = getDrink(itemId);
		final Inventory inventory = player.getWidgetManager().getInventory();
		final int slot = inventory.getSlotById(itemId);
		if (drinkDelay > 0 || slot == -1 || !player.getController().canDrinkHook(itemId)) {
			return;
		}
		drinkDelay = FOOD_DELAY;
		final int dose = drink.getDoseNumber(itemId);
		inventory.setItem(slot, new Item(dose == 1 ? drink.empty : drink.getDoseId(dose - 1), 1));
		for (int[] effect : drink.statEffects) {
			final int level = getLevelForXP(xp[effect[0]]);
			setLevel(effect[0], Math.max(levels[effect[0]], level + effect[1] + level * effect[2] / 100));
		}
		player.setAnimation(DRINK_ANIMATION);
		player.getActionSender().sendMessage("You drink some of your " + ItemDef.getItemDef(itemId).getName().toLowerCase().replaceAll(" \\(\\d\\)", "") + ".");
	}
	
	//Decant a potion from one dose to another
	public boolean decantPotion(int fromSlot, int toSlot, int fromItem, int toItem) { throw new RuntimeException(); }
	
	//Decants all potions
	public void decantAllPotions() { throw new RuntimeException(); }
	
	//Activates the binding necklace
	public void bindingNecklace() { throw new RuntimeException(); }
	
	//Sends the hiscores widget search
	public void sendHiscores() { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on antifire
	public int getAntifireTime() { throw new RuntimeException(); }
	/**
	 * Each timed effect has a getter and setter pair, and each setter takes a tick count.
	 */
	public void setAntifireTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on super antifire
	public int getSuperAntifireTime() { throw new RuntimeException(); }
	public void setSuperAntifireTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on antipoison
	public int getAntipoisonTime() { throw new RuntimeException(); }
	public void setAntipoisonTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on super antipoison
	public int getSuperAntipoisonTime() { throw new RuntimeException(); }
	public void setSuperAntipoisonTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on antidote++
	public int getAntidotePlusPlusTime() { throw new RuntimeException(); }
	public void setAntidotePlusPlusTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on antivenom+
	public int getAntivenomPlusTime() { throw new RuntimeException(); }
	public void setAntivenomPlusTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on antivenom
	public int getAntivenomTime() { throw new RuntimeException(); }
	public void setAntivenomTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the amount of time the player has left on stamina
	public int getStaminaTime() { throw new RuntimeException(); }
	public void setStaminaTime(int ticks) { throw new RuntimeException(); }
	
	//Returns the skill delay
	public int getSkillDelay() { throw new RuntimeException(); }
	
	//Sets the skill delay
	public void setSkillDelay(int delay) { throw new RuntimeException(); }
	
	//Returns the xp locks for all skills
	public int[] getXPLocks() { throw new RuntimeException(); }
	
	//Sets the XP lock for a skill
	public void setXPLock(int skillId, int lock) { throw new RuntimeException(); }
	
	//Get prayer class
	public Prayer getPrayer() { throw new RuntimeException(); }
	
	//Get magic class
	public Magic getMagic() { return magic; }
	
	//Get slayer class
	public Slayer getSlayer() { return slayer; }
	
	//Get hunter class
	public Hunter getHunter() { throw new RuntimeException(); }
	
	//Get the number of clue scrolls from the type (use Skills.CLUE_SCROLL_EASY and the like)
	public int getClueScrollCount(int type) { throw new RuntimeException(); }
	
	//Increase the number of clue scrolls done
	public void increaseClueScrollCount(int type) { throw new RuntimeException(); }
	
	//Gets the automatic vial discard toggle
	public boolean getAutomaticVialDiscard() { throw new RuntimeException(); }
	
	//Sets the automatic vial discard toggle
	public void setAutomaticVialDiscard(boolean discard) { throw new RuntimeException(); }
	
	//Gets the XP Gain Rate manager class
	public XPRate getXPRate() { throw new RuntimeException(); }
	
	//Gets the overload event
	public Event getOverload() { throw new RuntimeException(); }
	
	//Set the overload event
	public void setOverload(Event event) { throw new RuntimeException(); }
	
	//Gets the prayer enhance event
	public Event getPrayerEnhance() { throw new RuntimeException(); }
	
	//Set the prayer enhance event
	public void setPrayerEnhance(Event event) { throw new RuntimeException(); }
	
	//Get the player bests for each combat level
	public int[] getCombatLevelsAchieved() { throw new RuntimeException(); }
	
	//Checks if the player is within the combat levels achieved
	public boolean withinCombatLevelsAchieved() { throw new RuntimeException(); }
	
	//Checks if mining should prompt for minerals (true) or not
	public boolean getMiningMinerals() { throw new RuntimeException(); }
	
	//Sets the mining minerals toggle
	public void setMiningMinerals(boolean selected) { throw new RuntimeException(); }
	
	//Gets the binding necklace attribute
	public int getBindingNecklace() { throw new RuntimeException(); }
	
	//Sets the binding necklace attribute
	public void setBindingNecklace(int bindingNecklace) { throw new RuntimeException(); }
	
	//Gets the farming class
	public Farming getFarming() { throw new RuntimeException(); }
	
	//Gets the skill index from the name
	public static int getIndexByName(String name) { throw new RuntimeException(); }
	
	//Gets the base level for the supplied xp
	public static int getLevelSuppliedXP(int xp) { throw new RuntimeException(); }
	
	//Return true if the item is food
	public static boolean isFood(int itemId) { return food.containsKey(itemId); }
	
	//Gets the food object from the id
	public static Food getFood(int itemId) { return food.get(itemId); }
	
	//Return true if the item is a drinkable type
	public static boolean isDrink(int itemId) { return drinks.containsKey(itemId); }
	
	//Gets the drink object from the id
	public static Drink getDrink(int itemId) { return drinks.get(itemId); }
	
	//Initializes skill abilities
	public static void init() {
		// XP_TABLE[level - 1] is the experience that reaches the level.
		SKILL_NAMES = new String[] { "Attack", "Defence", "Strength", "Hitpoints", "Ranged", "Prayer", "Magic", "Cooking",
				"Woodcutting", "Fletching", "Fishing", "Firemaking", "Crafting", "Smithing", "Mining", "Herblore", "Agility",
				"Thieving", "Slayer", "Farming", "Runecrafting", "Hunter", "Construction" };
		// The food and potions of data/item_definitions.txt: the lobster, and the attack potion's
		// doses from (1) to (4), whose dose boosts Attack by 3 and 10%, and the vial it leaves.
		food = Map.of(2, new Food(2, 12));
		final Drink attackPotion = new Drink(20, 19, 18, 17, new int[][] { { ATTACK, 3, 10 } });
		attackPotion.empty = 21;
		drinks = Map.of(17, attackPotion, 18, attackPotion, 19, attackPotion, 20, attackPotion);
		XP_TABLE = new int[99];
		int points = 0;
		for (int level = 1; level < XP_TABLE.length; level++) {
			points += (int) Math.floor(level + 300 * Math.pow(2, level / 7.0));
			XP_TABLE[level] = points / 4;
		}
	}
	
	/**
	 * Three constructors: one for a single drink with an animation, one for four doses and one for
	 * six. The dose number maps to the fields dose1 to dose6.
	 */
	public static class Drink {
		
		public int animation, empty, dose1, dose2, dose3, dose4, dose5, dose6;
		public int[][] statEffects;
		public boolean food, deleteItem;
		public ItemAction action;
		public ItemComplete complete;
		
		//Used for a single drink
		public Drink(int animation, int[][] statEffects) { throw new RuntimeException(); }
		
		//Used normally for 4 dose potions
		public Drink(int dose1, int dose2, int dose3, int dose4, int[][] statEffects) {
			this.dose1 = dose1;
			this.dose2 = dose2;
			this.dose3 = dose3;
			this.dose4 = dose4;
			this.statEffects = statEffects;
		}
		
		//Used for potions with 6 doses
		public Drink(int dose1, int dose2, int dose3, int dose4, int dose5, int dose6, int[][] statEffects) { throw new RuntimeException(); }
		
		//Returns true if the drink is healing
		public boolean doesHeal() { throw new RuntimeException(); }
		
		//Confirms that the item id is a dose
		public boolean isDose(int dose) { throw new RuntimeException(); }
		
		//Gets the dose type from the id
		public int getDoseNumber(int dose) {
			return dose == dose1 ? 1 : dose == dose2 ? 2 : dose == dose3 ? 3 : dose == dose4 ? 4 : dose == dose5 ? 5 : 6;
		}
		
		//Gets the item id from the dose number
		public int getDoseId(int dose) {
			return new int[] { dose1, dose2, dose3, dose4, dose5, dose6 }[dose - 1];
		}
		
		//Gets the highest dose number
		public int getHighestDoseNumber() { throw new RuntimeException(); }
		
		//Gets the highest dose id
		public int getHighestDoseId() { throw new RuntimeException(); }
		
	}
	
	/**
	 * The constructor takes only itemId and heal. The other fields are public and can be set
	 * directly afterwards.
	 */
	public static class Food {
		
		public int itemId, heal, secondary, tick, addItemId;
		public boolean keepItem, skipDelays;
		public double healOverPercent;
		public ItemAction action;
		
		//Sets the item id and amount healed
		public Food(int itemId, int heal) {
			this.itemId = itemId;
			this.heal = heal;
		}
		
	}
	
	/**
	 * It has a single abstract method, so a lambda or method reference can implement it.
	 */
	public static interface ItemAction {
		
		//Executed when the item is consumed
		public void execute(Player player);
		
	}
	
	/**
	 * It also has a single abstract method, so a lambda can supply the completion test.
	 */
	public static interface ItemComplete {
		
		//Used to test if the action should complete
		public boolean canComplete(Player player);
		
	}
	
	/**
	 * Serializable with a fixed serialVersionUID. Keep the value unchanged while the stored form
	 * stays compatible, since Java rejects data written under a different value with
	 * InvalidClassException. The field still counts although it is public, because Java only
	 * requires it to be static, final and long.
	 */
	public static class XPRate implements Serializable {
		
		//Serial version of class
		public static final long serialVersionUID = 20171024L;
		
		public XPRate() { throw new RuntimeException(); }
		
		//Ticks the xp rate data (call once a tick)
		public void tick() { throw new RuntimeException(); }
		
		//Gets the skill name currently set
		public String getSkillName() { throw new RuntimeException(); }
		
		//Gets the hourly rate xp for current skill
		public int getHourly() { throw new RuntimeException(); }
		
		//Gets the number of hours spent gaining xp for this skill
		public double getHours() { throw new RuntimeException(); }
		
		//Sets the new skill to track
		public void setSkill(int skillId) { throw new RuntimeException(); }
		
		//Add xp for the skill if correct
		public void addXP(int skillId, int xp) { throw new RuntimeException(); }
		
		//Gets the paused state of the xp rate
		public boolean getPaused() { throw new RuntimeException(); }
		
		//Sets the paused state of the xp rate
		public void setPaused(boolean paused) { throw new RuntimeException(); }
		
	}
	
	/**
	 * The id of the skill that last gained experience.
	 */
	public int getLastSaved() {
		return lastSaved;
	}

	private int lastSaved;
	private int restoreTicks;
	private final Magic magic;
	private final Slayer slayer;
	/**
	 * The ticks until the player can eat, and drink, again.
	 */
	private int foodDelay;
	private int drinkDelay;

	private final Player player;
	private final int[] levels = new int[SKILL_COUNT];
	private final int[] xp = new int[SKILL_COUNT];

	/**
	 * The row of the choose-advance-skill widget (176) the player has open as its overlay, 0 when
	 * none.
	 */
	public static int getChooseAdvanceSkillRow(Player player) {
		final String[] shown = player.getWidgets().getChild(player.isFixedScreen() ? WidgetId.FIXED_VIEWPORT : 746,
				WidgetChild.ViewportContainer.OVERLAY.getChildId()).getText().split(":");
		return shown[0].equals("176") && shown.length > 1 ? Integer.parseInt(shown[1]) : 0;
	}
}
