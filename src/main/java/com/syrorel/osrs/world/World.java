/*
 * Runs one game world on its own thread as a loop of 600 ms ticks. Each tick adds the events
 * queued from any thread, runs them, and then moves players, npcs and map items through a fixed
 * order before it sends updates. Players and npcs each sit in an index array and a list, both
 * guarded by a lock on the array. Getters hand out copies, so callers can iterate while entities
 * join or leave.
 */
package com.syrorel.osrs.world;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.GameDecoder;
import com.syrorel.osrs.model.Controller;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemContainer;
import com.syrorel.osrs.model.map.MapItem;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.map.Region;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.controller.PController;
import com.syrorel.util.event.Event;
import com.syrorel.util.event.EventImpl;
import com.syrorel.util.event.EventListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Collectors;

public class World implements Runnable {
	
	public static final int PLAYER_BACKUP_MINUTES = 10;
	public static final int FAKE_PLAYERS_UPDATE_MINUTES = 4;
	public static final int MODE_NONE = 0;
	public static final int MODE_PVP = 5;
	public static final int MODE_BOUNTY_HUNTER = 33;
	public static final int PVP_HIGH_RISK = 1029;
	public static final int MODE_DEADMAN = 536870912;
	public static final int DEFAULT_MODE = 33;
	public static final int MELEE = 0;
	public static final int RANGED = 1;
	public static final int MAGIC = 2;
	public static String[] COMBAT_NAMES;
	/**
	 * The entity arrays are one longer than the capacity because slot 0 is never handed out, so
	 * indexes run from 1 to the capacity.
	 */
	public static final int PLAYER_CAPACITY = 2000;
	public static final int NPC_CAPACITY = 10000;
	public static Tile DEFAULT_TILE = new Tile(3222, 3218, 0);
	public static final int UNIQUE_HEIGHT_START = 10000;
	public static final int SPECIAL_FEATURES_WORLD_ID = 1;

	/**
	 * The length of one tick.
	 */
	private static final int TICK_MILLIS = 600;

	/**
	 * What getPlayerIndex returns when no index is free.
	 */
	private static final int INDEX_FULL = -1;

	private final int id;
	private final String remoteAddress;
	private final int mode;
	/**
	 * The start time is read by getUptime.
	 */
	private final long startTime = System.currentTimeMillis();
	/**
	 * Only the tick touches this list. New events reach it through newEvents at the start of a
	 * tick.
	 */
	private final List<Event> events = new ArrayList<>();
	private final Player[] players = new Player[PLAYER_CAPACITY + 1];
	private final List<Player> playerList = new ArrayList<>();
	private final Npc[] npcs = new Npc[NPC_CAPACITY + 1];
	private final List<Npc> npcList = new ArrayList<>();
	/**
	 * A concurrent queue, so addEvent can be called from any thread without locking the tick's
	 * list.
	 */
	private final Queue<Event> newEvents = new ConcurrentLinkedQueue<>();
	private final List<MapItem> mapItems = new ArrayList<>();
	private final List<MapObject> mapObjects = new ArrayList<>();
	/**
	 * Volatile, so a setRunning or shutdown call from another thread is seen by the loop in run.
	 */
	private volatile boolean running = true;
	private long tickStart;
	private long lastTickTime;
	private int totalTicks;
	/**
	 * Ticks left until Main.shutdown, or -1 when no shutdown was started. Once the count reaches 0
	 * it stays there, and it fires only once.
	 */
	private int shutdownTime = -1;

	public World(int id, String remoteAddress) {
		this.id = id;
		this.remoteAddress = remoteAddress;
		// Without loaded settings the mode falls back to DEFAULT_MODE.
		this.mode = Main.getSettings() == null ? DEFAULT_MODE : Main.getSettings().getInt("world_mode", DEFAULT_MODE);
		// The delay is in ticks: 10 * 60000 / 600 = 1000 ticks.
		addEvent(new PlayerBackupEvent().setDelay(PLAYER_BACKUP_MINUTES * 60000 / TICK_MILLIS));
	}

	/**
	 * An exception in a tick is printed and the loop goes on. Only an interrupt or running turning
	 * false ends it.
	 */
	@Override
	public void run() {
		while (running) {
			tickStart = System.currentTimeMillis();
			try {
				tick();
			} catch (Exception e) {
				e.printStackTrace();
			}
			totalTicks++;
			// For example, a tick that took 150 ms sleeps 450 ms. A tick that took 750 ms gives a
			// negative value, so the next tick starts at once.
			final long sleep = TICK_MILLIS - (System.currentTimeMillis() - tickStart);
			if (sleep > 0) {
				try {
					Thread.sleep(sleep);
				} catch (InterruptedException e) {
					// An interrupt leaves the loop without changing running.
					return;
				}
			}
		}
	}
	
	/**
	 * One tick of the world: the events that fall due; the players whose connection closed log out;
	 * each player's packets are read; the players and npcs act; the map items count down; each
	 * player is sent its updates; the update flags are cleared; then the shutdown count.
	 */
	private void tick() {
		Event event;
		// Events added while this tick runs, even by an event itself, wait in the queue for the
		// next tick.
		while ((event = newEvents.poll()) != null) {
			events.add(event);
		}
		// An event whose tick returns false is dropped.
		events.removeIf(e -> !e.tick());
		for (Player player : getPlayers()) {
			if (!player.getSession().isOpen()) {
				player.logout();
			}
		}
		// These snapshots are taken after the logout loop, so they reflect any removal made by
		// logout. Entities added later in this tick are handled from the next tick on.
		final List<Player> players = getPlayers();
		final List<Npc> npcs = getNPCs();
		// Every player's packets are decoded before any player acts.
		for (Player player : players) {
			GameDecoder.tick(player);
		}
		for (Player player : players) {
			player.tick();
		}
		for (Npc npc : npcs) {
			npc.tick();
		}
		// The loop runs over a copy because expired items are removed from mapItems inside it.
		for (MapItem mapItem : new ArrayList<>(mapItems)) {
			if (mapItem.tickHidden()) {
				sendMapItem(mapItem);
			}
			if (mapItem.tickVisible()) {
				mapItems.remove(mapItem);
				sendRemoveMapItem(mapItem);
			}
		}
		// Updates go out only after every player and npc has acted, so each player is sent the
		// same state.
		for (Player player : players) {
			player.getEncoder().sendPlayers();
			player.getEncoder().sendNpcs();
		}
		// Flags are cleared only after every player's encoder has read them. Clearing inside the
		// send loop would hide one player's changes from the players sent after it.
		for (Player player : players) {
			player.clearUpdates();
		}
		for (Npc npc : npcs) {
			npc.clearUpdates();
		}
		// The check for more than 0 skips both -1 (no shutdown) and 0 (already fired).
		if (shutdownTime > 0 && --shutdownTime == 0) {
			Main.shutdown();
		}
		lastTickTime = System.currentTimeMillis() - tickStart;
	}

	public void startShutdown(int seconds) {
		// Integer division in ticks: 30 s gives 30000 / 600 = 50 ticks, and 1 s gives 1 tick. The
		// minimum of 1 keeps a shutdown of 0 seconds from becoming 0, which would never fire.
		shutdownTime = Math.max(1, seconds * 1000 / TICK_MILLIS);
		System.out.println("World shuts down in " + seconds + " seconds.");
	}
	
	/**
	 * Every player is saved first. The loop then stops after the tick it is in.
	 */
	public void shutdown() {
		for (Player player : getPlayers()) {
			player.save();
		}
		running = false;
	}
	
	public int getShutdownTime() {
		return shutdownTime;
	}

	public void addEvent(Event event) {
		newEvents.add(event);
	}
	
	/**
	 * The event is returned so the caller can keep hold of it.
	 */
	public EventImpl addEvent(EventListener listener, int delay) {
		final EventImpl event = new EventImpl(listener, delay);
		addEvent(event);
		return event;
	}
	
	public int getUniqueHeight() {
		throw new RuntimeException();
	}

	/**
	 * This scans from slot 1 for the first empty slot and gives INDEX_FULL when all of them are
	 * taken. The lock is reentrant, so addPlayer can call this while holding it.
	 */
	public int getPlayerIndex() {
		synchronized (players) {
			for (int index = 1; index < players.length; index++) {
				if (players[index] == null) {
					return index;
				}
			}
			return INDEX_FULL;
		}
	}
	
	/**
	 * Index 0 and indexes out of range give null.
	 */
	public Player getPlayerByIndex(int index) {
		synchronized (players) {
			return index > 0 && index < players.length ? players[index] : null;
		}
	}
	
	/**
	 * This searches a snapshot and returns the first match, or null.
	 */
	public Player getPlayerById(int id) {
		for (Player player : getPlayers()) {
			if (player.getId() == id) {
				return player;
			}
		}
		return null;
	}
	
	/**
	 * The name is compared without regard to case.
	 */
	public Player getPlayerByUsername(String username) {
		for (Player player : getPlayers()) {
			if (player.getUsername().equalsIgnoreCase(username)) {
				return player;
			}
		}
		return null;
	}
	
	public List<Player> getPlayers(Controller controller, List<Integer> indexes) {
		throw new RuntimeException();
	}
	
	/**
	 * Gets a reference to a player instance.
	 * @param player The player.
	 * @param username The username of the player.
	 * @return The player instance.
	 */
	public Player getPlayerInstance(Player player, String username) {
		throw new RuntimeException();
	}
	
	public int getPlayerCount() {
		synchronized (players) {
			return playerList.size();
		}
	}
	
	public int getFakePlayerCount() {
		throw new RuntimeException();
	}
	
	public int getWildernessPlayerCount() {
		throw new RuntimeException();
	}
	
	public PController getPlayerBossInstance(String username, PController plugin) {
		throw new RuntimeException();
	}
	
	public void putPlayerBossInstance(String username, PController plugin) {
		throw new RuntimeException();
	}
	
	public PController getPlayerRaidInstance(String username, PController plugin) {
		throw new RuntimeException();
	}
	
	public void putPlayerRaidInstance(String username, PController plugin) {
		throw new RuntimeException();
	}

	/**
	 * The index is found and both collections are filled under one lock, so two players added at
	 * once can't get the same slot.
	 */
	public void addPlayer(Player player) {
		synchronized (players) {
			final int index = getPlayerIndex();
			player.setIndex(index);
			players[index] = player;
			playerList.add(player);
		}
	}
	
	/**
	 * Removes a player from the world.
	 * @param player The player being removed.
	 * @return If the player existed and was removed from the world.
	 */
	public boolean removePlayer(Player player) {
		// The list decides whether the player was present, so a second removal returns false and
		// leaves the slot alone. The freed slot is reused by the next addPlayer.
		synchronized (players) {
			if (!playerList.remove(player)) {
				return false;
			}
			players[player.getIndex()] = null;
			player.setIndex(Entity.INDEX_REMOVED);
			return true;
		}
	}
	
	/**
	 * Same scan as getPlayerIndex, over the npc array.
	 */
	public int getNPCIndex() {
		synchronized (npcs) {
			for (int index = 1; index < npcs.length; index++) {
				if (npcs[index] == null) {
					return index;
				}
			}
			return INDEX_FULL;
		}
	}
	
	public Npc getNPCByIndex(int index) {
		synchronized (npcs) {
			return index > 0 && index < npcs.length ? npcs[index] : null;
		}
	}
	
	public List<Npc> getNPCs(Controller controller, List<Integer> indexes) {
		throw new RuntimeException();
	}
	
	public Npc getNPC(int id, Entity source) {
		throw new RuntimeException();
	}

	public Npc getTargetNPC(int id, Entity source) {
		throw new RuntimeException();
	}
	
	/**
	 * Each npc is added in list order, and each gets the lowest free index at that moment.
	 */
	public void addNPCs(List<Npc> npcs) {
		for (Npc npc : npcs) {
			addNPC(npc);
		}
	}

	public void addNPC(Npc npc) {
		synchronized (npcs) {
			final int index = getNPCIndex();
			npc.setIndex(index);
			npcs[index] = npc;
			npcList.add(npc);
		}
	}

	/**
	 * This frees the npc's slot for the next addNPC and drops the npc from the list.
	 */
	public void removeNPC(Npc npc) {
		synchronized (npcs) {
			npcs[npc.getIndex()] = null;
			npcList.remove(npc);
		}
	}
	
	public void removeNPCs(Npc[] npcs) {
		throw new RuntimeException();
	}
	
	public void removeNPCs(List<Npc> npcs) {
		throw new RuntimeException();
	}
	
	public void removeNPCs(Deque<Npc> regionNPCs) {
		throw new RuntimeException();
	}
	
	public Region getRegion(int regionId, boolean reset) {
		throw new RuntimeException();
	}
	
	/**
	 * The objects on the map: those of the file the setting map_objects names, as they change.
	 */
	public List<MapObject> getMapObjects() {
		// This is the live list, not a copy, so changes made by callers change the world's
		// objects.
		return mapObjects;
	}

	/**
	 * Each line: object id|x|y|plane|type|direction.
	 */
	public void loadMapObjects() {
		// Blank lines and lines starting with # are skipped. For example, "1|3222|3218|0|10|2"
		// becomes a MapObject built with those six numbers in that order. A line with fewer than
		// six fields, or one that isn't a number, throws.
		final String file = Main.getSettings().getString("map_objects");
		try {
			for (String line : Files.readAllLines(Paths.get(file))) {
				if (!line.isBlank() && !line.startsWith("#")) {
					final int[] values = Arrays.stream(line.split("\\|")).mapToInt(Integer::parseInt).toArray();
					mapObjects.add(new MapObject(values[0], values[1], values[2], values[3], values[4], values[5]));
				}
			}
		} catch (IOException e) {
			// Read failures become unchecked, so callers need not declare IOException.
			throw new UncheckedIOException("the map objects can't be read from " + file, e);
		}
	}

	/**
	 * This is called when an item is added, while it is still hidden, and again from the tick once
	 * tickHidden reports that it was revealed.
	 */
	public void sendMapItem(MapItem mapItem) {
		// The owner was sent it while it was hidden.
		for (Player player : getPlayers()) {
			// While the item is hidden, it goes to every player it is visible to. Once it is
			// revealed, its owner is skipped.
			if (mapItem.isVisibleTo(player) && (mapItem.isHidden() || player.getId() != mapItem.getOwnerId())
					&& player.getEncoder().withinDistance(mapItem.getTile())) {
				player.getActionSender().sendMapItem(mapItem);
			}
		}
	}
	
	public void sendRemoveMapItem(MapItem mapItem) {
		for (Player player : getPlayers()) {
			// Unlike sendMapItem, the owner is included here, so anyone in range who was shown the
			// item loses it.
			if (mapItem.isVisibleTo(player) && player.getEncoder().withinDistance(mapItem.getTile())) {
				player.getActionSender().sendRemoveMapItem(mapItem);
			}
		}
	}
	
	/**
	 * This returns the live list.
	 */
	public List<MapItem> addMapItem(MapItem mapItem) {
		mapItems.add(mapItem);
		sendMapItem(mapItem);
		return mapItems;
	}
	
	public ItemContainer.ChangeResult pickupMapItem(Player player, int id, int x, int y) {
		// Only a whole stack is picked up; null when no such item lies there for the player.
		final ItemContainer<Item> inventory = player.getWidgetManager().getInventory();
		// Iterating the live list is allowed because the loop returns right after removing.
		for (MapItem mapItem : mapItems) {
			final Tile tile = mapItem.getTile();
			if (mapItem.getItem().getId() != id || tile.getX() != x || tile.getY() != y
					|| tile.getPlane() != player.getPlane() || !mapItem.isVisibleTo(player)) {
				continue;
			}
			// For example, with a stack of 100 and room for 60, canAddAmount gives less than 100.
			// The player is told there isn't enough space, and the item stays on the ground.
			if (inventory.canAddAmount(id, mapItem.getItem().getAmount()) < mapItem.getItem().getAmount()) {
				inventory.notEnoughSpace();
				return null;
			}
			// The item is taken off the map and hidden from players before it goes into the
			// inventory.
			mapItems.remove(mapItem);
			sendRemoveMapItem(mapItem);
			return inventory.addItem(id, mapItem.getItem().getAmount());
		}
		return null;
	}

	public void sendMapProjectile(Controller plugin, Entity source, Tile start, Tile target, int id, int startHeight, int endHeight, int delay1, int delay2, int curve, int steepness) {
		throw new RuntimeException();
	}

	public void sendMapGraphic(Controller plugin, Tile tile, int id, int height, int delay) {
		throw new RuntimeException();
	}
	
	/**
	 * Sends a graphic to players in region.
	 * @param plugin The controller dependency.
	 * @param tile The tile.
	 * @param graphic The graphic.
	 */
	public void sendMapGraphic(Controller plugin, Tile tile, Graphic graphic) {
		throw new RuntimeException();
	}

	public void sendMessage(String message) {
		for (Player player : getPlayers()) {
			player.getActionSender().sendMessage(message);
		}
	}
	
	public void sendStaffMessage(String message) {
		// Staff are players whose rank is at least Player.RANK_MODERATOR.
		for (Player player : getStaffPlayers()) {
			player.getActionSender().sendMessage("[Staff] " + message);
		}
	}
	
	public void sendBroadcast(String message) {
		sendMessage("[Broadcast] " + message);
	}
	
	public void sendNews(String message) {
		throw new RuntimeException();
	}
	
	public void sendItemDropNews(Player player, int id, String source) {
		throw new RuntimeException();
	}
	
	public void sendWildernessMessage(String message) {
		throw new RuntimeException();
	}

	public void sendRevenantCavesMessage(String message) {
		throw new RuntimeException();
	}
	
	public void sendClanWarsTournamentMessage(String message) {
		throw new RuntimeException();
	}

	public String getUptime() {
		final long seconds = (System.currentTimeMillis() - startTime) / 1000;
		// For example, 90061 seconds gives "1d 01h 01m 01s".
		return String.format("%dd %02dh %02dm %02ds", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
	}
	
	public void printStats() {
		System.out.println("World " + id + ": up " + getUptime() + ", " + totalTicks + " ticks, last took "
				+ lastTickTime + " ms, " + events.size() + " events, " + getPlayerCount() + " players, " + getNPCs().size() + " npcs");
	}
	
	/**
	 * Unlike shutdown, setting this to false stops the loop without saving players.
	 */
	public void setRunning(boolean running) {
		this.running = running;
	}

	public int getId() {
		return id;
	}
	
	public boolean getRunning() {
		return running;
	}

	public long getTickStart() {
		return tickStart;
	}

	public List<Player> getPlayers() {
		synchronized (players) {
			// A copy taken under the lock, so callers may iterate it while players join or leave.
			return new ArrayList<>(playerList);
		}
	}
	
	public List<Npc> getNPCs() {
		synchronized (npcs) {
			return new ArrayList<>(npcList);
		}
	}
	
	public List<Player> getStaffPlayers() {
		return getPlayers().stream().filter(player -> player.getRank() >= Player.RANK_MODERATOR).collect(Collectors.toList());
	}
	
	public List<Player> getWildernessPlayers() {
		throw new RuntimeException();
	}
	
	public int getTotalTicks() {
		return totalTicks;
	}
	
	public int getMode() {
		return mode;
	}

	/**
	 * Saves every player, every PLAYER_BACKUP_MINUTES.
	 */
	private static final class PlayerBackupEvent extends Event {

		/**
		 * As a static class, this event reaches the players through Main.getWorld() and not
		 * through an enclosing World.
		 */
		@Override
		public void execute() {
			for (Player player : Main.getWorld().getPlayers()) {
				player.save();
			}
		}

	}

	private static final class UnusedEvent extends Event {

		@Override
		public void execute() {
			throw new RuntimeException();
		}

	}

}
