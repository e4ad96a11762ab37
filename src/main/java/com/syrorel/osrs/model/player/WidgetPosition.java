package com.syrorel.osrs.model.player;

/**
 * Flags of a widget's position.
 */
public class WidgetPosition {

	/**
	 * The field is static and not final, so its value can be reassigned at run time.
	 */
	public static int FLAG_Y_CENTER = 1;
}
