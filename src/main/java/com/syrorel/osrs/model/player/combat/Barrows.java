package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.item.RandomItem;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

import java.util.List;
import java.util.Map;

/**
 * Barrows interactions.
 */
public class Barrows implements PScript {

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public Barrows(Player player) {
		throw new RuntimeException();
	}

	/**
	 * Loads player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public void load(Map<String, Object> map) {
		throw new RuntimeException();
	}

	/**
	 * Saves player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public boolean save(Map<String, Object> map) {
		throw new RuntimeException();
	}

	@Override
	public void tick() {
		throw new RuntimeException();
	}

	/**
	 * Enters a crypt
	 * 
	 * @param index
	 *            the mound index
	 */
	public void enterCrypt(int index) {
		throw new RuntimeException();
	}

	/**
	 * Exits a crypt
	 * 
	 * @param index
	 *            the index
	 */
	public void exitCrypt(int index) {
		throw new RuntimeException();
	}

	/**
	 * Searches the sarcophagus
	 * 
	 * @param index
	 *            the mound index
	 */
	public void searchSarcophagus(int index) {
		throw new RuntimeException();
	}

	/**
	 * Opens the chest in the end.
	 * 
	 * @param automatic
	 *            if opened automatically
	 */
	public void openChest(boolean automatic) {
		throw new RuntimeException();
	}

	/**
	 * Gives the reward in the end
	 * 
	 * @param firstTime
	 *            if it is the first time
	 */
	public void reward(boolean firstTime) {
		throw new RuntimeException();
	}

	/**
	 * Sets the varp
	 */
	public void setVarp() {
		throw new RuntimeException();
	}

	/**
	 * @param brother
	 *            the brother
	 * @return true if slain
	 */
	public boolean isKilled(int brother) {
		throw new RuntimeException();
	}

	/**
	 * Sets slain
	 * 
	 * @param brother
	 *            brother index
	 */
	public void setKilled(int brother) {
		throw new RuntimeException();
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
	public static RandomItem[] REGULAR_LOOT;

}
