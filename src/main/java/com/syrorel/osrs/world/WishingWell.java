package com.syrorel.osrs.world;

import com.syrorel.osrs.model.player.Player;

/**
 * Handles the wishing well pot.
 */
public class WishingWell {
	
	/**
	 * Whether the wishing well is disabled.
	 */
	public static final boolean DISABLED = false;
	
	/**
	 * The drawing dates and hours.
	 */
	public static final int 
		DRAWING_DATE_1 = 7, DRAWING_HOUR_1 = 16,
		DRAWING_DATE_2 = -1, DRAWING_HOUR_2 = 00;
	
	/**
	 * Pot threshold at which the pot is drawn, and the hour to draw it.
	 */
	public static final int 
		DRAW_IF_REACHED = 999_000_000,
		DRAW_IF_REACHED_HOUR = 16;
	/**
	 * The chance of a second and third winner being picked.
	 */
	public static final double MULTIPLE_WINNER_CHANCE = 0.25; 
	
	/**
	 * The share of each entry that is added to the pot.
	 */
	public static final double ENTRY_TO_POT = 0.25; 
			
	/**
	 * How many winners.
	 */
	public static final int MAX_WINNERS = 3;
	
	/**
	 * The number of wishingwell entries allowed for one account.
	 */
	public static final int MAX_ENTRIES_PER_PLAYER = 5;
	
	/**
	 * Entry cost in cash.
	 */
	public static final int ENTRY_COST = 1_000_000;
	
	/**
	 * The most the pot can be increased by from drops.
	 */
	public static final int MAX_POT_FROM_DROPS = 25_000_000;
	
	/**
	 * Amount of donations before it's displayed on the log.
	 */
	public static final int DONATION_DISPLAY_THRESHOLD = 10_000_000;
	
	/**
	 * Amount of donations needed before the donation boost starts.
	 */
	public static final int DONATION_BOOST_AT = 2_000_000;
	
	/**
	 * Amount of time the boost lasts for (minutes).
	 */
	public static final int DONATION_BOOST_LENGTH = 60;
	
	/**
	 * If a bond is donated, this amount is added.
	 */
	public static final int BOND_VALUE = 4_000_000;
	
	/**
	 * Should items count towards the coin value required.
	 */
	public static final boolean DONATION_BOOST_ITEMS = false;
	
	/**
	 * Percentage some items are worth of their real value.
	 */
	public static final double DONATION_BOOST_COIN_VALUE = 1.0;
	
	/**
	 * The share of donations towards the boost that is added to the pot.
	 */
	public static final double DONATION_BOOST_TO_POT = 0.25;
	
	/**
	 * Public, static and not final, so any class can replace the array or change its elements.
	 */
	public static int[] DONATABLE_ITEMS;
	
	
	/**
	 * Constructs the wishingwell.
	 */
	public WishingWell() {
		throw new RuntimeException();
	}
	
	/**
	 * Processes the wishing well each tick.
	 */
	public static void tick() {
		// Static here, while PKRaffle.tick is an instance method. DRAWING_HOUR_2 is written 00, an
		// octal literal equal to 0. Written with a leading zero, 08 or 09 would not compile.
		throw new RuntimeException();
	}
	
	/**
	 * Decides whether the donation boost is active.
	 * @return If the donation boost is active.
	 */
	public static boolean isDonationBoostActive() {
		// DONATION_BOOST_LENGTH is in minutes: 60 minutes is 3,600,000 milliseconds.
		throw new RuntimeException();
	}
	
	/**
	 * When something is dropped, a %age of its value is added to the pot.
	 * @param value The value of the item or drop.
	 */
	public static void increasePotFromDrops(int value) {
		// value is an int, so a single drop can be worth at most 2,147,483,647.
		throw new RuntimeException();
	}
	
	public static String getDonationBoostStatus() {
		throw new RuntimeException();
	}
	
	/**
	 * Displays the WishingWell stat screen to the player.
	 * @param player The player.
	 */
	public static void viewStats(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Adds an entry into the WishingWell.
	 * @param player The player this entry belongs to.
	 */
	public static void addEntry(Player player) {
		// An ENTRY_TO_POT share of 0.25 on an ENTRY_COST of 1,000,000 is 250,000 coins. Five
		// entries, the MAX_ENTRIES_PER_PLAYER limit, cost one account 5,000,000.
		throw new RuntimeException();
	}
	
	/**
	 * Donates money for a chance of winning. Also increases their 'donation count'.
	 * @param player The player who donated.
	 * @param donation The amount of coins donated in this shot.
	 * @param store Whether to store this as a chance of winning.
	 */
	public static void donate(Player player, int donation, boolean store) {
		// donation is an int, so one call carries at most 2,147,483,647 coins. A
		// DONATION_BOOST_TO_POT share of 0.25 on the 2,000,000 of DONATION_BOOST_AT is 500,000.
		throw new RuntimeException();
	}
	
	/**
	 * Donates items directly to the wishingpool.
	 * @param player The player who placed the donation.
	 * @param itemId The item id to donate.
	 */
	public static void donateItemForBoost(Player player, int itemId) {
		throw new RuntimeException();
	}
	
	/**
	 * Collects any winnings a player has from the WishingWell.
	 * @param player The player.
	 */
	public static void collect(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Determines whether an item can be donated to the WishingWell.
	 * @param itemId The item id to do this for.
	 * @return If item can be donated.
	 */
	public static boolean canDonateItem(int itemId) {
		throw new RuntimeException();
	}
	
	/**
	 * Returns a long, although DRAW_IF_REACHED, 999,000,000, fits in an int.
	 */
	public static long getPot() {
		throw new RuntimeException();
	}
	
	/**
	 * Gets this wishing well singleton instance.
	 */
	public static WishingWell getInstance() {
		throw new RuntimeException();
	}
	
	/**
	 * Saves the wishing well.
	 */
	public static void save() {
		throw new RuntimeException();
	}
	
	/**
	 * Initializes this wishing well.
	 */
	public static void init() {
		throw new RuntimeException();
	}
	
	/**
	 * A WishingWell entry.
	 */
	public static class Entry {
		
		public Entry() {
			throw new RuntimeException();
		}
		
		/**
		 * type and user are both String, so swapping them compiles. The order is type, amount,
		 * user, as in PKRaffle.Entry.
		 */
		public Entry(String type, int amount, String user) {
			throw new RuntimeException();
		}
		
	}
	
	/**
	 * A WishingWell donation.
	 */
	public static class Donation {
		
		public Donation() {
			throw new RuntimeException();
		}
		
	}
	
	
	/**
	 * A WishingWell winner.
	 */
	public static class Winner {
		
		public Winner() {
			throw new RuntimeException();
		}
		
	}
	
	/**
	 * A set of winners for WishingWell.
	 */
	public static class WinnerSet {
		
		public WinnerSet() {
			throw new RuntimeException();
		}
		
	}
	
}
