/*
 * Holds minigame state: one Inferno, made with it and kept for its life.
 */
package com.syrorel.osrs.model.player;

/**
 * A player's minigames.
 */
public class Minigames {

	private final Inferno inferno = new Inferno();

	public Inferno getInferno() {
		return inferno;
	}
}
