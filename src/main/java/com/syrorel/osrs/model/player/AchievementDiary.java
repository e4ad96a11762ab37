/*
 * Describes a diary as an abstract type whose subclasses supply their task array through getTasks,
 * keyed by a Name that carries per-difficulty task counts and varbit ids. Each instance method
 * whose name ends in Hook takes a player plus the details of one game event: an animation, a
 * teleport, equipping, buying, making an item, lighting a fire, casting a spell, an agility
 * obstacle, a kill, a shop, a widget click, or an object or npc option. A static method of the
 * same stem ending in Hooks takes the same kind of arguments. Completion is handled by
 * isCompletedTask, addCompletedTask and updateDifficulties, with per-difficulty tallies from
 * getTaskCount.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetChild;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ShopItem;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.AchievementDiaryTask.Difficulty;

import java.util.List;
import java.util.Map;

public abstract class AchievementDiary {

	/**
	 * Holds four values of each kind, one per difficulty (easy, medium, hard, elite), and the
	 * getters below choose among them by a Difficulty.
	 */
	public enum Name {
		;

		/**
		 * Task totals per difficulty, the values getCount picks from.
		 */
		public int easyCount;
		public int mediumCount;
		public int hardCount;
		public int eliteCount;
		/**
		 * One varbit for the whole diary, the only field in this enum not split by difficulty.
		 */
		public int varbitStarted;
		/**
		 * The first of two completion varbits per difficulty, read through getVarbitComplete1.
		 */
		public int varbitEasyComplete1;
		public int varbitMediumComplete1;
		public int varbitHardComplete1;
		public int varbitEliteComplete1;
		/**
		 * The second completion varbit per difficulty, read through getVarbitComplete2.
		 */
		public int varbitEasyComplete2;
		public int varbitMediumComplete2;
		public int varbitHardComplete2;
		public int varbitEliteComplete2;
		/**
		 * Per-difficulty count varbits, read through getVarbitCount.
		 */
		public int varbitEasyCount;
		public int varbitMediumCount;
		public int varbitHardCount;
		public int varbitEliteCount;

		public int getCount(Difficulty difficulty) {
			throw new RuntimeException();
		}

		public int getVarbitComplete1(Difficulty difficulty) {
			throw new RuntimeException();
		}

		public int getVarbitComplete2(Difficulty difficulty) {
			throw new RuntimeException();
		}

		public int getVarbitCount(Difficulty difficulty) {
			throw new RuntimeException();
		}
	}

	/**
	 * Public and also exposed through getName, so callers can reach the diary's Name either way.
	 */
	public Name name;

	public AchievementDiary(Name name) {
		throw new RuntimeException();
	}

	/**
	 * The only abstract member, so each concrete diary is defined by the task array it returns
	 * here.
	 */
	public abstract AchievementDiaryTask[] getTasks();

	public void animationHook(Player player, int animationId, int itemId) {
		throw new RuntimeException();
	}

	public void teleportedHook(Player player, Tile destination) {
		throw new RuntimeException();
	}

	public void equipItemHook(Player player, Item item, int amount) {
		throw new RuntimeException();
	}

	public void buyShopItemHook(Player player, ShopItem shopItem, Item fromItem, int amount) {
		throw new RuntimeException();
	}

	public void makeItemHook(Player player, int configId, Item fromItem, Npc npc, MapObject object) {
		throw new RuntimeException();
	}

	public void makeFireHook(Player player, Item item) {
		throw new RuntimeException();
	}

	public void castSpellHook(Player player, WidgetChild.SpellBook spellBook, Item spell, Entity entity, MapObject object) {
		throw new RuntimeException();
	}

	public void agilityObstacleHook(Player player, MapObject mapObject) {
		throw new RuntimeException();
	}

	public void npcKilledHook(Player player, Npc npc) {
		throw new RuntimeException();
	}

	public void openShopHook(Player player, String shopName) {
		throw new RuntimeException();
	}

	public void widgetHook(Player player, int interfaceId, int componentId, int slot, int itemId, int opcode) {
		throw new RuntimeException();
	}

	public void mapObjectOptionHook(Player player, int opcode, MapObject mapObject) {
		throw new RuntimeException();
	}

	public void npcOptionHook(Player player, int opcode, Npc npc) {
		throw new RuntimeException();
	}

	/**
	 * Final, like every other instance method from here to sendTaskList, so subclasses change
	 * behaviour only through getTasks and the hook methods above.
	 */
	public final boolean isCompletedTask(Player player, AchievementDiaryTask task) {
		throw new RuntimeException();
	}

	public final Name getName() {
		throw new RuntimeException();
	}

	public final String getNameAsText() {
		throw new RuntimeException();
	}

	/**
	 * Takes the difficulties of this one diary, while the static updateAllDifficulties takes a map
	 * from each Name to its list.
	 */
	public final void updateDifficulties(Player player, List<Difficulty> difficulties) {
		throw new RuntimeException();
	}

	public final int getTaskCount(Difficulty difficulty) {
		throw new RuntimeException();
	}

	public final int getTotalTaskCount() {
		throw new RuntimeException();
	}

	public final void addCompletedTask(Player player, AchievementDiaryTask task) {
		throw new RuntimeException();
	}

	public final void sendTaskList(Player player) {
		throw new RuntimeException();
	}

	/**
	 * Looks a diary up by its Name, the same key the map passed to updateAllDifficulties uses.
	 */
	public static AchievementDiary getDiary(Name name) {
		throw new RuntimeException();
	}

	public static void updateAllDifficulties(Player player, Map<Name, List<Difficulty>> difficulties) {
		throw new RuntimeException();
	}

	/**
	 * A static overload that counts within a caller-supplied task list rather than this diary's
	 * tasks.
	 */
	public static int getTaskCount(List<AchievementDiaryTask> tasks, Difficulty difficulty) {
		throw new RuntimeException();
	}

	/**
	 * Identifies the task by its Name and a description string rather than by an
	 * AchievementDiaryTask object.
	 */
	public static void addCompletedTask(Player player, Name name, String taskString) {
		throw new RuntimeException();
	}

	/**
	 * From here to npcOptionHooks, each static method takes the same kind of arguments as the
	 * instance hook with the matching stem above.
	 */
	public static void animationHooks(Player player, int animationId, int itemId) {
		throw new RuntimeException();
	}

	public static void teleportedHooks(Player player, Tile destination) {
		throw new RuntimeException();
	}

	public static void equipItemHooks(Player player, Item item, int opcode) {
		throw new RuntimeException();
	}

	public static void buyShopItemHooks(Player player, ShopItem shopItem, Item fromItem, int amount) {
		throw new RuntimeException();
	}

	public static void makeItemHooks(Player player, int configId, Item fromItem, Npc npc, MapObject object) {
		throw new RuntimeException();
	}

	public static void makeFireHooks(Player player, Item item) {
		throw new RuntimeException();
	}

	public static void castSpellHooks(Player player, WidgetChild.SpellBook spellBook, Item spell, Entity entity, MapObject object) {
		throw new RuntimeException();
	}

	public static void agilityObstacleHooks(Player player, MapObject mapObject) {
		throw new RuntimeException();
	}

	public static void npcKilledHooks(Player player, Npc npc) {
		throw new RuntimeException();
	}

	public static void openShopHooks(Player player, String shopName) {
		throw new RuntimeException();
	}

	public static void widgetHooks(Player player, int interfaceId, int componentId, int slot, int itemId, int opcode) {
		throw new RuntimeException();
	}

	public static void mapObjectOptionHooks(Player player, int opcode, MapObject mapObject) {
		throw new RuntimeException();
	}

	public static void npcOptionHooks(Player player, int opcode, Npc npc) {
		throw new RuntimeException();
	}

	/**
	 * A static set-up entry point for the class.
	 */
	public static void init() {
		throw new RuntimeException();
	}

}
