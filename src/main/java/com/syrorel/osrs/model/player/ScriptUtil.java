package com.syrorel.osrs.model.player;

/**
 * Helpers for client scripts.
 */
public class ScriptUtil {

	/**
	 * The arguments of a client script, in order.
	 */
	public static Object[] rs2Args(Object... args) {
		// This returns the varargs array itself, so an array passed in is not copied.
		return args;
	}
}
