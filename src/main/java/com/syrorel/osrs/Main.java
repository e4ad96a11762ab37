package com.syrorel.osrs;

import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.world.World;
import com.syrorel.setting.Settings;

import java.util.Map;

/**
 * Every member except the constructor is static, so callers use the class directly rather than an
 * instance.
 */
public class Main {

	public Main() {
		throw new RuntimeException("Stub!");
	}

	public static World getWorld() {
		throw new RuntimeException("Stub!");
	}

	public static void setWorld(World world) {
		throw new RuntimeException("Stub!");
	}

	public static Settings getSettings() {
		throw new RuntimeException("Stub!");
	}

	public static Map<String, Thread> getThreads() {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Standard JVM entry point for the program.
	 */
	public static void main(String[] args) {
		throw new RuntimeException("Stub!");
	}

	public static void shutdown() {
		throw new RuntimeException("Stub!");
	}

	public static Thread addThread(Runnable runnable, String threadName) {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Overload of addThread with an extra int level; both return the Thread they register.
	 */
	public static Thread addThread(Runnable runnable, String threadName, int level) {
		throw new RuntimeException("Stub!");
	}

	public static Thread getThread(String name) {
		throw new RuntimeException("Stub!");
	}

	public static void dumpStackTrace(String threadName) {
		throw new RuntimeException("Stub!");
	}

	public static String getName() {
		throw new RuntimeException("Stub!");
	}

	public static int getRevision() {
		throw new RuntimeException("Stub!");
	}

	public static boolean isEconomy() {
		throw new RuntimeException("Stub!");
	}

	public static boolean isSpawn() {
		throw new RuntimeException("Stub!");
	}

	public static boolean isBeta() {
		throw new RuntimeException("Stub!");
	}

	public static boolean isBetaSaving() {
		throw new RuntimeException("Stub!");
	}

	public static boolean isLocal() {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Both privilege checks are static and take the player to test; the misspelled names are what
	 * callers must use.
	 */
	public static boolean ownerPrivledges(Player player) {
		throw new RuntimeException("Stub!");
	}

	public static boolean adminPrivledges(Player player) {
		throw new RuntimeException("Stub!");
	}

}
