package com.syrorel.osrs.util;

import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.relay.request.Request;
import com.syrorel.rs.Friend;

/**
 * Handles sending requests related to a player to the relay server.
 */
public class RequestManager implements Runnable {
	
	/**
	 * Constructs the RequestManager.
	 */
	public RequestManager() {
		throw new RuntimeException();
	}
	
	/**
	 * The main loop of this server.
	 */
	@Override
	public void run() {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens when a player requests their social list to be seen.
	 */
	public void addLoadFriends(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a LoadFriends request once it's complete.
	 */
	private static class LoadFriends extends RMRequest { }
	
	/**
	 * Defines what happens when a player adds a friend to their social list.
	 */
	public void addLoadFriend(Player player, Friend friend) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a LoadFriend request once it's complete.
	 */
	private static class LoadFriend extends RMRequest { }
	
	/**
	 * Defines what happens when a player requests their clan chat to be seen.
	 */
	public void addLoadClan(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens when a player tries to join a clan.
	 */
	public void addJoinClan(Player player, String clanOwner) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a JoinClan request once it's complete.
	 */
	private static class JoinClan extends RMRequest { }
	
	/**
	 * Defines what happens to a LoadClan request once it's complete.
	 */
	private static class LoadClan extends RMRequest { }
	
	/**
	 * Defines what happens to promote a player to a specific rank.
	 */
	public void addClanRank(Player player, Friend friend) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a ClanRank request once it's complete.
	 */
	private static class ClanRank extends RMRequest { }
	
	/**
	 * When the player wants to refresh their Grand Exchange.
	 */
	public void addGERefresh(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GERefresh request once it's complete.
	 */
	private static class GERefresh extends RMRequest { }
	
	/**
	 * When the player wants to get the price average of an item.
	 */
	public void addGEPriceAverage(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEPriceAverage request once it's complete.
	 */
	private static class GEPriceAverage extends RMRequest { }
	
	/**
	 * When the player wants to retrieve their Grand Exchange history.
	 */
	public void addGEHistory(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEHistory request once it's complete.
	 */
	private static class GEHistory extends RMRequest { }
	
	/**
	 * When the player wants to load an ignored person.
	 */
	public void addLoadIgnore(Player player, String recipient) {
		throw new RuntimeException();
	}
	
	/**
	 * When the player wants a status update of their social list.
	 */
	public void addFriendStatus(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * When the player wants a status update of a certain player.
	 */
	public void addFriendStatusSingle(Player player, String username) {
		throw new RuntimeException();
	}
	
	/**
	 * When the player wants to set a text clan setting.
	 */
	public void addClanSetting(Player player, int slot, String text) {
		// Overloaded with addClanSetting(Player, int, int). The third argument's type picks the
		// overload at compile time, and a null literal can only match this String version.
		throw new RuntimeException();
	}
	
	/**
	 * When the player wants to change a numeric clan setting.
	 */
	public void addClanSetting(Player player, int slot, int value) {
		throw new RuntimeException();
	}
	
	/**
	 * When the player wants to kick a user from their clan chat.
	 */
	public void addKickClanUser(Player player, String username) {
		throw new RuntimeException();
	}
	
	/**
	 * Handles a leaving request from this player.
	 */
	public void addLeaveClan(Player player) {
		throw new RuntimeException();
	}
	
	/**
	 * When the player only refreshes their shop listing.
	 */
	public void addGEShop(Player player, String address) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEShop request once it's complete.
	 */
	private static class GEShop extends RMRequest { }
	
	/**
	 * When the player only refreshes a shop listing.
	 */
	public void addGEShopOffer(Player player, int shopId, int itemId, int price, 
			int quantity, int offers) {
		// Five int parameters run in a row, so swapped arguments still compile. Here price comes
		// before quantity, but in addGEBuyOffer and addGESellOffer it comes after.
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens to a GEShopOffer request once it's complete.
	 */
	private static class GEShopOffer extends RMRequest { }
	
	/**
	 * When the player lists a shop.
	 */
	public void addGEList(Player player, int price, int quantity, String address) {
		// Price comes before quantity, as in addGEShopOffer.
		throw new RuntimeException();
	}
	
	/**
	 * Sets the running status.
	 */
	public void setRunning(boolean running) {
		throw new RuntimeException();
	}
	
	/**
	 * Defines what happens when the user requests server stats to be displayed.
	 */
	public void printStats() {
		throw new RuntimeException();
	}
	
	/**
	 * Adds a message requested to be sent from one player to another.
	 * @param player The player this request belongs to.
	 * @param recipient The player recipient.
	 * @param message The message to be delivered.
	 */
	public static void addPrivateMessage(Player player, String recipient, String message) {
		// Static, like the methods below it, so it needs no instance. The add methods above are
		// instance methods and need an instance, such as the one getInstance() returns.
		throw new RuntimeException();
	}
	public static void addClanMessage(Player player) {
		throw new RuntimeException();
	}
	public static void addPlayerLog(String type, String message) {
		throw new RuntimeException();
	}
	public static void addPlayerLog(Player player, String type, String message) {
		throw new RuntimeException();
	}
	/**
	 * rewards is varargs, so a call that lists no rewards passes an empty array.
	 */
	public static void addLootBoxLog(Player player, Item loot, Item...rewards) {
		throw new RuntimeException();
	}
	
	/**
	 * Differs from the overload above only in the second parameter: an int id here, an Item there.
	 */
	public static void addLootBoxLog(Player player, int lootBoxId, Item...rewards) {
		throw new RuntimeException();
	}
	
	public static void addGEBuyOffer(Player player, int itemId, int quantity, 
			String offerType, int price, int offerSlot) {
		// quantity and price are both int, with offerType between them, so swapping them compiles
		// without error.
		throw new RuntimeException();
	}
	
	public static void addGESellOffer(Player player, int itemId, int quantity,
			String offerType, int price, int offerSlot) {
		// Same parameter order as addGEBuyOffer.
		throw new RuntimeException();
	}
	
	public static void addGEAbortOffer(Player player, int offerSlot) {
		throw new RuntimeException();
	}
	
	public static void addGECollectOffer(Player player, int offerSlot, int itemId, 
			int quantity) {
		// offerSlot comes first here, but last in the buy and sell methods.
		throw new RuntimeException();
	}
	
	public static Object getLock() {
		throw new RuntimeException();
	}
	
	/**
	 * An empty template of a request sent to the relay server.
	 */
	private static class RMRequest {
		
		/**
		 * RMRequest is private, so these public fields can only be reached from inside
		 * RequestManager. Its subclasses declare nothing of their own and carry only player and
		 * request.
		 */
		public Player player;
		public Request request;
		
	}
	
	/**
	 * Gets this request manager singleton instance.
	 */
	public static RequestManager getInstance() {
		throw new RuntimeException();
	}
	
	public static void init() {
		throw new RuntimeException();
	}
	
}
