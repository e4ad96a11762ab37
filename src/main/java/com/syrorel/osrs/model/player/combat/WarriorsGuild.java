package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

/**
 * Warriors' Guild activities.
 */
public class WarriorsGuild implements PScript {

	/**
	 * Tier constants
	 */
	public static final int BRONZE_ARMOUR = 0;

	/**
	 * Tier values count up by one from BRONZE_ARMOUR at 0 to RUNE_ARMOUR at 6, which makes seven
	 * tiers in all.
	 */
	public static final int IRON_ARMOUR = 1;

	public static final int STEEL_ARMOUR = 2;

	public static final int BLACK_ARMOUR = 3;

	public static final int MITHRIL_ARMOUR = 4;

	public static final int ADAMANT_ARMOUR = 5;

	public static final int RUNE_ARMOUR = 6;

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public WarriorsGuild(Player player) {
		throw new RuntimeException();
	}

	@Override
	public void discard() {
		throw new RuntimeException();
	}

	@Override
	public void tick() {
		throw new RuntimeException();
	}

	/**
	 * Spawns an armour
	 * 
	 * @param d
	 *            the object
	 * @param armourTier
	 *            the tier
	 */
	public void spawnArmour(MapObject d, int armourTier) {
		throw new RuntimeException();
	}

	/**
	 * @return the next defender
	 */
	public int getNextDefender() {
		throw new RuntimeException();
	}

	/**
	 * @return if there is an animation
	 */
	public boolean hasArmourAnimation() {
		throw new RuntimeException();
	}

	/**
	 * @return the animating npc
	 */
	public Npc getArmourAnimation() {
		throw new RuntimeException();
	}

}
