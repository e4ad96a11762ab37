package com.syrorel.io;

/**
 * Walks the folders of the server's files: navigate enters a folder, backToBase returns to the
 * folder the program started in.
 */
public class FileManager {

	/**
	 * Read once when the class loads, so later changes to user.dir do not move the base.
	 */
	private static final String BASE = System.getProperty("user.dir");

	private static String current = BASE;

	public static void backToBase() {
		current = BASE;
	}

	public static void navigate(String dir) {
		current = dir;
	}

	public static String getCurrent() {
		return current;
	}
}
