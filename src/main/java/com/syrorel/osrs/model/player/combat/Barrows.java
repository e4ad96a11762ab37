package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.RandomItem;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Barrows interactions.
 */
public class Barrows implements PScript {

	/**
	 * The brothers, by their index: their npc ids.
	 */
	public static final int GUTHAN = 0, KARIL = 1, TORAG = 2;
	public static final int[] BROTHERS = { 105, 111, 120 };

	/**
	 * The objects of data/map_objects.txt, each brother's at its id plus the brother's index: the
	 * mounds that lead into the crypts, the stairs out, the sarcophagi; and the chest.
	 */
	public static final int MOUND_ID = 3010, STAIRS_ID = 3020, SARCOPHAGUS_ID = 3030, CHEST_ID = 3040;

	/**
	 * Where each crypt is entered, and where the stairs lead back up; the var of the brothers
	 * killed, a bit each.
	 */
	public static final Tile[] CRYPTS = { new Tile(3550, 9700, 3), new Tile(3560, 9700, 3), new Tile(3570, 9700, 3) };
	public static final Tile EXIT = new Tile(3232, 3213, 0);
	public static final int KILLED_VAR = 453;

	private final Player player;
	private final boolean[] killed = new boolean[BROTHERS.length];
	private int totalCompleted;
	/**
	 * The brother risen from its sarcophagus, until it is gone.
	 */
	private Npc brother;

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public Barrows(Player player) {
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
		totalCompleted = (Integer) map.getOrDefault("barrows_completed", 0);
	}

	/**
	 * Saves player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public boolean save(Map<String, Object> map) {
		map.put("barrows_completed", totalCompleted);
		return true;
	}

	@Override
	public void tick() {
		// A brother that died leaves the crypt.
		if (brother != null && brother.isDead() && !brother.isVisible()) {
			player.getWorld().removeNPC(brother);
			brother = null;
		}
	}

	/**
	 * Enters a crypt
	 * 
	 * @param index
	 *            the mound index
	 */
	public void enterCrypt(int index) {
		player.getMovement().teleport(CRYPTS[index]);
	}

	/**
	 * Exits a crypt
	 * 
	 * @param index
	 *            the index
	 */
	public void exitCrypt(int index) {
		// Back up beside the mounds; the risen brother doesn't follow.
		if (brother != null) {
			player.getWorld().removeNPC(brother);
			brother = null;
		}
		player.getMovement().teleport(EXIT);
	}

	/**
	 * Searches the sarcophagus
	 * 
	 * @param index
	 *            the mound index
	 */
	public void searchSarcophagus(int index) {
		// A brother not yet killed rises to fight the player.
		if (isKilled(index) || brother != null) {
			player.getActionSender().sendMessage("You don't find anything.");
			return;
		}
		brother = new Npc(null, BROTHERS[index], CRYPTS[index].getX(), CRYPTS[index].getY() - 1, CRYPTS[index].getPlane());
		player.getWorld().addNPC(brother);
		brother.getCombat().setTarget(player);
	}

	/**
	 * Opens the chest in the end.
	 * 
	 * @param automatic
	 *            if opened automatically
	 */
	public void openChest(boolean automatic) {
		// With every brother killed, the chest gives its reward and the brothers rise again.
		for (int index = 0; index < killed.length; index++) {
			if (!isKilled(index)) {
				player.getActionSender().sendMessage("The chest is locked until every brother is killed.");
				return;
			}
		}
		reward(totalCompleted == 0);
		totalCompleted++;
		Arrays.fill(killed, false);
		setVarp();
	}

	/**
	 * Gives the reward in the end
	 * 
	 * @param firstTime
	 *            if it is the first time
	 */
	public void reward(boolean firstTime) {
		for (RandomItem loot : REGULAR_LOOT) {
			final Item item = loot.getItem();
			player.getWidgetManager().getInventory().addItem(item.getId(), item.getAmount());
		}
		player.getActionSender().sendMessage(firstTime ? "You have opened the Barrows chest for the first time." : "You open the Barrows chest.");
	}

	/**
	 * Sets the varp
	 */
	public void setVarp() {
		int value = 0;
		for (int index = 0; index < killed.length; index++) {
			value |= killed[index] ? 1 << index : 0;
		}
		player.getActionSender().sendVar(KILLED_VAR, value);
	}

	/**
	 * @param brother
	 *            the brother
	 * @return true if slain
	 */
	public boolean isKilled(int brother) {
		return killed[brother];
	}

	/**
	 * Sets slain
	 * 
	 * @param brother
	 *            brother index
	 */
	public void setKilled(int brother) {
		killed[brother] = true;
		setVarp();
	}

	/**
	 * @return true if verac mound is slain
	 */
	public boolean veracMound() {
		throw new RuntimeException();
	}

	/**
	 * @return true if torag mound is slain
	 */
	public boolean toragMound() {
		throw new RuntimeException();
	}

	/**
	 * @return true if karil mound is slain
	 */
	public boolean karilMound() {
		throw new RuntimeException();
	}

	/**
	 * @return true if guthan mound is slain
	 */
	public boolean guthanMound() {
		throw new RuntimeException();
	}

	/**
	 * @return true if dharok mound is slain
	 */
	public boolean dharokMound() {
		throw new RuntimeException();
	}

	/**
	 * @return true if ahrim mound is slain
	 */
	public boolean ahrimMound() {
		throw new RuntimeException();
	}

	/**
	 * @return total keys
	 */
	public int getTotalKeys() {
		throw new RuntimeException();
	}

	/**
	 * Sets total keys
	 * 
	 * @param totalKeys
	 *            the total
	 */
	public void setTotalKeys(int totalKeys) {
		throw new RuntimeException();
	}

	/**
	 * @return total completed
	 */
	public int getTotalCompleted() {
		throw new RuntimeException();
	}

	/**
	 * Sets total completed
	 * 
	 * @param totalCompleted
	 *            the total
	 */
	public void setTotalCompleted(int totalCompleted) {
		throw new RuntimeException();
	}

	/**
	 * Barrows equipment item ids
	 */
	public static List<Integer> BARROWS_EQUIPMENT;

	/**
	 * Regular reward items
	 */
	public static RandomItem[] REGULAR_LOOT = { new RandomItem(1, 100, 500), new RandomItem(22, 20, 50) };

}
