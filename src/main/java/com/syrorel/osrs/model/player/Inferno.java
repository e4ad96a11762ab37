/*
 * Keeps the state of one Inferno run: its support npcs and its wave number.
 */
package com.syrorel.osrs.model.player;

import java.util.ArrayList;
import java.util.List;

import com.syrorel.osrs.model.npc.Npc;

/**
 * A player's run of the Inferno.
 */
public class Inferno {

	private final List<Npc> supports = new ArrayList<>();
	private int waveNumber;

	/**
	 * Returns the list itself, not a copy.
	 */
	public List<Npc> getSupports() {
		return supports;
	}

	public int getWaveNumber() {
		return waveNumber;
	}
}
