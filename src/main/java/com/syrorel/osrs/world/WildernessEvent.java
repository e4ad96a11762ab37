package com.syrorel.osrs.world;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.util.event.Event;

/**
 * Handles scheduled events that occur in the wilderness.
 */
public class WildernessEvent extends Event {

	/**
	 * Type is private, so only code inside WildernessEvent can name it, even though the public
	 * methods startEvent and getNextTime take it as a parameter.
	 */
	private enum Type {
		
		;
		
		/**
		 * Gets this name in English/text form.
		 * @return This event name.
		 */
		public String getNameAsText() {
			throw new RuntimeException();
		}

		/**
		 * Gets the next time of this event.
		 * @return The next time.
		 */
		public int[] getNextTime() {
			throw new RuntimeException();
		}
		
		/**
		 * Each enum constant is one shared object. Writing these public fields therefore changes
		 * them for every user of that constant.
		 */
		public String location;
		public String[] time;
		public int[] hours, minutes;
		
	}
	
	/**
	 * Constructs a wilderness-based event.
	 */
	public WildernessEvent() {
		throw new RuntimeException();
	}
	
	@Override
	public void execute() {
		throw new RuntimeException();
	}
	
	/**
	 * Starts a wilderness event.
	 * @param type The type of event to start.
	 */
	public static void startEvent(Type type) {
		throw new RuntimeException();
	}
	
	/**
	 * Moves a bloody key from a tile to a tile in a certain direction.
	 * @param key The bloody key item.
	 * @param tile The tile the key is currently at.
	 * @param dx Change in x tile.
	 * @param dy Change in y tile.
	 */
	public static void bloodyKeyToMap(Item key, Tile tile, int dx, int dy) {
		throw new RuntimeException();
	}
	
	/**
	 * Drops a player's bloody keys to the map.
	 * @param player The player.
	 */
	public static void dropBloodyKeys(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Gets the next time for Chaos Elemental.
	 * @return The next time in string form.
	 */
	public static String getChaosElementalNextTime() {
		throw new RuntimeException();
	}
	
	/**
	 * Gets the next time for Bloodier Key.
	 * @return The next time in string form.
	 */
	public static String getBloodierKeyNextTime() {
		throw new RuntimeException();
	}
	
	/**
	 * Gets the next time for Sotetseg.
	 * @return The next time in string form.
	 */
	public static String getSotetsegNextTime() {
		throw new RuntimeException();
	}
	
	/**
	 * Gets the next time for an event.
	 * @param type The eventType in question.
	 * @return The next time for said event type.
	 */
	public static String getNextTime(Type type) {
		throw new RuntimeException();
	}
	
	/**
	 * Gets the name of the hot zone.
	 */
	public static String getHotZoneName() {
		throw new RuntimeException();
	}
	
	/**
	 * Returns true if this tile is in a hot zone.
	 */
	public static boolean inHotZone(Tile tile) {
		throw new RuntimeException();
	}
}
