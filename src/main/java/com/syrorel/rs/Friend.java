package com.syrorel.rs;

/**
 * An entry of a player's friends list: the friend's name, the world the player sees the friend on
 * (0 offline), and the clan chat rank the player gave the friend.
 */
public class Friend {

	private final String username;
	/**
	 * The world and rank change in place, while the name stays fixed. A world of 0 means offline.
	 */
	private int world;
	private int rank;

	public Friend(String username, int world, int rank) {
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

	public void setWorld(int world) {
		this.world = world;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
