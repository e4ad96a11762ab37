package com.syrorel.osrs.model.npc;

/**
 * Settings of an npc that its scripts may change.
 */
public class Profile {

	private int range;

	/**
	 * The range is stored as given, without checks.
	 */
	public void setRange(int range) {
		this.range = range;
	}
}
