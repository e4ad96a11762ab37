package com.syrorel.osrs.model.player;

import com.syrorel.rs.ClanActiveUser;
import com.syrorel.rs.Friend;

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
	public static final int INTERFACE_CLAN_ID = 7;

	/**
	 * The interface clan settings.
	 */
	public static final int INTERFACE_CLAN_SETTINGS_ID = 94;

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
		// Nothing of this script is saved yet.
	}

	/**
	 * Saves the {@code PScript}.
	 * 
	 * @param map The saving {@code PScript} node.
	 * @return {@code true} if the {@code PScript} state should be saved.
	 */

	@Override
	public boolean save(Map<String, Object> map) {
		return true;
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
		throw new RuntimeException();
	}

	/**
	 * Removes the provided username from your friends list.
	 * 
	 * @param username The username of the friend to remove.
	 */
	public void removeFriend(String username) {
		throw new RuntimeException();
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
		throw new RuntimeException();

	}

	/**
	 * Sends a private message.
	 */
	public void sendPrivateMessage() {
		// Uses the username and message stored by setPrivateMessage.
		throw new RuntimeException();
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
		throw new RuntimeException();
	}

	/**
	 * Removes the provided username from your ignore list.
	 * 
	 * @param username The username to remove.
	 */
	public void removeIgnore(String username) {
		throw new RuntimeException();
	}

	/**
	 * Sets the chat message.
	 * 
	 * @param message The chat message to set.
	 * @param icon    The chat icon to set.
	 * @param effects The chat effects to set.
	 */
	public void setMessage(String message, int icon, int effects) {
		throw new RuntimeException();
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
		throw new RuntimeException();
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
	 * Determines if the {@code Player} is currently muted.
	 * 
	 * @return {@code true} if the {@code Player} is currently muted.
	 */
	public boolean isMuted() {
		throw new RuntimeException();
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
		throw new RuntimeException();
	}

	/**
	 * Sets the friend clan rank of the provided username with provided rank.
	 * 
	 * @param username The username to set the rank.
	 * @param rank     The rank to set.
	 */
	public void setFriendClanRank(String username, int rank) {
		throw new RuntimeException();
	}

	/**
	 * Joins the clan with provided clan name.
	 * 
	 * @param clanName The clan name to join.
	 */
	public void joinClan(String clanName) {
		throw new RuntimeException();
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
		throw new RuntimeException();
	}

	/**
	 * Kicks the friend provided username from the clan chat.
	 * 
	 * @param username The username to kick.
	 */
	public void kickClanUser(String username) {
		throw new RuntimeException();
	}

	/**
	 * Sends a clan chat message.
	 */
	public void sendClanChatMessage() {
		throw new RuntimeException();
	}

	/**
	 * Opens the clan settings interface for the {@code Player}.
	 */
	public void openClanSettingsInterface() {
		throw new RuntimeException();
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
		throw new RuntimeException();
	}

	/**
	 * Sets the private chat status.
	 * 
	 * @param privateChatStatus The private chat status to set.
	 */
	public void setPrivateChatStatus(int privateChatStatus) {
		// Takes a PRIVATE_CHAT_* value from 0 to 2, not a PUBLIC_CHAT_* value.
		throw new RuntimeException();
	}

	/**
	 * Gets the clan chat usernames.
	 * 
	 * @return The clan chat usernames.
	 */
	public String getClanChatUsermames() {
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
		throw new RuntimeException();
	}

	/**
	 * Gets the chat effects.
	 * 
	 * @return The chat effects.
	 */
	public int getEffects() {
		throw new RuntimeException();
	}

	/**
	 * Gets the public chat status.
	 * 
	 * @return The public chat status.
	 */
	public int getPublicChatStatus() {
		throw new RuntimeException();
	}

	/**
	 * Sets the public chat status.
	 * 
	 * @param publicChatStatus The public chat status to set.
	 */
	public void setPublicChatStatus(int publicChatStatus) {
		// Takes a PUBLIC_CHAT_* value from 0 to 4.
		throw new RuntimeException();
	}

	/**
	 * Gets the private chat status.
	 * 
	 * @return The private chat status.
	 */
	public int getPrivateChatStatus() {
		throw new RuntimeException();
	}

	/**
	 * Gets the friends.
	 * 
	 * @return The friends.
	 */
	public List<Friend> getFriends() {
		throw new RuntimeException();
	}

	/**
	 * Gets the ignores.
	 * 
	 * @return The ignores.
	 */
	public List<String> getIgnores() {
		throw new RuntimeException();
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
