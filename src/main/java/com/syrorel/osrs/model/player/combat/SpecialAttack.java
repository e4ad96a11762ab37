package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.Graphic;

/**
 * Defines the special attack of different weapons.
 */
public class SpecialAttack {

	/**
	 * Controller
	 */
	public SpecialAttack() {
		throw new RuntimeException();
	}

	/**
	 * @return itemIds
	 */
	public int[] getItemIds() {
		throw new RuntimeException();
	}

	/**
	 * @return the drain
	 */
	public int getDrain() {
		throw new RuntimeException();
	}

	/**
	 * @return the animation
	 */
	public int getAnimationId() {
		throw new RuntimeException();
	}

	/**
	 * @return cast graphic
	 */
	public Graphic getCastGraphic() {
		throw new RuntimeException();
	}

	/**
	 * @return contact graphic
	 */
	public Graphic getTargetGraphic() {
		throw new RuntimeException();
	}

	/**
	 * @return hit accuracy modifier
	 */
	public double getAccuracyModifier() {
		throw new RuntimeException();
	}

	/**
	 * @return damage modifier
	 */
	public double getDamageModifier() {
		throw new RuntimeException();
	}

	/**
	 * @return if there is a double hit
	 */
	public boolean getDoubleHit() {
		throw new RuntimeException();
	}

	/**
	 * Retrieves the special attack
	 * 
	 * @param itemId
	 *            the id
	 * @return the special attack
	 */
	public static SpecialAttack getSpecialAttack(int itemId) {
		throw new RuntimeException();
	}

	/**
	 * Inits definitions
	 */
	public static void init() {
		throw new RuntimeException();
	}

}
