package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

import java.util.Map;

/**
 * Manages Bounty Hunter targets in the wilderness.
 */

public class BountyHunter implements PScript {

	/**
	 * Is bounty hunter is enabled?
	 */
	public static final boolean ENABLED = true;

	/**
	 * Are players allowed to opt out?
	 */
	public static final boolean OPT_OUT_ALLOWED = false;

	/**
	 * The maximum difference of combat level for being eligible for a target
	 */
	public static final int MAX_COMBAT_DIFFERENCE = 6;

	/**
	 * The maximum wilderness level difference from target
	 */
	public static final int MAX_WILDERNESS_LEVEL_DIFFERENCE = 6;

	/**
	 * How long it takes for the player to lose target
	 */
	public static final int LOSE_TARGET_TIME = 200;

	/**
	 * How long it takes for next target search
	 */
	public static final int NEXT_TARGET_SEARCH_TIME = 25;

	/**
	 * How long it takes for the target to update
	 */
	public static final int TARGET_UPDATE_TIME = 25;

	/**
	 * Time after a target was killed
	 */
	public static final int TARGET_KILLED_TIME = 200;

	/**
	 * Time after a target was abandoned
	 */
	public static final int ABANDON_TARGET_TIME = 25;

	private final Player player;
	private Player target;
	private int targetKills;
	/**
	 * The ticks until the next search for a target, or until a target out of the wilderness is lost.
	 */
	private int findTargetDelay = NEXT_TARGET_SEARCH_TIME;
	private int loseTargetDelay = LOSE_TARGET_TIME;

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public BountyHunter(Player player) {
		this.player = player;
	}

	/**
	 * Loads player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public void load(Map<String, Object> map) {
		targetKills = (Integer) map.getOrDefault("bounty_target_kills", 0);
	}

	/**
	 * Saves player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public boolean save(Map<String, Object> map) {
		map.put("bounty_target_kills", targetKills);
		return true;
	}

	@Override
	public void discard() {
		reset();
	}

	@Override
	public void tick() {
		// A player in the wilderness with no target looks for one now and then; a target who stays out
		// of the wilderness too long is lost.
		if (target == null) {
			if (player.getController().inWilderness() && --findTargetDelay <= 0) {
				findTargetDelay = NEXT_TARGET_SEARCH_TIME;
				findTarget();
			}
		} else if (target.getController().inWilderness() && player.getController().inWilderness()) {
			loseTargetDelay = LOSE_TARGET_TIME;
		} else if (--loseTargetDelay <= 0) {
			player.getActionSender().sendMessage("You have lost your target.");
			reset();
		}
	}

	/**
	 * Upgrades the player's mysterious emblem
	 * 
	 * @return true if the player was upgraded
	 */
	public boolean upgradeEmblem() {
		throw new RuntimeException();
	}

	/**
	 * @return if the player has an emblem
	 */
	public boolean hasEmblem() {
		throw new RuntimeException();
	}

	/**
	 * Abandons the target
	 */
	public void abandonTarget() {
		throw new RuntimeException();
	}

	/**
	 * Cancels the target
	 */
	public void cancelTarget() {
		throw new RuntimeException();
	}

	/**
	 * Checks the status
	 */
	public void checkStatus() {
		throw new RuntimeException();
	}

	/**
	 * Checks the target
	 */
	public void checkTarget() {
		throw new RuntimeException();
	}

	/**
	 * Finds another target
	 */
	public void findTarget() {
		// Another player in the wilderness with no target, of about the same combat level.
		for (Player other : player.getWorld().getPlayers()) {
			if (other != player && other.getCombat().getBountyHunter().target == null && other.getController().inWilderness()
					&& Math.abs(other.getSkills().getCombatLevel() - player.getSkills().getCombatLevel()) <= MAX_COMBAT_DIFFERENCE) {
				assignTarget(other);
				return;
			}
		}
	}

	/**
	 * Assigns a target
	 * 
	 * @param player
	 *            the player
	 */
	public void assignTarget(Player player) {
		final BountyHunter other = player.getCombat().getBountyHunter();
		target = player;
		other.target = this.player;
		loseTargetDelay = other.loseTargetDelay = LOSE_TARGET_TIME;
		sendTarget();
		other.sendTarget();
	}

	/**
	 * Sends the target
	 */
	public void sendTarget() {
		player.getActionSender().sendMessage("You've been assigned a target: " + target.getUsername() + ".");
	}

	/**
	 * Sets varp 1130
	 */
	public void setVarp1130() {
		throw new RuntimeException();
	}

	/**
	 * Checks if the killed player was the target
	 * 
	 * @param opponent
	 *            the opponent
	 * @return true if killed
	 */
	public boolean killed(Player opponent) {
		if (opponent != target) {
			return false;
		}
		targetKills++;
		player.getActionSender().sendMessage("You have killed your target. Target kills: " + targetKills + ".");
		reset();
		return true;
	}

	/**
	 * Resets the values
	 */
	public void reset() {
		// Both lose the target, and look for another after a while.
		if (target != null && target.getCombat().getBountyHunter().target == player) {
			target.getCombat().getBountyHunter().target = null;
			target.getCombat().getBountyHunter().findTargetDelay = TARGET_KILLED_TIME;
		}
		target = null;
		findTargetDelay = TARGET_KILLED_TIME;
	}

	/**
	 * Checks the wilderness interface
	 */
	public void checkWildernessInterface() {
		throw new RuntimeException();
	}

	/**
	 * Interface listener for teleporting to target
	 */
	public void selectTeleportToTarget() {
		throw new RuntimeException();
	}

	/**
	 * Teleports to the target
	 */
	public void teleportToTarget() {
		throw new RuntimeException();
	}

	/**
	 * @param opponent
	 *            the opponent
	 * @param tele
	 *            if teleporting
	 * @return true if blocked as a recent target
	 */
	public boolean isRecentTargetBlock(Player opponent, boolean tele) {
		throw new RuntimeException();
	}

	/**
	 * @return the target
	 */
	public Player getTarget() {
		throw new RuntimeException();
	}

	/**
	 * @return true if it shows
	 */
	public boolean getShow() {
		throw new RuntimeException();
	}

	/**
	 * Sets show
	 * 
	 * @param show
	 *            true if it shows
	 */
	public void setShow(boolean show) {
		throw new RuntimeException();
	}

	/**
	 * @return true if it is unlocked
	 */
	public boolean getTeleportUnlocked() {
		throw new RuntimeException();
	}

	/**
	 * Sets teleport unlocked
	 * 
	 * @param teleportUnlocked
	 *            true if the tele is unlocked
	 */
	public void setTeleportUnlocked(boolean teleportUnlocked) {
		throw new RuntimeException();
	}

	/**
	 * @return true if they opted out
	 */
	public boolean getOptedOut() {
		throw new RuntimeException();
	}

	/**
	 * Sets opted out
	 * 
	 * @param optedOut
	 *            true if they opted out
	 */
	public void setOptedOut(boolean optedOut) {
		throw new RuntimeException();
	}

	/**
	 * @return total target kills
	 */
	public int getTargetKills() {
		throw new RuntimeException();
	}

	/**
	 * Sets target kills
	 * 
	 * @param targetKills
	 *            the total
	 */
	public void setTargetKills(int targetKills) {
		throw new RuntimeException();
	}

	/**
	 * @return if the target indicator is on
	 */
	public boolean getTargetIndicator() {
		throw new RuntimeException();
	}

	/**
	 * Sets the target indicator
	 * 
	 * @param targetIndicator
	 *            true if the indicator is on
	 */
	public void setTargetIndicator(boolean targetIndicator) {
		throw new RuntimeException();
	}

	/**
	 * @return the find target delay
	 */
	public int getFindTargetDelay() {
		throw new RuntimeException();
	}

	/**
	 * Sets the find target delay
	 * 
	 * @param findTargetDelay
	 *            the delay
	 */
	public void setFindTargetDelay(int findTargetDelay) {
		throw new RuntimeException();
	}

	/**
	 * @return if the teleport warning is on
	 */
	public boolean getTeleportWarning() {
		throw new RuntimeException();
	}

	/**
	 * Sets the teleport warning
	 * 
	 * @param teleportWarning
	 *            if it's on
	 */
	public void setTeleportWarning(boolean teleportWarning) {
		throw new RuntimeException();
	}

	/**
	 * Mysterious emblems
	 */
	public enum MysteriousEmblem {

		;

		/**
		 * Item id
		 */
		public int itemId;

		/**
		 * Value
		 */
		public int value;

		/**
		 * Config value
		 */
		public int configValue;

		/**
		 * @param itemId
		 *            the item
		 * @return the value
		 */
		public static int getValue(int itemId) {
			throw new RuntimeException();
		}

		/**
		 * @param itemId
		 *            item id
		 * @return the blood money value
		 */
		public static int getBloodValue(int itemId) {
			throw new RuntimeException();
		}

		/**
		 * @param itemId
		 *            the id
		 * @return the next upgrade
		 */
		public static int getNextId(int itemId) {
			throw new RuntimeException();
		}

		/**
		 * Gets if the item is an emblem
		 * 
		 * @param itemId
		 *            the item
		 * @return if it is an emblem
		 */
		public static boolean isEmblem(int itemId) {
			throw new RuntimeException();
		}

	}

}
