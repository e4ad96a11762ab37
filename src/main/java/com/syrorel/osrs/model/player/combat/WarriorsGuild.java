package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Inventory;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

import java.util.Arrays;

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
	 * The animator of data/map_objects.txt; the guild's tokens.
	 */
	public static final int ANIMATOR_ID = 3080, TOKENS = 8851;

	/**
	 * By tier: the helm, platebody and platelegs an animator takes, the animated armour they become,
	 * and the tokens it gives.
	 */
	public static final int[][] ARMOUR_SETS = { { 10, 26, 27 } };
	public static final int[] ANIMATED_ARMOUR = { 124 }, TOKEN_REWARD = { 5 };

	private final Player player;
	private Npc armourAnimation;
	private int armourTier;

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public WarriorsGuild(Player player) {
		this.player = player;
	}

	@Override
	public void discard() {
		if (hasArmourAnimation()) {
			player.getWorld().removeNPC(armourAnimation);
		}
	}

	@Override
	public void tick() {
		// A defeated animated armour leaves its armour and the tokens, for the player.
		if (!hasArmourAnimation() || !armourAnimation.isDead() || armourAnimation.isVisible()) {
			return;
		}
		player.getWorld().removeNPC(armourAnimation);
		final Tile tile = new Tile(armourAnimation.getX(), armourAnimation.getY(), armourAnimation.getPlane());
		for (int id : ARMOUR_SETS[armourTier]) {
			player.getController().addMapItem(new Item(id, 1), tile, player);
		}
		player.getController().addMapItem(new Item(TOKENS, TOKEN_REWARD[armourTier]), tile, player);
		armourAnimation = null;
	}

	/**
	 * Spawns an armour
	 * 
	 * @param object
	 *            the object
	 * @param armourTier
	 *            the tier
	 */
	public void spawnArmour(MapObject object, int armourTier) {
		// The whole set goes on the animator, which brings it to life against the player.
		final Inventory inventory = player.getWidgetManager().getInventory();
		if (hasArmourAnimation() || Arrays.stream(ARMOUR_SETS[armourTier]).anyMatch(id -> inventory.getCount(id) == 0)) {
			player.getActionSender().sendMessage("You need a helm, a platebody and platelegs of one metal to animate.");
			return;
		}
		for (int id : ARMOUR_SETS[armourTier]) {
			inventory.deleteItem(id, 1, inventory.getSlotById(id));
		}
		this.armourTier = armourTier;
		armourAnimation = new Npc(null, ANIMATED_ARMOUR[armourTier], object.getX(), object.getY() + 1, object.getPlane());
		player.getWorld().addNPC(armourAnimation);
		armourAnimation.getCombat().setTarget(player);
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
		return armourAnimation != null;
	}

	/**
	 * @return the animating npc
	 */
	public Npc getArmourAnimation() {
		throw new RuntimeException();
	}

}
