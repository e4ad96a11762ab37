package com.syrorel.osrs.model.player;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's run of the Inferno.
 */
public class Inferno {

	private final List<Player> supports = new ArrayList<>();
	private int waveNumber;

	public List<Player> getSupports() {
		return supports;
	}

	public int getWaveNumber() {
		return waveNumber;
	}
}
