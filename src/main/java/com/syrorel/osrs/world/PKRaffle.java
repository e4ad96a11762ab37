package com.syrorel.osrs.world;

import com.syrorel.osrs.model.player.Player;

/**
 * Handles the PKRaffle pot.
 */
public class PKRaffle {

	/**
	 * Whether the raffle is disabled.
	 */
	public static final boolean DISABLED = true;
	
	/**
	 * Constructs the PKRaffle.
	 */
	public PKRaffle() {
		// DISABLED is a compile-time constant. Other classes that read it keep their own copy of
		// the value and must be recompiled when it changes.
		throw new RuntimeException();
	}
	
	/**
	 * Processes the raffle each tick.
	 */
	public void tick() {
		// An instance method, unlike the static viewStats, addEntry and collect.
		throw new RuntimeException();
	}
	
	/**
	 * Displays the PKRaffle stat screen to the player.
	 * @param player The player.
	 */
	public static void viewStats(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Adds an entry into the PKRaffle.
	 * @param player The player this entry belongs to.
	 */
	public static void addEntry(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Collects any winnings a player has from the PKRaffle.
	 * @param player The player.
	 */
	public static void collect(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Gets this PK raffle singleton instance.
	 */
	public static PKRaffle getInstance() {
		throw new RuntimeException();
	}
	
	public static void initXML() {
		throw new RuntimeException();
	}
	public static void save() {
		throw new RuntimeException();
	}
	public static void init() {
		throw new RuntimeException();
	}
	
	/**
	 * A Raffle entry.
	 */
	public static class Entry {
		
		public Entry() {
			throw new RuntimeException();
		}
		
		/**
		 * type and user are both String, so swapping them compiles. The order is type, amount,
		 * user.
		 */
		public Entry(String type, int amount, String user) {
			throw new RuntimeException();
		}
		
	}
	
	/**
	 * A Raffle winner.
	 */
	public static class Winner {
		
		public Winner() {
			throw new RuntimeException();
		}
		
	}
	
	/**
	 * A set of winners for PK Raffle.
	 */
	public static class WinnerSet {
		
		public WinnerSet() {
			throw new RuntimeException();
		}
		
	}
	
}
