package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.util.RequestManager;
import com.syrorel.rs.ClanActiveUser;
import com.syrorel.rs.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MAX_FRIENDS and MAX_IGNORES are separate caps of 400 each. Public chat states run from 0 to 4
 * and private chat states from 0 to 2. The two sets reuse the same numbers with different
 * meanings: 2 is PUBLIC_CHAT_OFF in one and PRIVATE_CHAT_OFF in the other, and 3 or 4 has no
 * private meaning. The CHAT_TYPE_* fields are non-final ints and read as 0 until assigned, so
 * before that they all compare equal to one another. ICON_IMAGES is null until assigned.
 * MAX_MESSAGE_INDEX 0xFFFFFF is 16,777,215, the largest 24-bit value, and fits in the int returned
 * by getNextMessageIndex.
 */
public class Messaging implements PScript {

	/**
	 * The maximum amount of friends.
	 */
	public static final int MAX_FRIENDS = 400;

	/**
	 * The maximum amount of ignores.
	 */
	public static final int MAX_IGNORES = 400;

	/**
	 * The public chat all state.
	 */
	public static final int PUBLIC_CHAT_ALL = 0;

	/**
	 * The public chat friends state.
	 */
	public static final int PUBLIC_CHAT_FRIENDS = 1;

	/**
	 * The public chat off state.
	 */
	public static final int PUBLIC_CHAT_OFF = 2;

	/**
	 * The public chat hide state.
	 */
	public static final int PUBLIC_CHAT_HIDE = 3;

	/**
	 * The public chat auto state.
	 */
	public static final int PUBLIC_CHAT_AUTO = 4;

	/**
	 * The private chat all state.
	 */
	public static final int PRIVATE_CHAT_ALL = 0;

	/**
	 * The private chat friends state.
	 */
	public static final int PRIVATE_CHAT_FRIENDS = 1;

	/**
	 * The private chat off state.
	 */
	public static final int PRIVATE_CHAT_OFF = 2;

	/**
	 * The interface clan.
	 */
	public static final int INTERFACE_CLAN_ID = WidgetId.CLAN_CHAT;

	/**
	 * The interface clan settings.
	 */
	public static final int INTERFACE_CLAN_SETTINGS_ID = WidgetId.CLAN_CHAT_OPTIONS;

	/**
	 * The clan tab's child that opens the clan settings, and the settings' first and last children
	 * that set the least ranks: to enter, talk (the child between) and kick.
	 */
	public static final int CLAN_SETUP_CHILD = 1, CLAN_ENTER_CHILD = 1, CLAN_KICK_CHILD = 3;

	/**
	 * The chat message type off.
	 */
	public static int CHAT_TYPE_NONE;

	/**
	 * The chat message type of script broadcast.
	 */
	public static int CHAT_TYPE_BROADCAST;

	/**
	 * The chat message type of clan chat info messages.
	 */
	public static int CHAT_TYPE_CLAN_CHAT_INFO;

	/**
	 * The chat message type of trading with another {@code Player}.
	 */
	public static int CHAT_TYPE_TRADE;

	/**
	 * The chat message type of dueling and spectating with another {@code Player}.
	 */
	public static int CHAT_TYPE_DUEL;

	/**
	 * The chat message type of filtered messages.
	 */
	public static int CHAT_TYPE_FILTERED;

	/**
	 * The clan rank images.
	 */
	public static int[] ICON_IMAGES;

	/**
	 * The maximum {@link Message} index.
	 */
	public static final long MAX_MESSAGE_INDEX = 0xFFFFFF;

	/**
	 * The player this script belongs to.
	 */
	private Player player;

	/**
	 * If the player's chat message is to be shown this tick.
	 */
	private boolean update;

	/**
	 * The chat message, its icon and effects; the private message to send and its recipient; the
	 * chat statuses; the friends and ignores the relay server keeps; the time a mute ends.
	 */
	private String message;
	private int icon;
	private int effects;
	private String privateRecipient;
	private String privateMessage;
	private int publicChatStatus = PUBLIC_CHAT_ALL;
	private int privateChatStatus = PRIVATE_CHAT_ALL;
	private final List<Friend> friends = new ArrayList<>();
	private final List<String> ignores = new ArrayList<>();
	private long mutedUntil;

	/**
	 * Constructs a new {@code Messaging} {@code Object}.
	 * 
	 * @param player The {@code Player} to construct with.
	 */
	public Messaging(Player player) {
		this.player = player;
	}

	/**
	 * Loads the {@code PScript}.
	 * 
	 * @param map The saving {@code PScript} node.
	 */

	@Override
	public void load(Map<String, Object> map) {
		if (map.containsKey("public_chat_status")) {
			publicChatStatus = (Integer) map.get("public_chat_status");
			privateChatStatus = (Integer) map.get("private_chat_status");
		}
	}

	/**
	 * Saves the {@code PScript}.
	 * 
	 * @param map The saving {@code PScript} node.
	 * @return {@code true} if the {@code PScript} state should be saved.
	 */

	@Override
	public boolean save(Map<String, Object> map) {
		map.put("public_chat_status", publicChatStatus);
		map.put("private_chat_status", privateChatStatus);
		return true;
	}

	/**
	 * The relay server sends the friends and ignores, and tells the friends the player is online.
	 */
	@Override
	public void login() {
		RequestManager.getInstance().addLoadFriends(player);
	}

	/**
	 * The friends see the player offline, and it leaves its clan chat.
	 */
	@Override
	public void logout() {
		RequestManager.getInstance().addFriendStatus(player);
	}

	/**
	 * Discards the {@code PScript} from the {@code Player}.
	 */

	@Override
	public void discard() {
		player = null;
	}

	/**
	 * Ticks the {@code PScript}.
	 */

	@Override
	public void tick() {
		// Nothing of this script changes by the tick yet.
	}

	/**
	 * Adds the provided username to your friends list.
	 * 
	 * @param username The username of the friend to add.
	 */
	public void addFriend(String username) {
		// The friends list is bounded by MAX_FRIENDS (400).
		if (friends.size() >= MAX_FRIENDS) {
			player.getActionSender().sendMessage("Your friends list is full.");
		} else if (getFriend(username) != null || containsIgnore(username)) {
			player.getActionSender().sendMessage(username + " is already on your friends or ignore list.");
		} else if (!username.equalsIgnoreCase(player.getUsername())) {
			final Friend friend = new Friend(username, 0, 0);
			friends.add(friend);
			player.getActionSender().sendFriend(friend, true);
			RequestManager.getInstance().addLoadFriend(player, friend);
		}
	}

	/**
	 * Removes the provided username from your friends list.
	 * 
	 * @param username The username of the friend to remove.
	 */
	public void removeFriend(String username) {
		final Friend friend = getFriend(username);
		if (friend != null) {
			friends.remove(friend);
			player.getActionSender().sendFriend(friend, false);
			RequestManager.getInstance().addRemoveFriend(player, friend.getUsername());
		}
	}

	/**
	 * Sets a private chat message to be sent to the provided username.
	 * 
	 * @param username The username of the friend to set.
	 * @param message  The message to set.
	 */
	public void setPrivateMessage(String username, String message) {
		// sendPrivateMessage takes no arguments, so the username and message must be set here
		// first.
		privateRecipient = username;
		privateMessage = message;

	}

	/**
	 * Sends a private message.
	 */
	public void sendPrivateMessage() {
		// Uses the username and message stored by setPrivateMessage.
		if (!privateMessage.isEmpty()) {
			RequestManager.addPrivateMessage(player, privateRecipient, privateMessage);
		}
	}

	/**
	 * Gets the next message index.
	 * 
	 * @return The next message index.
	 */
	public int getNextMessageIndex() {
		throw new RuntimeException();
	}

	/**
	 * Adds the provided username to your ignores list.
	 * 
	 * @param username The username to add.
	 */
	public void addIgnore(String username) {
		// The ignores list is bounded by MAX_IGNORES (400), separately from friends.
		if (ignores.size() >= MAX_IGNORES) {
			player.getActionSender().sendMessage("Your ignore list is full.");
		} else if (getFriend(username) != null || containsIgnore(username)) {
			player.getActionSender().sendMessage(username + " is already on your friends or ignore list.");
		} else {
			ignores.add(username);
			player.getActionSender().sendIgnore(username, true);
			RequestManager.getInstance().addLoadIgnore(player, username);
		}
	}

	/**
	 * Removes the provided username from your ignore list.
	 * 
	 * @param username The username to remove.
	 */
	public void removeIgnore(String username) {
		if (ignores.removeIf(ignore -> ignore.equalsIgnoreCase(username))) {
			player.getActionSender().sendIgnore(username, false);
			RequestManager.getInstance().addRemoveIgnore(player, username);
		}
	}

	/**
	 * Sets the chat message.
	 * 
	 * @param message The chat message to set.
	 * @param icon    The chat icon to set.
	 * @param effects The chat effects to set.
	 */
	public void setMessage(String message, int icon, int effects) {
		// An empty message, or a clan message with nothing after the /, is ignored, a muted player's
		// refused; one that starts with / goes to the clan chat, any other is shown above the player
		// this tick.
		if (message.isEmpty() || message.equals("/")) {
			return;
		}
		if (isMuted()) {
			player.getActionSender().sendMessage("You are muted and can't talk.");
			return;
		}
		this.icon = icon;
		if (message.startsWith("/")) {
			this.message = message.substring(1);
			sendClanChatMessage();
			return;
		}
		this.message = message;
		this.effects = effects;
		update = true;
	}

	/**
	 * Gets the icon id.
	 * 
	 * @param updateIcon {@code true} if the icon is updated; else previous.
	 * @return The icon id.
	 */
	public int getIcon(boolean updateIcon) {
		// The static getIcon(int, int, boolean) works from explicit effect values instead of this
		// instance.
		return icon;
	}

	/**
	 * Gets the icon image.
	 * 
	 * @return The icon image.
	 */
	public String getIconImage() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the icon has updated.
	 * 
	 * @return {@code true} if the icon has updated.
	 */
	public boolean getUpdate() {
		return update;
	}

	/**
	 * Sets if the chat message is to be shown this tick.
	 */
	public void setUpdate(boolean update) {
		this.update = update;
	}

	/**
	 * Gets a friend by name, in any case.
	 */
	public Friend getFriend(String username) {
		return friends.stream().filter(friend -> friend.getUsername().equalsIgnoreCase(username)).findFirst().orElse(null);
	}

	/**
	 * Determines if the {@code Player} is currently muted.
	 * 
	 * @return {@code true} if the {@code Player} is currently muted.
	 */
	public boolean isMuted() {
		return System.currentTimeMillis() < mutedUntil;
	}

	/**
	 * Sets the mute time of {@code minutes} minutes that is muted by the provided
	 * username.
	 * 
	 * @param minutes         The mute time in minutes.
	 * @param mutedByUsername The username of the {@code Player} who muted this
	 *                        {@code Player}.
	 */
	public void setMuteTime(int minutes, String mutedByUsername) {
		// minutes is in minutes, so 90 is an hour and a half; getMutedMinutes reports the time
		// left in the same unit.
		mutedUntil = System.currentTimeMillis() + minutes * 60000L;
	}

	/**
	 * Sets the friend clan rank of the provided username with provided rank.
	 * 
	 * @param username The username to set the rank.
	 * @param rank     The rank to set.
	 */
	public void setFriendClanRank(String username, int rank) {
		final Friend friend = getFriend(username);
		if (friend != null) {
			friend.setRank(rank);
			RequestManager.getInstance().addClanRank(player, friend);
		}
	}

	/**
	 * Joins the clan with provided clan name.
	 * 
	 * @param clanName The clan name to join.
	 */
	public void joinClan(String clanName) {
		RequestManager.getInstance().addJoinClan(player, clanName);
	}

	/**
	 * Sets the clan chat name with provided name and rank.
	 * 
	 * @param clanName The clan chat name to set.
	 * @param rank     The clan chat rank to set.
	 */
	public void setClanChat(String clanName, int rank) {
		throw new RuntimeException();
	}

	/**
	 * Leaves the clan.
	 */
	public void leaveClan() {
		RequestManager.getInstance().addLeaveClan(player);
	}

	/**
	 * Kicks the friend provided username from the clan chat.
	 * 
	 * @param username The username to kick.
	 */
	public void kickClanUser(String username) {
		RequestManager.getInstance().addKickClanUser(player, username);
	}

	/**
	 * Sends a clan chat message.
	 */
	public void sendClanChatMessage() {
		RequestManager.addClanMessage(player);
	}

	/**
	 * Opens the clan settings interface for the {@code Player}.
	 */
	public void openClanSettingsInterface() {
		player.getWidgetManager().sendInteractiveOverlay(INTERFACE_CLAN_SETTINGS_ID);
	}

	/**
	 * Sends the setup name in the clan settings interface.
	 * 
	 * @param name The name to set.
	 */
	public void sendClanSetupName(String name) {
		throw new RuntimeException();
	}

	/**
	 * Sends the setup enter limit in the clan settings interface.
	 * 
	 * @param limitChildId The limit child id to set.
	 */
	public void sendClanSetupEnterLimit(int limitChildId) {
		// Takes the interface child id of the chosen option, as the talk and kick senders below
		// also do.
		throw new RuntimeException();
	}

	/**
	 * Sends the setup talk limit in the clan settings interface.
	 * 
	 * @param limitChildId The limit child id to set.
	 */
	public void sendClanSetupTalkLimit(int limitChildId) {
		throw new RuntimeException();
	}

	/**
	 * Sends the setup kick limit in the clan settings interface.
	 * 
	 * @param limitChildId The limit child id to set.
	 */
	public void sendClanSetupKickLimit(int limitChildId) {
		throw new RuntimeException();
	}

	/**
	 * Gets the temporary friends list.
	 * 
	 * @return The temporary friends list.
	 */
	public List<Friend> getTempFriends() {
		throw new RuntimeException();
	}

	/**
	 * Gets the temporary ignores list.
	 * 
	 * @return The temporary ignores list.
	 */
	public List<String> getTempIgnores() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} is the owner of the clan chat.
	 * 
	 * @return {@code true} if the {@code Player} is the owner of the clan chat.
	 */
	public boolean isClanChatOwner() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the provided {username} matches the clan username.
	 * 
	 * @param username The username to check.
	 * @return {@code true} if the provided {username} matches the clan username.
	 */
	public boolean matchesClanChat(String username) {
		throw new RuntimeException();
	}

	/**
	 * Determines if the {@code Player} can clan chat event.
	 * 
	 * @return {@code true} if the {@code Player} can clan chat event.
	 */
	public boolean canClanChatEvent() {
		throw new RuntimeException();
	}

	/**
	 * Determines if the provided {@code compare} contains an item in ignore list.
	 * 
	 * @param compare The name to compare.
	 * @return {@code true} if the provided {@code compare} contains an item in
	 *         ignore list.
	 */
	public boolean containsIgnore(String compare) {
		return ignores.stream().anyMatch(ignore -> ignore.equalsIgnoreCase(compare));
	}

	/**
	 * Sets the private chat status.
	 * 
	 * @param privateChatStatus The private chat status to set.
	 */
	public void setPrivateChatStatus(int privateChatStatus) {
		// Takes a PRIVATE_CHAT_* value from 0 to 2, not a PUBLIC_CHAT_* value.
		this.privateChatStatus = privateChatStatus;
		RequestManager.getInstance().addFriendStatus(player);
	}

	/**
	 * Gets the clan chat usernames.
	 * 
	 * @return The clan chat usernames.
	 */
	public String getClanChatUsernames() {
		// Returns one String for the usernames, and is separate from getClanChatUsername despite
		// the near-identical name.
		throw new RuntimeException();
	}

	/**
	 * Gets the username that muted this {@code Player}.
	 * 
	 * @return The username that muted this {@code Player}.
	 */
	public String getMutedByUsername() {
		throw new RuntimeException();
	}

	/**
	 * Gets the minutes left muted.
	 * 
	 * @return The minutes left muted.
	 */
	public int getMutedMinutes() {
		throw new RuntimeException();
	}

	/**
	 * Gets the chat message.
	 * 
	 * @return The chat message.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Gets the chat effects.
	 * 
	 * @return The chat effects.
	 */
	public int getEffects() {
		return effects;
	}

	/**
	 * Gets the public chat status.
	 * 
	 * @return The public chat status.
	 */
	public int getPublicChatStatus() {
		return publicChatStatus;
	}

	/**
	 * Sets the public chat status.
	 * 
	 * @param publicChatStatus The public chat status to set.
	 */
	public void setPublicChatStatus(int publicChatStatus) {
		// Takes a PUBLIC_CHAT_* value from 0 to 4.
		this.publicChatStatus = publicChatStatus;
	}

	/**
	 * Gets the private chat status.
	 * 
	 * @return The private chat status.
	 */
	public int getPrivateChatStatus() {
		return privateChatStatus;
	}

	/**
	 * Gets the friends.
	 * 
	 * @return The friends.
	 */
	public List<Friend> getFriends() {
		return friends;
	}

	/**
	 * Gets the ignores.
	 * 
	 * @return The ignores.
	 */
	public List<String> getIgnores() {
		return ignores;
	}

	/**
	 * Gets the clan chat username.
	 * 
	 * @return The clan chat username.
	 */
	public String getClanChatUsername() {
		throw new RuntimeException();
	}

	/**
	 * Gets the {@code Player}'s clan chat name.
	 * 
	 * @return The {@code Player}'s clan chat name.
	 */
	public String getClanChatName() {
		throw new RuntimeException();
	}

	/**
	 * Sets the {@code Player}'s clan chat name.
	 * 
	 * @param clanChatName The clan chat name to set.
	 */
	public void setClanChatName(String clanChatName) {
		throw new RuntimeException();
	}

	/**
	 * Gets the clan chat user id.
	 * 
	 * @return The clan chat user id.
	 */
	public int getClanChatUserId() {
		throw new RuntimeException();
	}

	/**
	 * Sets the clan chat user id.
	 * 
	 * @param clanChatUserId The clan chat user id to set.
	 */
	public void setClanChatUserId(int clanChatUserId) {
		throw new RuntimeException();
	}

	/**
	 * Gets the clan chat join username.
	 * 
	 * @return The clan chat join username.
	 */
	public String getClanChatJoinUsername() {
		throw new RuntimeException();
	}

	/**
	 * Sets the clan chat join username.
	 * 
	 * @param clanChatJoinUsername The clan chat join username to set.
	 */
	public void setClanChatJoinUsername(String clanChatJoinUsername) {
		throw new RuntimeException();
	}

	/**
	 * Gets the {@code Player}'s personal (chat) clan chat name.
	 * 
	 * @return The {@code Player}'s personal (chat) clan chat name.
	 */
	public String getMyClanChatName() {
		throw new RuntimeException();
	}

	/**
	 * Sets the {@code Player}'s personal (chat) clan chat name.
	 * 
	 * @param myClanChatName The {@code Player}'s personal (chat) clan chat name to
	 *                       set.
	 */
	public void setMyClanChatName(String myClanChatName) {
		throw new RuntimeException();
	}

	/**
	 * Gets the clan chat disabled status.
	 * 
	 * @return The clan chat disabled status.
	 */
	public boolean getClanChatDisabled() {
		throw new RuntimeException();
	}

	/**
	 * Sets the clan chat disabled status.
	 * 
	 * @param clanChatDisabled The clan chat disabled status to set.
	 */
	public void setClanChatDisabled(boolean clanChatDisabled) {
		throw new RuntimeException();
	}

	/**
	 * Gets the {@code Player}'s clan chat rank.
	 * 
	 * @return The {@code Player}'s clan chat rank.
	 */
	public int getClanChatRank() {
		throw new RuntimeException();
	}

	/**
	 * Sets the {@code Player}'s clan chat rank.
	 * 
	 * @param clanChatRank The {@code Player}'s clan chat rank to set.
	 */
	public void setClanChatRank(int clanChatRank) {
		throw new RuntimeException();
	}

	/**
	 * Gets the secondary effect.
	 * 
	 * @return The secondary effect.
	 */
	public int getSecondaryEffect() {
		throw new RuntimeException();
	}

	/**
	 * Sets the secondary effect.
	 * 
	 * @param secondaryEffect The secondary effect to set.
	 */
	public void setSecondaryEffect(int secondaryEffect) {
		throw new RuntimeException();
	}

	/**
	 * Gets the clan chat users.
	 * 
	 * @return The clan chat users.
	 */
	public List<ClanActiveUser> getClanChatUsers() {
		throw new RuntimeException();
	}

	/**
	 * Sets the clan chat users.
	 * 
	 * @param clanChatUsers The clan chat users to set.
	 */
	public void setClanChatUsers(List<ClanActiveUser> clanChatUsers) {
		throw new RuntimeException();
	}

	/**
	 * Gets the icon id by current rank.
	 * 
	 * @param rights The current rank.
	 * @return The icon id by current rank.
	 */
	public static int getClanRankIcon(int rights) {
		// rights is a rank value; getIconImage(int) turns the icon id returned here into an image.
		throw new RuntimeException();
	}

	/**
	 * Gets the icon based on the currently effect and secondary effect.
	 * 
	 * @param effect          The {@code Player}'s effect.
	 * @param secondaryEffect The {@code Player}'s secondary effect.
	 * @param prioritise      {@code true} if secondary effect should be
	 *                        prioritised.
	 * @return The icon based on the currently effect and secondary effect.
	 */
	public static int getIcon(int effect, int secondaryEffect, boolean prioritise) {
		throw new RuntimeException();
	}

	/**
	 * Gets the icon image based on the icon id.
	 * 
	 * @param icon The icon id.
	 * @return The icon image.
	 */
	public static String getIconImage(int icon) {
		throw new RuntimeException();
	}

	/**
	 * Gets the yell delay.
	 */
	public int getYellDelay() {
		throw new RuntimeException();
	}

	/**
	 * Sets the yell delay.
	 */
	public void setYellDelay(int yellDelay) {
		throw new RuntimeException();
	}
}
