package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.io.cache.WidgetChild;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.item.Item;

import java.util.Arrays;

/**
 * Stores combat spell data
 */
public class CombatSpellDef {

	private final WidgetChild.SpellBook book;

	/**
	 * 
	 * @param book
	 *            the spell book
	 */
	public CombatSpellDef(WidgetChild.SpellBook book) {
		this.book = book;
	}

	/**
	 * @return the spellbook
	 */
	public WidgetChild.SpellBook getSpellbook() {
		throw new RuntimeException();
	}

	/**
	 * @return the widget child id
	 */
	public int getChildId() {
		throw new RuntimeException();
	}

	/**
	 * @return get the spell's name
	 */
	public String getName() {
		return book.spellName;
	}

	/**
	 * @return autocast id
	 */
	public int getAutocastId() {
		throw new RuntimeException();
	}

	/**
	 * @return the rune cost for the spell
	 */
	public Item[] getRunes() {
		return Arrays.stream(book.runes).map(rune -> new Item(rune[0], rune[1])).toArray(Item[]::new);
	}

	/**
	 * @return the weapons associated with the spell
	 */
	public int[] getWeapons() {
		throw new RuntimeException();
	}

	/**
	 * @return the required level
	 */
	public int getLevel() {
		return book.level;
	}

	/**
	 * @return the xp granted
	 */
	public int getXP() {
		return book.xp;
	}

	/**
	 * @return the damage
	 */
	public int getDamage() {
		return book.damage;
	}

	/**
	 * @return the spell cast animation id
	 */
	public int getAnimationId() {
		throw new RuntimeException();
	}

	/**
	 * @return the initial spell graphic
	 */
	public Graphic getCastGraphic() {
		throw new RuntimeException();
	}

	/**
	 * @return the spell projectile
	 */
	public int getProjectileId() {
		throw new RuntimeException();
	}

	/**
	 * @return the projectile sent from the target
	 */
	public int getFromTargetProjectileId() {
		throw new RuntimeException();
	}

	/**
	 * @return boolean if the spells affects various targets
	 */
	public boolean getMultiTarget() {
		throw new RuntimeException();
	}

	/**
	 * @return the magic bind
	 */
	public int getMagicBind() {
		throw new RuntimeException();
	}

	/**
	 * @return the heal from a hit
	 */
	public double getHealFromHit() {
		throw new RuntimeException();
	}

	/**
	 * @return the poison
	 */
	public int getPoison() {
		throw new RuntimeException();
	}

	/**
	 * @return the final spell graphic
	 */
	public Graphic getTargetGraphic() {
		throw new RuntimeException();
	}

	/**
	 * Retrieves the spell def for the child id
	 * 
	 * @param childId
	 *            the widget id
	 * @return the spell def
	 */
	public static CombatSpellDef getDef(int childId) {
		return Arrays.stream(WidgetChild.SpellBook.values()).filter(book -> book.childId == childId).findFirst()
				.map(CombatSpellDef::new).orElse(null);
	}

	/**
	 * Retrieves the spell def for the spellbook
	 * 
	 * @param spells
	 *            the spell book
	 * @return the spell def
	 */
	public static CombatSpellDef getDef(WidgetChild.SpellBook spells) {
		throw new RuntimeException();
	}

}
