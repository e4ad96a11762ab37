/*
 * Static routines that call the inherited FileManager helpers backToBase and navigate; main runs
 * moveIronmanAccounts and prints the elapsed wall-clock time in milliseconds.
 */
package com.syrorel.io;

import com.syrorel.setting.Settings;

public class AccountScan extends FileManager {

	public static class ScannedUser {}

	public static void filterMailLog() {

	}

	public static void modifyAccounts() {
		backToBase();
	}

	public static void deleteBloodhounds() {
		// Navigates to the directory in Settings.FORUM_DIR first, then to a fixed absolute path.
		navigate(Settings.FORUM_DIR);
		navigate("/home/server/game/users/");
	}

	public static void searchAccounts() {
		backToBase();
	}

	public static void moveIronmanAccounts() {

	}

	public static void reverseGE() {
		backToBase();
	}

	/**
	 * Runs backToBase, then returns true only when total equals amount, e.g. amount 5 and total 5
	 * give true.
	 */
	public static boolean replaceCoinsWithItems(int coins, int itemId, int amount, int total) {
		backToBase();
		return total == amount;
	}

	public static void checkShopLogs() {
	}

	public static void main(String[] args) {
		long start = System.currentTimeMillis();
		moveIronmanAccounts();
		System.out.println("time_dur "+(System.currentTimeMillis() - start)+" milliseconds");
	}
}
