package com.syrorel.osrs.model.player;

/**
 * Flags that unlock the options of a widget's children, combined with |.
 */
public class AccessMask {

	/**
	 * Each flag is its own bit, so any set of them fits in one int.
	 */
	public static int MAKEX_DISPLAY = 1;
	public static int MAKE_X = 1 << 1;
	public static int MAKE_FIVE = 1 << 2;
	public static int MAKE_TEN = 1 << 3;
	public static int MAKE_SEVERAL = 1 << 4;
	public static int MAKE_ALL = 1 << 5;
	public static int MAKE_CONFIRM = 1 << 6;
}
