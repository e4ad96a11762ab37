package com.syrorel.osrs.model.player;

/**
 * A player's Grand Exchange script.
 */
public class GrandExchange implements PScript {

	/**
	 * The player is taken but not kept by this constructor.
	 */
	public GrandExchange(Player player) {
	}
}
