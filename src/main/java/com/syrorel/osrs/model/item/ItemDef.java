package com.syrorel.osrs.model.item;

import com.syrorel.osrs.Main;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The definition of an item, loaded from the file the setting item_definitions names.
 */
public class ItemDef {

	/**
	 * A combat bonus of an item, in the order of the definitions file's bonus column.
	 */
	public enum Bonus {
		STAB_ATTACK, SLASH_ATTACK, CRUSH_ATTACK, MAGIC_ATTACK, RANGED_ATTACK,
		STAB_DEFENCE, SLASH_DEFENCE, CRUSH_DEFENCE, MAGIC_DEFENCE, RANGED_DEFENCE,
		MELEE_STRENGTH, RANGED_STRENGTH, MAGIC_DAMAGE, PRAYER
	}

	/**
	 * The tier of a clue chest.
	 */
	public enum ClueChestType {
	}

	/**
	 * Filled only by init. Running init again replaces entries by id and never removes any.
	 */
	private static final Map<Integer, ItemDef> DEFS = new HashMap<>();

	private final int id;
	private String name;
	private int value;
	private boolean stackable;
	private int notedId = -1;
	private int unnotedId = -1;
	private int equipSlot = -1;
	private boolean twoHanded;
	/**
	 * Skill id to the level it needs.
	 */
	private final Map<Integer, Integer> requirements = new HashMap<>();
	/**
	 * Indexed by Bonus ordinal, so reordering Bonus changes which column each bonus reads.
	 */
	private final int[] bonuses = new int[Bonus.values().length];
	private int attackSpeed;
	private int weaponType;

	private ItemDef(int id) {
		this.id = id;
	}

	/**
	 * Each line: id|name|value|stackable (1 or 0)|noted pair (the note's id on the item's line,
	 * "note of" and the item's id on the note's)|equipment slot (-1 none)|two-handed (1 or 0)|
	 * requirements (skill:level, comma separated)|bonuses (14, comma separated)|attack speed|weapon
	 * type. Empty columns at the end may be left out.
	 */
	public static void init() {
		final String file = Main.getSettings().getString("item_definitions");
		try {
			for (String line : Files.readAllLines(Paths.get(file))) {
				// Only a '#' in the first column marks a comment.
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				// The -1 limit keeps empty trailing columns: "1|x|2|0|" gives 5 values. Every line
				// needs at least 5 columns.
				final String[] values = line.split("\\|", -1);
				final ItemDef def = new ItemDef(Integer.parseInt(values[0]));
				def.name = values[1];
				def.value = Integer.parseInt(values[2]);
				def.stackable = values[3].equals("1");
				// 8 is the length of "note of ". A note is always stackable, whatever column 3
				// says.
				if (values[4].startsWith("note of ")) {
					def.unnotedId = Integer.parseInt(values[4].substring(8));
					def.stackable = true;
				} else if (!values[4].isEmpty()) {
					def.notedId = Integer.parseInt(values[4]);
				}
				// A line has either 5 columns or all 11.
				if (values.length > 5) {
					def.equipSlot = Integer.parseInt(values[5]);
					def.twoHanded = values[6].equals("1");
					// An empty column splits to one empty string, which is skipped. A skill listed
					// twice keeps the last level.
					for (String requirement : values[7].split(",")) {
						if (!requirement.isEmpty()) {
							final String[] skillLevel = requirement.split(":");
							def.requirements.put(Integer.parseInt(skillLevel[0]), Integer.parseInt(skillLevel[1]));
						}
					}
					final String[] bonuses = values[8].split(",");
					// Stops at the first empty entry, and the rest stay 0. More than 14 entries
					// throw.
					for (int i = 0; i < bonuses.length && !bonuses[i].isEmpty(); i++) {
						def.bonuses[i] = Integer.parseInt(bonuses[i]);
					}
					def.attackSpeed = Integer.parseInt(values[9]);
					def.weaponType = Integer.parseInt(values[10]);
				}
				// A later line with the same id replaces the earlier one.
				DEFS.put(def.id, def);
			}
		} catch (IOException e) {
			// Only read errors are wrapped. A bad number throws NumberFormatException out of init.
			throw new UncheckedIOException("the item definitions can't be read from " + file, e);
		}
	}

	/**
	 * @return The definition, or null for an id the file does not hold.
	 */
	public static ItemDef getItemDef(int id) {
		return DEFS.get(id);
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public boolean isStackable() {
		return stackable;
	}

	/**
	 * @return The id of this item's note, -1 when it has none.
	 */
	public int getNotedId() {
		return notedId;
	}

	/**
	 * @return The id of the item this note stands for, -1 when it isn't a note.
	 */
	public int getUnnotedId() {
		return unnotedId;
	}

	public boolean isNote() {
		return unnotedId != -1;
	}

	public int getEquipSlot() {
		return equipSlot;
	}

	public boolean isTwoHanded() {
		return twoHanded;
	}

	public Map<Integer, Integer> getRequirements() {
		return requirements;
	}

	public int getBonus(Bonus bonus) {
		return bonuses[bonus.ordinal()];
	}

	public int getAttackSpeed() {
		return attackSpeed;
	}

	/**
	 * @return The weapon type the combat tab shows the attack styles of.
	 */
	public int getWeaponType() {
		return weaponType;
	}
}
