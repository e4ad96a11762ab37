package com.syrorel.rs;

/**
 * A user in a clan chat: the name, the world and the rank in the clan.
 */
public class ClanActiveUser {

	/**
	 * Every field is final, so a change of world or rank needs a new entry in the clan's list.
	 */
	private final String username;
	private final int world;
	private final int rank;

	public ClanActiveUser(String username, int world, int rank) {
		this.username = username;
		this.world = world;
		this.rank = rank;
	}

	public String getUsername() {
		return username;
	}

	public int getWorld() {
		return world;
	}

	public int getRank() {
		return rank;
	}
}
