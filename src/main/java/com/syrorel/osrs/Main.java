/*
 * Starts the game server and holds its process-wide state. main loads the settings, builds the
 * world, runs each static init, loads npcs and map objects, and starts the request manager, world
 * and login server threads before it opens the network handler. If any step throws, the error is
 * printed and shutdown stops whatever was already built. shutdown runs at most once, whether
 * called from that failure or from the shutdown hook. The settings getters read the loaded
 * settings, so main must run first.
 */
package com.syrorel.osrs;

import com.syrorel.osrs.io.EntityEncoder;
import com.syrorel.osrs.model.dialogue.Dialogue;
import com.syrorel.osrs.model.item.ItemDef;
import com.syrorel.osrs.model.npc.NPCDef;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.Skills;
import com.syrorel.osrs.model.player.SlayerMaster;
import com.syrorel.osrs.model.player.combat.SpecialAttack;
import com.syrorel.osrs.net.LoginServer;
import com.syrorel.osrs.net.ServerSessionHandler;
import com.syrorel.osrs.util.RequestManager;
import com.syrorel.osrs.world.World;
import com.syrorel.setting.Settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Main {

	/**
	 * Threads started by addThread, keyed by name; a second thread with the same name replaces the
	 * first in the map, though both keep running.
	 */
	private static final Map<String, Thread> threads = new ConcurrentHashMap<>();
	private static World world;
	private static Settings settings;
	private static ServerSessionHandler sessionHandler;
	private static boolean shuttingDown;

	public Main() {
		throw new RuntimeException("Stub!");
	}

	public static World getWorld() {
		return world;
	}

	public static void setWorld(World world) {
		Main.world = world;
	}

	public static Settings getSettings() {
		return settings;
	}

	public static Map<String, Thread> getThreads() {
		return threads;
	}

	public static void main(String[] args) {
		try {
			settings = Settings.load(args.length > 0 ? args[0] : Settings.DEFAULT_FILE);
			shuttingDown = false;
			threads.clear();
			setWorld(new World(settings.getInt("world_id"), settings.getString("game_host")));
			RequestManager.init();
			addThread(RequestManager.getInstance(), "RequestManager");
			Skills.init();
			NPCDef.init();
			ItemDef.init();
			SpecialAttack.init();
			SlayerMaster.init();
			Dialogue.init();
			// The mask lists are static and read by every EntityEncoder, so they are built before
			// any player update can be encoded.
			EntityEncoder.initPlayerMasks();
			EntityEncoder.initNpcMasks();
			// Npcs and map objects are loaded before the world's thread starts.
			world.addNPCs(Npc.loadNPCs(false));
			world.loadMapObjects();
			addThread(world, "World");
			LoginServer.init();
			addThread(LoginServer.getInstance(), "LoginServer");
			final String host = settings.getString("game_host");
			final int port = settings.getInt("game_port");
			sessionHandler = new ServerSessionHandler(host, port);
			Runtime.getRuntime().addShutdownHook(new Thread(Main::shutdown));
			System.out.println(getName() + ", world " + world.getId() + ", revision " + getRevision()
					+ ", listening on " + host + ":" + port + " (economy " + isEconomy() + ", spawn "
					+ isSpawn() + ", beta " + isBeta() + ", beta saving " + isBetaSaving() + ", local "
					+ isLocal() + ")");
		} catch (Exception e) {
			e.printStackTrace();
			shutdown();
		}
	}

	public static void shutdown() {
		// Locking on the threads map makes the check and the set one step, so a failing main and
		// the shutdown hook cannot both proceed past it.
		synchronized (threads) {
			if (shuttingDown) {
				return;
			}
			shuttingDown = true;
		}
		System.out.println("Shutting down.");
		// Each part is null-checked because main may have failed before creating it.
		if (world != null) {
			world.shutdown();
		}
		if (sessionHandler != null) {
			sessionHandler.close();
		}
		if (RequestManager.getInstance() != null) {
			RequestManager.getInstance().setRunning(false);
		}
		if (LoginServer.getInstance() != null) {
			LoginServer.getInstance().setRunning(false);
		}
	}

	public static Thread addThread(Runnable runnable, String threadName) {
		return addThread(runnable, threadName, Thread.NORM_PRIORITY);
	}

	public static Thread addThread(Runnable runnable, String threadName, int level) {
		final Thread thread = new Thread(runnable, threadName);
		thread.setPriority(level);
		threads.put(threadName, thread);
		thread.start();
		return thread;
	}

	public static Thread getThread(String name) {
		return threads.get(name);
	}

	public static void dumpStackTrace(String threadName) {
		final Thread thread = getThread(threadName);
		if (thread == null) {
			System.out.println("No thread named " + threadName);
			return;
		}
		System.out.println("Stack trace of " + threadName + " (" + thread.getState() + "):");
		for (StackTraceElement element : thread.getStackTrace()) {
			System.out.println("\tat " + element);
		}
	}

	public static String getName() {
		return settings.getString("world_name");
	}

	public static int getRevision() {
		return settings.getInt("revision");
	}

	public static boolean isEconomy() {
		return settings.getBoolean("economy");
	}

	public static boolean isSpawn() {
		return settings.getBoolean("spawn");
	}

	public static boolean isBeta() {
		return settings.getBoolean("beta");
	}

	public static boolean isBetaSaving() {
		return settings.getBoolean("beta_saving");
	}

	public static boolean isLocal() {
		return settings.getBoolean("local");
	}

	/**
	 * Owner needs an exact match; adminPrivledges uses >=, so it holds for every rank at or above
	 * administrator.
	 */
	public static boolean ownerPrivledges(Player player) {
		return player.getRank() == Player.RANK_OWNER;
	}

	public static boolean adminPrivledges(Player player) {
		return player.getRank() >= Player.RANK_ADMINISTRATOR;
	}

}
