package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.Graphic;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Defines the special attack of different weapons.
 */
public class SpecialAttack {

	private static final Map<Integer, SpecialAttack> SPECIAL_ATTACKS = new HashMap<>();

	private int[] itemIds;
	private int drain;
	private int animationId;
	private double accuracyModifier;
	private double damageModifier;
	private boolean doubleHit;

	/**
	 * The special attack of the weapons given: the special energy it drains (of 1000), its
	 * animation, what it multiplies the accuracy and the damage by, and if it hits twice.
	 */
	public SpecialAttack(int[] itemIds, int drain, int animationId, double accuracyModifier, double damageModifier, boolean doubleHit) {
		this.itemIds = itemIds;
		this.drain = drain;
		this.animationId = animationId;
		this.accuracyModifier = accuracyModifier;
		this.damageModifier = damageModifier;
		this.doubleHit = doubleHit;
	}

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
		return itemIds;
	}

	/**
	 * @return the drain
	 */
	public int getDrain() {
		return drain;
	}

	/**
	 * @return the animation
	 */
	public int getAnimationId() {
		return animationId;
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
		return accuracyModifier;
	}

	/**
	 * @return damage modifier
	 */
	public double getDamageModifier() {
		return damageModifier;
	}

	/**
	 * @return if there is a double hit
	 */
	public boolean getDoubleHit() {
		return doubleHit;
	}

	/**
	 * Retrieves the special attack
	 * 
	 * @param itemId
	 *            the id
	 * @return the special attack
	 */
	public static SpecialAttack getSpecialAttack(int itemId) {
		return SPECIAL_ATTACKS.get(itemId);
	}

	/**
	 * Inits definitions
	 */
	public static void init() {
		// Each line: weapon item ids (comma separated)|drain (of 1000)|animation|accuracy modifier|
		// damage modifier|double hit (1 or 0).
		final String file = Main.getSettings().getString("special_attacks");
		try {
			for (String line : Files.readAllLines(Paths.get(file))) {
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				final String[] values = line.split("\\|");
				final SpecialAttack special = new SpecialAttack(Arrays.stream(values[0].split(",")).mapToInt(Integer::parseInt).toArray(),
						Integer.parseInt(values[1]), Integer.parseInt(values[2]), Double.parseDouble(values[3]),
						Double.parseDouble(values[4]), values[5].equals("1"));
				for (int itemId : special.itemIds) {
					SPECIAL_ATTACKS.put(itemId, special);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("the special attacks can't be read from " + file, e);
		}
	}

}
