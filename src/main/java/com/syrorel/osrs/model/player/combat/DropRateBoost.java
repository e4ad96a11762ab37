package com.syrorel.osrs.model.player.combat;

/**
 * Increases drop rate by a multiplier over a period of time
 */
public class DropRateBoost {

	/**
	 * @return if active
	 */
	public boolean isActive() {
		throw new RuntimeException();
	}

	/**
	 * Reduces the time
	 */
	public void reduceTime() {
		throw new RuntimeException();
	}

	/**
	 * Controller
	 * 
	 * @param multiplier
	 *            the increase
	 * @param time
	 *            the time granted
	 */
	public DropRateBoost(double multiplier, int time) {
		throw new RuntimeException();
	}

	/**
	 * @return the multiplier
	 */
	public double getMultiplier() {
		throw new RuntimeException();
	}

	/**
	 * @return the time left
	 */
	public int getTime() {
		throw new RuntimeException();
	}

}
