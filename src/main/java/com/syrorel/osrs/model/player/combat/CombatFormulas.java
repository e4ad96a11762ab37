package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.osrs.model.player.Player;

/**
 * Implements combat formulas.
 */
public class CombatFormulas {

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public CombatFormulas(Player player) {
		throw new RuntimeException();
	}

	/**
	 * Returns damage based on formulas.
	 * 
	 * @param target
	 *            The target
	 * @param attackType
	 *            The attack type
	 * @param defenceType
	 *            the defence type
	 * @param attack
	 *            Attack prayer/potion level
	 * @param strength
	 *            Strength prayer/potion level
	 * @param xpVisible
	 *            If they should grant xp
	 * @param minusProtection
	 *            If protection is subtracted
	 * @return integer damage
	 */
	public int getDamage(Entity target, Hit.Type attackType, Hit.Type defenceType, int attack, int strength, boolean xpVisible, boolean minusProtection) {
		throw new RuntimeException();
	}

	/**
	 * Returns damage based on formulas with a given hit accuracy.
	 * 
	 * @param hitAccuracy
	 *            The accuracy
	 * @param target
	 *            The target
	 * @return integer damage
	 */
	public int getDamage(double hitAccuracy, Entity target, Hit.Type defencePrayer, Hit.Type attackType, int attack, int strength, boolean protect, boolean chance) {
		throw new RuntimeException();
	}

	/**
	 * Calculates the max melee damage
	 * 
	 * @return the damage
	 */
	public double getMaxMeleeDamage() {
		throw new RuntimeException();
	}

	/**
	 * Generates a random melee damage
	 * 
	 * @return the damage
	 */
	public int getRandomMeleeDamage() {
		throw new RuntimeException();
	}

	/**
	 * Calculates the max range damage
	 * 
	 * @return the damage
	 */
	public double getMaxRangedDamage() {
		throw new RuntimeException();
	}

	/**
	 * Generates a random ranged damage
	 * 
	 * @return the damage
	 */
	public int getRandomRangedDamage() {
		throw new RuntimeException();
	}

	/**
	 * Calculates the max magic damage
	 * 
	 * @return the damage output
	 */
	public double getMaxMagicDamage() {
		throw new RuntimeException();
	}

	/**
	 * generates a random magic damage
	 * 
	 * @return the damage
	 */
	public int getRandomMagicDamage() {
		throw new RuntimeException();
	}

	/**
	 * Accuracy
	 * 
	 * @param prayer
	 *            the type
	 * @param bonus
	 *            the equipment bonus
	 * @return the accuracy
	 */
	public int getAccuracy(Hit.Type prayer, ItemDef.Bonus bonus) {
		throw new RuntimeException();
	}

	/**
	 * Defence
	 * 
	 * @param prayer
	 *            the type
	 * @param bonus
	 *            the equipment bonus
	 * @return the defence
	 */
	public int getDefence(Hit.Type prayer, ItemDef.Bonus bonus) {
		throw new RuntimeException();
	}

	/**
	 * Calculates the success of a hit
	 * 
	 * @param victim
	 *            the target
	 * @param attackType
	 *            the attack type
	 * @param attack
	 *            attack level
	 * @param defence
	 *            defence level
	 * @return if the hit was success
	 */
	public boolean hitSuccess(Entity victim, Hit.Type attackType, double attack, double defence) {
		throw new RuntimeException();
	}

	public int getEquipmentAccuracy(Hit.Type attackType, ItemDef.Bonus bonus) {
		throw new RuntimeException();
	}

	public int getEquipmentDefence(Hit.Type defenceType, ItemDef.Bonus bonus) {
		throw new RuntimeException();
	}

	public int getStrengthBonus(Hit.Type attackType) {
		throw new RuntimeException();
	}

}
