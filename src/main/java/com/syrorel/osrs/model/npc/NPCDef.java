/*
 * Reads npc definitions from a pipe-separated text file, whose path comes from the settings key
 * npc_definitions, and keeps one NPCDef per id in a static map. getNPCDef serves that map and
 * falls back to DEFAULT_DEF for ids it lacks. init has to run before lookups return loaded
 * definitions, and Npc construction takes its def and hitpoints from that lookup. Each definition
 * holds basic data from every npc line. Lines with combat columns add hitpoints, levels,
 * animations, aggression, a script name, drops and a kill count name. Combat is held as one
 * NCombatStyle per definition, filled in place while parsing and handed back by
 * getRandomCombatStyle.
 */
package com.syrorel.osrs.model.npc;

import com.syrorel.io.Stream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.item.RandomItem;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Comparable is used raw, so the interface method is compareTo(Object) further down; the
 * compareTo(NPCDef) overload is a separate method that sorting through Comparable never calls.
 */
public class NPCDef implements Comparable {

	/**
	 * Returned by getNPCDef for any id that init didn't put into DEFS.
	 */
	public static NPCDef DEFAULT_DEF;
	public static double BOSS_DROP_RATE_MULTIPLIER;
	public static double DROP_RATE_MULTIPLIER;

	/**
	 * Filled only by init and keyed by id; a later line whose id is already present replaces the
	 * earlier definition.
	 */
	private static final Map<Integer, NPCDef> DEFS = new HashMap<>();

	private final int id;
	private String name;
	/**
	 * One tile by default; Npc reports it as both its width and its height, so an npc always
	 * covers a size by size square.
	 */
	private int size = 1;
	private int standAnimation;
	private int combatLevel;
	private int respawnDelay;
	/**
	 * Stays null on a definition built outside init; init always gives an array, possibly an empty
	 * one.
	 */
	private String[] options;
	/**
	 * The combat data: hitpoints, levels, the one combat style, animations, how near an aggressive
	 * npc attacks (0 when it doesn't), if it can be attacked, the combat script's name (empty for
	 * the default) and the drop tables.
	 */
	private int hitpoints;
	private int attackLevel;
	private int defenceLevel;
	/**
	 * Final and shared: init and readCombatStyle change this one object in place, and every caller
	 * of getRandomCombatStyle gets the same instance, so a change made through it reaches every
	 * npc of this definition.
	 */
	private final NCombatStyle combatStyle = new NCombatStyle();
	private int blockAnimation;
	private int deathAnimation;
	private int aggressiveRange;
	private boolean canBeAttacked;
	private String combatScript = "";
	/**
	 * The kill count a kill of the npc adds to, empty for none.
	 */
	private String killCountName = "";
	/**
	 * Filled in file order by init; getDrops hands out this list itself, so changes made through
	 * it alter the definition.
	 */
	private final List<NDrop> drops = new ArrayList<>();

	public NPCDef() {
		throw new RuntimeException();
	}

	/**
	 * Sets only the id; every other field keeps its declared default (size 1, empty script and
	 * kill count name, not attackable, no aggression) until init fills it.
	 */
	public NPCDef(int id) {
		this.id = id;
	}

	public int compareTo(NPCDef def) {
		throw new RuntimeException();
	}

	public void setDefaults() {
		throw new RuntimeException();
	}

	public void readOpcodeValues(Stream s) {
		throw new RuntimeException();
	}

	public int getMeleeAttackRange() {
		throw new RuntimeException();
	}

	public boolean hasAttack() {
		throw new RuntimeException();
	}

	public boolean hasMeleeAttack() {
		throw new RuntimeException();
	}

	public NCombatStyle getMeleeAttack() {
		throw new RuntimeException();
	}

	public boolean hasRangedAttack() {
		throw new RuntimeException();
	}

	public NCombatStyle getRangedAttack() {
		throw new RuntimeException();
	}

	public boolean hasMagicAttack() {
		throw new RuntimeException();
	}

	public NCombatStyle getMagicAttack() {
		throw new RuntimeException();
	}

	public boolean hasDragonfireAttack() {
		throw new RuntimeException();
	}

	public NCombatStyle getDragonfireAttack() {
		throw new RuntimeException();
	}

	public boolean hasUnderneathAttack() {
		throw new RuntimeException();
	}

	public NCombatStyle getUnderneathAttack() {
		throw new RuntimeException();
	}

	/**
	 * Neither npc nor restriction is read, so the same shared style comes back whatever hit type
	 * the caller asks for.
	 */
	public NCombatStyle getRandomCombatStyle(Npc npc, Hit.Type restriction) {
		// An npc has one style.
		return combatStyle;
	}

	public NCombatStyle getCombatStyle(Hit.Type type) {
		throw new RuntimeException();
	}

	public int getTotalCombatStyles() {
		throw new RuntimeException();
	}

	public int getAttackRange() {
		throw new RuntimeException();
	}

	public int getAttackAnimation() {
		throw new RuntimeException();
	}

	public void setRareLootTable() {
		throw new RuntimeException();
	}

	public void setCombat(NPCDef def) {
		throw new RuntimeException();
	}

	public void setBasic(NPCDef def) {
		throw new RuntimeException();
	}

	public void buildCombatStyleMap() {
		throw new RuntimeException();
	}

	public int[] getStanceAnimations() {
		throw new RuntimeException();
	}

	public boolean isDemon() {
		throw new RuntimeException();
	}

	public boolean hasOptions() {
		throw new RuntimeException();
	}

	public boolean hasOption(String option) {
		throw new RuntimeException();
	}

	public boolean isOption(int index, String option) {
		throw new RuntimeException();
	}

	public String getOption(int i) {
		throw new RuntimeException();
	}

	public int[] getModelIds() {
		throw new RuntimeException();
	}

	public int getId() {
		throw new RuntimeException();
	}

	public String getName() {
		return name;
	}

	public String getLCName() {
		// Uses the default locale, and throws NullPointerException when name was never set.
		return name.toLowerCase();
	}

	public int getSize() {
		return size;
	}

	public int getCombatLevel() {
		throw new RuntimeException();
	}

	public String[] getOptions() {
		return options;
	}

	public int getStandAnimation() {
		throw new RuntimeException();
	}

	public String[] getPhrases() {
		throw new RuntimeException();
	}

	public boolean getClipNPCs() {
		throw new RuntimeException();
	}

	public boolean getImmobile() {
		throw new RuntimeException();
	}

	public String getCombatScript() {
		return combatScript;
	}

	public int getRespawnDelay() {
		return respawnDelay;
	}

	public int[] getRespawnWithIds() {
		throw new RuntimeException();
	}

	public int getRespawnId() {
		throw new RuntimeException();
	}

	public int getHitpoints() {
		return hitpoints;
	}

	public boolean getAggressive() {
		// Any range above 0 counts, so 0 and negative values both mean not aggressive; for
		// example, a column of 3 gives true and -1 gives false.
		return aggressiveRange > 0;
	}

	public boolean getAggressiveNPCs() {
		throw new RuntimeException();
	}

	public int getAggressiveRange() {
		return aggressiveRange;
	}

	public int getSlayerLevel() {
		throw new RuntimeException();
	}

	public int getSuperiorSlayerId() {
		throw new RuntimeException();
	}

	public int getAttackLevel() {
		return attackLevel;
	}

	public int getRangedLevel() {
		throw new RuntimeException();
	}

	public int getMagicLevel() {
		throw new RuntimeException();
	}

	public int getDefenceLevel() {
		return defenceLevel;
	}

	public int getMeleeAttackBonus() {
		throw new RuntimeException();
	}

	public int getMeleeStabAttackBonus() {
		throw new RuntimeException();
	}

	public int getMeleeSlashAttackBonus() {
		throw new RuntimeException();
	}

	public int getMeleeCrushAttackBonus() {
		throw new RuntimeException();
	}

	public int getRangedAttackBonus() {
		throw new RuntimeException();
	}

	public int getMagicAttackBonus() {
		throw new RuntimeException();
	}

	public int getMeleeDefenceBonus() {
		throw new RuntimeException();
	}

	public int getMeleeStabDefenceBonus() {
		throw new RuntimeException();
	}

	public int getMeleeSlashDefenceBonus() {
		throw new RuntimeException();
	}

	public int getMeleeCrushDefenceBonus() {
		throw new RuntimeException();
	}

	public int getRangedDefenceBonus() {
		throw new RuntimeException();
	}

	public int getMagicDefenceBonus() {
		throw new RuntimeException();
	}

	public boolean getPoisonImmune() {
		throw new RuntimeException();
	}

	public boolean getVenomImmune() {
		throw new RuntimeException();
	}

	public int getDeathDelay() {
		throw new RuntimeException();
	}

	public int getDeathAnimation() {
		return deathAnimation;
	}

	public int getBlockAnimation() {
		return blockAnimation;
	}

	public boolean getKeepWithinOneCombatTile() {
		throw new RuntimeException();
	}

	public boolean getKeepWithinThreeCombatTiles() {
		throw new RuntimeException();
	}

	public boolean getSingleTargetFocus() {
		throw new RuntimeException();
	}

	public boolean getMeleeUnlessUnreachable() {
		throw new RuntimeException();
	}

	public boolean getNoFollowing() {
		throw new RuntimeException();
	}

	public boolean getAttackingDisabled() {
		throw new RuntimeException();
	}

	public NCombatStyle[] getCombatStyles() {
		throw new RuntimeException();
	}

	public boolean getDropUnderKiller() {
		throw new RuntimeException();
	}

	public double getRareDropTableRate() {
		throw new RuntimeException();
	}

	public int getDropForAdditionalPlayers() {
		throw new RuntimeException();
	}

	public boolean getSendKillCount() {
		throw new RuntimeException();
	}

	public boolean getLootBroadcast() {
		throw new RuntimeException();
	}

	public int getDropTableRolls() {
		throw new RuntimeException();
	}

	public List<NDrop> getDrops() {
		return drops;
	}

	public boolean getIgnoreCanReach() {
		throw new RuntimeException();
	}

	public int getSpawnAnimation() {
		throw new RuntimeException();
	}

	public Graphic getSpawnGraphic() {
		throw new RuntimeException();
	}

	public String getSpawnPhrase() {
		throw new RuntimeException();
	}

	public int getSpawnPhraseDelay() {
		throw new RuntimeException();
	}

	public int getSpawnLock() {
		throw new RuntimeException();
	}

	public int getSpawnDirection() {
		throw new RuntimeException();
	}

	public boolean getForceAggression() {
		throw new RuntimeException();
	}

	public boolean getForceSameAggression() {
		throw new RuntimeException();
	}

	public int[] getAggressiveNPCIDs() {
		throw new RuntimeException();
	}

	public String[] getBasicScripts() {
		throw new RuntimeException();
	}

	public boolean getCanBeAttacked() {
		return canBeAttacked;
	}

	public boolean getCanBeBound() {
		throw new RuntimeException();
	}

	public int getHitpointsBarId() {
		throw new RuntimeException();
	}

	public int getSlayerXP() {
		throw new RuntimeException();
	}

	public boolean getBindImmune() {
		throw new RuntimeException();
	}

	public boolean getNoEntityFacing() {
		throw new RuntimeException();
	}

	public int getDamageUnder() {
		throw new RuntimeException();
	}

	public String getKillCountName() {
		return killCountName;
	}

	public boolean getSaveKillCount() {
		throw new RuntimeException();
	}

	public boolean getAlwaysShowHitpoints() {
		throw new RuntimeException();
	}

	public boolean getBlockPath() {
		throw new RuntimeException();
	}

	public boolean getUndead() {
		throw new RuntimeException();
	}

	public boolean getRandomHitTypeByCount() {
		throw new RuntimeException();
	}

	public boolean getAttackClosest() {
		throw new RuntimeException();
	}

	public boolean getNoclip() {
		throw new RuntimeException();
	}

	public int getStretch() {
		throw new RuntimeException();
	}

	public double getDropRateMultiplier() {
		throw new RuntimeException();
	}

	public static NPCDef getNPCDef(int id) {
		// Ids missing from DEFS give DEFAULT_DEF, and before init has run that is every id; for
		// example, with only ids 1 and 2 loaded, getNPCDef(3) returns DEFAULT_DEF.
		return DEFS.getOrDefault(id, DEFAULT_DEF);
	}

	public static NPCDef[] getNPCDefsByName(String name) {
		throw new RuntimeException();
	}

	public static String getName(int id) {
		throw new RuntimeException();
	}

	public static String getLCName(int id) {
		throw new RuntimeException();
	}

	public static String getCombatScript(int id) {
		throw new RuntimeException();
	}

	public static int size() {
		throw new RuntimeException();
	}

	public static int getRareLootTablesSize() {
		throw new RuntimeException();
	}

	public static NPCDef getRareLootTable(int index) {
		throw new RuntimeException();
	}

	/**
	 * Expects at least two colon-separated parts, and fewer throw ArrayIndexOutOfBoundsException.
	 * The first part must be the exact name of an NCombatStyle.Style constant, because valueOf is
	 * case sensitive and throws IllegalArgumentException otherwise. The second part is parsed as
	 * the attack range, so a field NAME:8 sets the constant NAME and range 8.
	 */
	private static void readCombatStyle(NPCDef def, String[] style) {
		def.combatStyle.setStyle(NCombatStyle.Style.valueOf(style[0]));
		def.combatStyle.setAttackRange(Integer.parseInt(style[1]));
	}

	/**
	 * Reads the whole file at once, then parses it line by line. A malformed line throws
	 * NumberFormatException or ArrayIndexOutOfBoundsException and stops the load, leaving
	 * definitions from earlier lines in DEFS. Npcs built before this runs get DEFAULT_DEF.
	 */
	public static void init() {
		// Each line: id|name|size|stand animation|combat level|respawn delay|options, comma separated,
		// then, for an npc that fights, the columns the file's first line names.
		final String file = Main.getSettings().getString("npc_definitions");
		try {
			for (String line : Files.readAllLines(Paths.get(file))) {
				// Only lines whose very first character is # count as comments; an indented # line
				// is parsed and fails.
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				// The pipe is escaped because split takes a regular expression. split also drops
				// trailing empty fields, which is why the optional columns are checked by length;
				// for example, a line with seventeen filled columns and two empty ones gives 17
				// values and an empty script name.
				final String[] values = line.split("\\|");
				final NPCDef def = new NPCDef(Integer.parseInt(values[0]));
				def.name = values[1];
				def.size = Integer.parseInt(values[2]);
				def.standAnimation = Integer.parseInt(values[3]);
				def.combatLevel = Integer.parseInt(values[4]);
				def.respawnDelay = Integer.parseInt(values[5]);
				// For example, Talk-to,Trade gives two options; an empty seventh column followed
				// by more columns gives one empty option rather than an empty array.
				def.options = values.length > 6 ? values[6].split(",") : new String[0];
				// An eighth column marks a fighting npc, and then every column up to index 16 is
				// required; fewer throw ArrayIndexOutOfBoundsException.
				if (values.length > 7) {
					def.hitpoints = Integer.parseInt(values[7]);
					def.attackLevel = Integer.parseInt(values[8]);
					def.defenceLevel = Integer.parseInt(values[9]);
					def.combatStyle.setMaxHit(Integer.parseInt(values[10]));
					def.combatStyle.setAttackSpeed(Integer.parseInt(values[11]));
					def.combatStyle.setAnimation(Integer.parseInt(values[12]));
					def.blockAnimation = Integer.parseInt(values[13]);
					def.deathAnimation = Integer.parseInt(values[14]);
					def.aggressiveRange = Integer.parseInt(values[15]);
					// Only the exact text 1 makes the npc attackable; 0, true or anything else
					// leaves it not attackable.
					def.canBeAttacked = values[16].equals("1");
					def.combatScript = values.length > 17 ? values[17] : "";
					if (values.length > 18 && !values[18].isEmpty()) {
						// A ranged or magic style: its kind and range.
						readCombatStyle(def, values[18].split(":"));
					}
					// Each comma-separated entry is four colon-separated numbers: a double for
					// NDrop and three ints for RandomItem, so 0.25:100:1:5 adds NDrop(0.25,
					// RandomItem(100, 1, 5)). An empty column 19 with more columns after it splits
					// into one empty entry, which fails to parse.
					for (String drop : values.length > 19 ? values[19].split(",") : new String[0]) {
						final String[] table = drop.split(":");
						def.drops.add(new NDrop(Double.parseDouble(table[0]), new RandomItem(Integer.parseInt(table[1]),
								Integer.parseInt(table[2]), Integer.parseInt(table[3]))));
					}
					def.killCountName = values.length > 20 ? values[20] : "";
				}
				// Put only after every column has parsed, so a line that throws leaves no partial
				// definition in DEFS.
				DEFS.put(def.id, def);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("the npc definitions can't be read from " + file, e);
		}
	}

	public static void buildNPCIDs() {
		throw new RuntimeException();
	}

	@Override
	public int compareTo(Object other) {
		throw new RuntimeException();
	}
}
