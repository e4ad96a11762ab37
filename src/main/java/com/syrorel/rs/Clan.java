package com.syrorel.rs;

import java.util.ArrayList;
import java.util.List;

/**
 * A clan chat: its owner, its name and the least ranks that may enter, talk and kick, and the
 * users in it.
 */
public class Clan {

	/**
	 * The ranks a clan's settings start from: anyone, and the owner. The ranks between are a friend
	 * of the owner (0) and those an owner gives (1 to 6).
	 */
	public static final int RANK_ANYONE = -1, RANK_OWNER = 7;

	/**
	 * The owner never changes, but the name can.
	 */
	private final String owner;
	private String name;
	/**
	 * By default anyone may enter and talk, and only the owner may kick.
	 */
	private int enterRank = RANK_ANYONE;
	private int talkRank = RANK_ANYONE;
	private int kickRank = RANK_OWNER;
	private final List<ClanActiveUser> users = new ArrayList<>();

	public Clan(String owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	public ClanActiveUser getUser(String username) {
		// Names match ignoring case. The first match wins, and the result is null when the user is
		// not in the clan.
		return users.stream().filter(user -> user.getUsername().equalsIgnoreCase(username)).findFirst().orElse(null);
	}

	public String getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getEnterRank() {
		return enterRank;
	}

	public void setEnterRank(int enterRank) {
		this.enterRank = enterRank;
	}

	public int getTalkRank() {
		return talkRank;
	}

	public void setTalkRank(int talkRank) {
		this.talkRank = talkRank;
	}

	public int getKickRank() {
		return kickRank;
	}

	public void setKickRank(int kickRank) {
		this.kickRank = kickRank;
	}

	public List<ClanActiveUser> getUsers() {
		return users;
	}
}
