package com.syrorel.osrs.model.player;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.HitEvent;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.combat.CombatFormulas;
import com.syrorel.osrs.model.player.combat.CombatSpellDef;

import java.util.List;
import java.util.Map;

/**
 * Spell book ids run from 0 to 3 (STANDARD, ANCIENT, LUNAR, ARCEUUS) with no gaps. COMBO_RUNES,
 * SPLASH_GRAPHIC and the other Graphic fields are non-final statics, so they read as null until
 * assigned. VENGEANCE_DELAY is counted in ticks (50). Some animations come in start and end pairs:
 * NORMAL_MAGIC 714 then 715, and TABLET 4069 then 4071.
 */
public class Magic implements PScript {

	/**
	 * The interface parent id.
	 */
	public static final int INTERFACE_ID = WidgetId.SPELLBOOK;

	/** spell select interface parent */
	public static final int INTERFACE_SPELL_SELECT_ID = WidgetId.SPELL_SELECT;

	/**
	 * The rune pouch interface parent id.
	 */
	public static final int INTERFACE_RUNE_POUCH_ID = WidgetId.RUNE_POUCH;

	/**
	 * The standard spell book id.
	 */
	public static final int STANDARD_MAGIC = 0;

	/**
	 * The ancient spell book id.
	 */
	public static final int ANCIENT_MAGIC = 1;

	/**
	 * The lunar spell book id.
	 */
	public static final int LUNAR_MAGIC = 2;

	/**
	 * The arceuus spell book id.
	 */
	public static final int ARCEUUS_MAGIC = 3;

	/**
	 * A map of the combo runes hashed by the {@code Item} id.
	 */
	public static Map<Integer, List<Integer>> COMBO_RUNES;

	/**
	 * The splash graphic.
	 */
	public static Graphic SPLASH_GRAPHIC;

	/**
	 * The normal spell book animation start.
	 */
	public static final int NORMAL_MAGIC_ANIMATION_START = 714;

	/**
	 * The normal spell book animation end.
	 */
	public static final int NORMAL_MAGIC_ANIMATION_END = 715;

	/**
	 * The normal spell book graphic.
	 */
	public static Graphic NORMAL_MAGIC_GRAPHIC;

	/**
	 * The ancient spell book animation.
	 */
	public static final int ANCIENT_MAGIC_ANIMATION = 1979;

	/**
	 * The ancient spell book graphic.
	 */
	public static Graphic ANCIENT_MAGIC_GRAPHIC;

	/**
	 * The zeah ancient spell book animation.
	 */
	public static final int ZEAH_MAGIC_ANIMATION_START = 3865;

	/**
	 * The zeah smoke graphic.
	 */
	public static Graphic ZEAH_MAGIC_GRAPHIC;

	/**
	 * The tablet animation start.
	 */
	public static final int TABLET_ANIMATION_START = 4069;

	/**
	 * The tablet animation end.
	 */
	public static final int TABLET_ANIMATION_END = 4071;

	/**
	 * The tablet graphic.
	 */
	public static Graphic TABLET_GRAPHIC;

	/**
	 * The vengeance delay in ticks.
	 */
	public static final int VENGEANCE_DELAY = 50;

	/**
	 * The maximum rune pouch item amount.
	 */
	public static final int MAX_RUNE_POUCH_AMOUNT = 16000;

	/**
	 * The spell book's child that teleports home, the ticks a teleport plays, the ticks before a
	 * spell's hit lands, and the farthest a spell is cast.
	 */
	public static final int HOME_TELEPORT_CHILD = 0, TELEPORT_TICKS = 3, SPELL_HIT_DELAY = 2, SPELL_RANGE = 10;

	private final Player player;
	/**
	 * The child of the spell to cast once, 0 for none.
	 */
	private int singleSpellId;

	/**
	 * Constructs a new {@code Magic} {@code Object}.
	 * 
	 * @param player The {@code Player} to set.
	 */
	public Magic(Player player) {
		this.player = player;
	}

	/**
	 * Loads the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 */

	@Override
	public void load(Map<String, Object> map) {
		throw new RuntimeException();
	}

	/**
	 * Saves the {@code PScript}.
	 * 
	 * @param map The saving script node.
	 * @return {@code true} if the {@code PScript} state should be saved.
	 */

	@Override
	public boolean save(Map<String, Object> map) {
		throw new RuntimeException();
	}

	/**
	 * Discards the {@code PScript} from the {@code Player}.
	 */

	@Override
	public void discard() {
		throw new RuntimeException();
	}

	/**
	 * Restores the {@code PScript} to a logged in state.
	 */

	@Override
	public void restore() {
		throw new RuntimeException();
	}

	/**
	 * Ticks the {@code PScript}.
	 */

	@Override
	public void tick() {
		throw new RuntimeException();
	}

	/**
	 * Casts a single or autocast spell.
	 * 
	 * @param interfaceSelection If the single cast spell is from interface.
	 * @return {@code true} if a normal spell was casted.
	 */
	public boolean castSpell(boolean interfaceSelection) {
		// interfaceSelection separates a single cast picked from the spell interface from an
		// autocast.
		final CombatSpellDef spell = CombatSpellDef.getDef(singleSpellId);
		final Entity target = player.getAttackingEntity();
		singleSpellId = 0;
		if (spell == null || target == null) {
			return false;
		}
		if (player.getSkills().getLevel(Skills.MAGIC) < spell.getLevel()) {
			player.getActionSender().sendMessage("You need a Magic level of " + spell.getLevel() + " to cast this spell.");
			return false;
		}
		for (Item rune : spell.getRunes()) {
			if (!hasRunes(rune.getId(), rune.getAmount())) {
				player.getActionSender().sendMessage("You do not have enough " + rune.getDef().getName() + "s to cast this spell.");
				return false;
			}
		}
		for (Item rune : spell.getRunes()) {
			deleteRunes(rune.getId(), rune.getAmount());
		}
		player.setAnimation(NORMAL_MAGIC_ANIMATION_START);
		player.setFaceEntity(target);
		final int damage = CombatFormulas.rollHit((player.getSkills().getLevel(Skills.MAGIC) + 8) * 64.0, (target instanceof Npc
				? ((Npc) target).getDef().getDefenceLevel() + 9 : 9) * 64.0) ? (int) (Math.random() * (spell.getDamage() + 1)) : 0;
		target.addHit(new HitEvent(SPELL_HIT_DELAY, target, player, new Hit(player, Math.min(damage, target.getHitpoints()))));
		player.getSkills().addXP(Skills.MAGIC, spell.getXP() + damage * 2);
		return true;
	}

	/**
	 * Applies the magic damage attack.
	 * 
	 * @param attack       The {@code Entity} attacked.
	 * @param accurate     If the attack was accurate.
	 * @param minDamage    The minimium damage.
	 * @param maxDamage    The maximum damage.
	 * @param spell        The {@code CombatSpellDef} attack.
	 * @param singleTarget {@code true} if this is a single target spell else a
	 *                     multi target spell.
	 * @return The hit event if there was a hit.
	 */
	public HitEvent applyAttack(Entity attack, boolean accurate, int minDamage, int maxDamage, CombatSpellDef spell,
			boolean singleTarget) {
		throw new RuntimeException();
	}

	/**
	 * Gets the active spell combat def.
	 * 
	 * @return The active spell combat def.
	 */
	public CombatSpellDef getActiveSpell() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} has the provided {@code Rune} and amount.
	 * 
	 * @param rune The {@code Rune} to check.
	 * @param amount    The amount needed.
	 * @return {@code true} if the {@code Player} has the provided {@code Rune} and
	 *         amount.
	 */
	public boolean hasRunes(int rune, int amount) {
		// Only checks the runes; deleteRunes is the call that removes them.
		return player.getWidgetManager().getInventory().getCount(rune) >= amount;
	}

	/**
	 * Removes an amount of runes from the {@code Player}'s {@code Inventory}.
	 * 
	 * @param rune The {@code Rune} to delete.
	 * @param amount    The {@code Rune} amount to remove.
	 */
	public void deleteRunes(int rune, int amount) {
		player.getWidgetManager().getInventory().deleteItem(rune, amount, -1);
	}

	/**
	 * Sets the active spell book id.
	 * 
	 * @param spellBookId The spell book id to set.
	 */
	public void setSpellbook(int spellBookId) {
		// Takes one of the 0 to 3 spell book ids declared above.
		throw new RuntimeException();
	}

	/**
	 * Sets the auto spell id.
	 * 
	 * @param childId The interface child id.
	 */
	public void setAutoSpellId(int childId) {
		// Takes an interface child id rather than a spell id.
		throw new RuntimeException();
	}

	/**
	 * Opens the rune pouch management interface.
	 */
	public void openRunePouch() {
		throw new RuntimeException();
	}

	/**
	 * Sends all the magic configs.
	 */
	public void sendMagicConfigs() {
		throw new RuntimeException();
	}

	/**
	 * Gets the rune pouch item id at the {@code slot}.
	 * 
	 * @param slot The rune pouch slot.
	 * @return The item id.
	 */
	public int getRunePouchItemId(int slot) {
		throw new RuntimeException();
	}

	/**
	 * Adds an amount of the {@code Rune} to the {@code PScript}'s
	 * {@link #getRunePouch()}.
	 * 
	 * @param rune The {@code Rune} to add.
	 * @param amount    The amount to add.
	 */
	public void addRunesToPouch(int rune, int amount) {
		// MAX_RUNE_POUCH_AMOUNT (16000) is the pouch ceiling per item, so adding 1000 to 15500
		// would pass it by 500.
		throw new RuntimeException();
	}

	/**
	 * Removes the {@code amount} of runes from the {@code PScript}'s
	 * {@link #getRunePouch()}.
	 * 
	 * @param rune The {@code Rune} to remove.
	 * @param amount    The amount to remove.
	 */
	public void removeRunesFromPouch(int rune, int amount) {
		throw new RuntimeException();
	}

	/**
	 * Sets the {@code Player}'s magic cape spell book.
	 * 
	 * @param spellBookId The spell book id to set.
	 */
	public void setMagicCapeSpellBook(int spellBookId) {
		// Takes one of the 0 to 3 spell book ids, the same as setSpellbook.
		throw new RuntimeException();
	}

	/**
	 * Teleports a standard animation tile.
	 * 
	 * @param tile The {@code Tile} to set.
	 */
	public void standardTeleport(Tile tile) {
		// If the area's rules let it, the player is held while the teleport plays, then leaves the
		// area and appears on the tile.
		if (!player.getController().canTeleport(tile, NORMAL_MAGIC_ANIMATION_START, false)) {
			return;
		}
		player.setAnimation(NORMAL_MAGIC_ANIMATION_START);
		player.setLock(TELEPORT_TICKS + 1);
		player.getCombat().clear(false);
		Main.getWorld().addEvent(event -> {
			player.getController().stopWithTeleport();
			player.getMovement().teleport(tile);
			player.setAnimation(NORMAL_MAGIC_ANIMATION_END);
			event.stop();
		}, TELEPORT_TICKS);
	}

	/**
	 * Gets the spell book id.
	 * 
	 * @return The spell book id.
	 */
	public int getSpellbook() {
		throw new RuntimeException();
	}

	/**
	 * Gets the single spell id.
	 * 
	 * @return The single spell id.
	 */
	public int getSingleSpellId() {
		return singleSpellId;
	}

	/**
	 * Sets the single spell id.
	 * 
	 * @param singleSpellId The single spell id to set.
	 */
	public void setSingleSpellId(int singleSpellId) {
		this.singleSpellId = singleSpellId;
	}

	/**
	 * Gets the autospell id.
	 * 
	 * @return The autospell id.
	 */
	public int getAutoSpellId() {
		throw new RuntimeException();
	}

	/**
	 * Gets the vengeance delay.
	 * 
	 * @return The vengeance delay.
	 */
	public int getVengeanceDelay() {
		throw new RuntimeException();
	}

	/**
	 * Sets the vengeance delay.
	 * 
	 * @param vengeanceDelay The vengeance delay to set.
	 */
	public void setVengeanceDelay(int vengeanceDelay) {
		// VENGEANCE_DELAY (50 ticks) is the class constant for this delay.
		throw new RuntimeException();
	}

	/**
	 * Gets if the vengeance cast this tick.
	 * 
	 * @return If the vengeance cast this tick.
	 */
	public boolean getVengeanceCast() {
		throw new RuntimeException();
	}

	/**
	 * Sets the vengeance cast this tick.
	 * 
	 * @param vengeanceCast The vengeance cast this tick to set.
	 */
	public void setVengeanceCast(boolean vengeanceCast) {
		throw new RuntimeException();
	}

	/**
	 * Gets the charge delay.
	 * 
	 * @return The charge delay.
	 */
	public int getChargeDelay() {
		throw new RuntimeException();
	}

	/**
	 * Sets the charge delay.
	 * 
	 * @param delay The charge delay to set.
	 */
	public void setChargeDelay(int delay){
		throw new RuntimeException();
	}

	/**
	 * Gets the {@code Staff} of the dead special.
	 * 
	 * @return The {@code Staff} of the dead special.
	 */
	public int getStaffOfTheDeadSpecial() {
		throw new RuntimeException();
	}

	/**
	 * Sets the {@code Staff} of the dead special.
	 * 
	 * @param staffOfTheDeadSpecial The {@code Staff} of the dead special to set.
	 */
	public void setStaffOfTheDeadSpecial(int staffOfTheDeadSpecial) {
		throw new RuntimeException();
	}

	/**
	 * Gets the rune pouch.
	 * 
	 * @return The rune pouch.
	 */
	public Item[] getRunePouch() {
		throw new RuntimeException();
	}

	/**
	 * Sets the rune pouch.
	 * 
	 * @param runePouch The rune pouch to set.
	 */
	public void setRunePouch(Item[] runePouch) {
		throw new RuntimeException();
	}

	/**
	 * Gets the imbued heart time.
	 * 
	 * @return The imbued heart time.
	 */
	public int getImbuedHeartTime() {
		throw new RuntimeException();
	}

	/**
	 * Sets the imbued heart time.
	 * 
	 * @param imbuedHeartTime The imbued heart time to set.
	 */
	public void setImbuedHeartTime(int imbuedHeartTime) {
		throw new RuntimeException();
	}

	/**
	 * Gets the {@code Item#ZURIELS_STAFF} special.
	 * 
	 * @return The {@code Item#ZURIELS_STAFF} special.
	 */
	public int getZurielsStaffSpecial() {
		throw new RuntimeException();
	}

	/**
	 * @param zurielsStaffSpecial Sets the {@code Item#ZURIELS_STAFF} special.
	 */
	public void setZurielsStaffSpecial(int zurielsStaffSpecial) {
		throw new RuntimeException();
	}

	/**
	 * @return true if defensive magic
	 */
	public boolean getDefensive() {
		throw new RuntimeException();
	}
	
	/**
	 * @param defensive true if defensive magic
	 */
	public void setDefensive(boolean defensive) {
		throw new RuntimeException();
	}

	/**
	 * Gets the magic imbue time.
	 * 
	 * @return The magic imbue time.
	 */
	public int getMagicImbueTime() {
		throw new RuntimeException();
	}

	/**
	 * Sets the magic imbue time.
	 * 
	 * @param magicImbueTime The magic imbue time to set.
	 */
	public void setMagicImbueTime(int magicImbueTime) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} has disabled spell filtering.
	 * 
	 * @return {@code true} if the {@code Player} has disabled spell filtering.
	 */
	public boolean getDisableSpellFiltering() {
		throw new RuntimeException();
	}

	/**
	 * Decides if the {@code Player} disables spell filtering.
	 * 
	 * @param disableSpellFiltering The decision to disable spell filtering.
	 */
	public void setDisableSpellFiltering(boolean disableSpellFiltering) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} is showing combat spells.
	 * 
	 * @return {@code true} if the {@code Player} is showing combat spells.
	 */
	public boolean getShowCombatSpells() {
		throw new RuntimeException();
	}

	/**
	 * Decides if the {@code Player} shows combat spells.
	 * 
	 * @param showCombatSpells The decision to show combat spells.
	 */
	public void setShowCombatSpells(boolean showCombatSpells) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} is showing utility spells.
	 * 
	 * @return {@code true} if the {@code Player} is showing utility spells.
	 */
	public boolean getShowUtilitySpells() {
		throw new RuntimeException();
	}

	/**
	 * Decides if the {@code Player} shows utility spells.
	 * 
	 * @param showUtilitySpells The decision to show utility spells.
	 */
	public void setShowUtilitySpells(boolean showUtilitySpells) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} is showing lack of level spells.
	 * 
	 * @return {@code true} if the {@code Player} is showing lack of level spells.
	 */
	public boolean getShowLackLevelSpells() {
		throw new RuntimeException();
	}

	/**
	 * Decides if the {@code Player} shows lack of level spells.
	 * 
	 * @param showLackLevelSpells The decision to show lack of level spells.
	 */
	public void setShowLackLevelSpells(boolean showLackLevelSpells) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} is showing lack of runes spells.
	 * 
	 * @return {@code true} if the {@code Player} is showing lack of runes spells.
	 */
	public boolean getShowLackRunesSpells() {
		throw new RuntimeException();
	}

	/**
	 * Decides if the {@code Player} shows lack of runes spells.
	 * 
	 * @param showLackRunesSpells The decision to show lack of runes spells.
	 */
	public void setShowLackRunesSpells(boolean showLackRunesSpells) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} is showing teleport spells.
	 * 
	 * @return {@code true} if the {@code Player} is showing teleport spells.
	 */
	public boolean getShowTeleportSpells() {
		throw new RuntimeException();
	}

	/**
	 * Decides if the {@code Player} shows teleport spells.
	 * 
	 * @param showTeleportSpells The decision to show teleport spells.
	 */
	public void setShowTeleportSpells(boolean showTeleportSpells) {
		throw new RuntimeException();
	}

	/**
	 * Gets the magic cape uses today.
	 * 
	 * @return The magic cape uses today.
	 */
	public int getMagicCapeUses() {
		throw new RuntimeException();
	}

	/**
	 * Sets the magic cape uses today.
	 * 
	 * @param magicCapeUses The magic cape uses today to set.
	 */
	public void setMagicCapeUses(int magicCapeUses) {
		throw new RuntimeException();
	}

	/**
	 * Gets the magic cape date to track the uses today.
	 * 
	 * @return The magic cape date to track the uses today.
	 */
	public String getMagicCapeDate() {
		// The date is kept as a String and is what ties getMagicCapeUses to a single day.
		throw new RuntimeException();
	}

	/**
	 * Sets the magic cape date to track the uses today.
	 * 
	 * @param magicCapeDate The magic cape date to track the uses today to set.
	 */
	public void setMagicCapeDate(String magicCapeDate) {
		throw new RuntimeException();
	}
}
