/*
 * Describes a boss slayer task by name, required slayer level, a list of ids with isTask testing a
 * single id, a wilderness flag, and a minimum and maximum amount.
 */
package com.syrorel.osrs.model.player;

import java.util.List;

public class BossSlayerTask {

	public BossSlayerTask() {
		throw new RuntimeException();
	}

	public String getName() {
		throw new RuntimeException();
	}

	public int getSlayerLevelRequired() {
		throw new RuntimeException();
	}

	public List<Integer> getIds() {
		throw new RuntimeException();
	}

	public boolean getWilderness() {
		throw new RuntimeException();
	}

	public boolean isTask(int id) {
		throw new RuntimeException();
	}

	public int getMinAmount() {
		throw new RuntimeException();
	}

	public int getMaxAmount() {
		throw new RuntimeException();
	}

}
