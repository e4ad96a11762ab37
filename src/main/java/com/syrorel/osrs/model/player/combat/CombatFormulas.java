package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.Skills;

/**
 * Implements combat formulas.
 */
public class CombatFormulas {

	private final Player player;

	/**
	 * If an attack roll beats a defence roll.
	 */
	public static boolean rollHit(double attack, double defence) {
		return Math.random() < (attack > defence ? 1 - (defence + 2) / (2 * (attack + 1)) : attack / (2 * (defence + 1)));
	}

	/**
	 * If an attacker stands next to its target, straight or diagonally, and not on it.
	 */
	public static boolean inMeleeRange(Entity attacker, Entity target) {
		final int dx = gap(attacker.getX(), attacker.getSizeX(), target.getX(), target.getSizeX());
		final int dy = gap(attacker.getY(), attacker.getSizeY(), target.getY(), target.getSizeY());
		return attacker.getPlane() == target.getPlane() && dx <= 1 && dy <= 1 && (dx == 1 || dy == 1);
	}

	/**
	 * The tiles between two spans, 1 when they touch, 0 when they overlap.
	 */
	private static int gap(int from, int size, int otherFrom, int otherSize) {
		return Math.max(0, Math.max(otherFrom - (from + size - 1), from - (otherFrom + otherSize - 1)));
	}

	/**
	 * The tiles an entity is seen within.
	 */
	public static final int SIGHT = 15;

	/**
	 * If a target is on the attacker's plane within a distance.
	 */
	public static boolean inSight(Entity attacker, Entity target, int distance) {
		return attacker.getPlane() == target.getPlane() && Math.abs(attacker.getX() - target.getX()) <= distance
				&& Math.abs(attacker.getY() - target.getY()) <= distance;
	}

	/**
	 * Walks an attacker to the nearest tile next to its target.
	 */
	public static void walkTo(Entity attacker, Entity target) {
		int x = Math.max(target.getX() - attacker.getSizeX(), Math.min(attacker.getX(), target.getX() + target.getSizeX()));
		final int y = Math.max(target.getY() - attacker.getSizeY(), Math.min(attacker.getY(), target.getY() + target.getSizeY()));
		if (gap(x, attacker.getSizeX(), target.getX(), target.getSizeX()) == 0 && gap(y, attacker.getSizeY(), target.getY(), target.getSizeY()) == 0) {
			x = target.getX() - attacker.getSizeX();
		}
		attacker.getMovement().clear();
		attacker.getMovement().addStep(x, y);
	}

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public CombatFormulas(Player player) {
		this.player = player;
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
		final int strength = player.getSkills().getLevel(Skills.STRENGTH) + 8;
		return Math.floor(0.5 + strength * (player.getWidgetManager().getEquipment().getBonus(ItemDef.Bonus.MELEE_STRENGTH) + 64) / 640.0);
	}

	/**
	 * Generates a random melee damage
	 * 
	 * @return the damage
	 */
	public int getRandomMeleeDamage() {
		return (int) (Math.random() * (getMaxMeleeDamage() + 1));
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
		return (player.getSkills().getLevel(Skills.ATTACK) + 8) * (player.getWidgetManager().getEquipment().getBonus(bonus) + 64);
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
		return (player.getSkills().getLevel(Skills.DEFENCE) + 9) * (player.getWidgetManager().getEquipment().getBonus(bonus) + 64);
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
		return rollHit(attack, defence);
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
