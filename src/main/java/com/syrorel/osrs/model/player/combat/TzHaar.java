package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.util.event.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fight cave and Inferno.
 */
public class TzHaar implements PScript {

	/**
	 * The npcs of the fight cave: Tz-Kih, Tz-Kek, the small Tz-Kek one splits into, TzTok-Jad.
	 */
	public static final int TZ_KIH = 116, TZ_KEK = 117, SMALL_TZ_KEK = 118, TZTOK_JAD = 119;

	/**
	 * The objects of data/map_objects.txt that lead into and out of the fight cave; where the player
	 * comes in and out; the ticks before each wave; the fire cape the cave gives.
	 */
	public static final int FIGHT_CAVE_ENTRANCE_ID = 3003, FIGHT_CAVE_EXIT_ID = 3004, WAVE_DELAY = 5, FIRE_CAPE = 6570;
	public static final Tile FIGHT_CAVE_ENTRY = new Tile(2401, 5088, 0), FIGHT_CAVE_EXIT = new Tile(3226, 3213, 0);

	private final Player player;
	private final List<Npc> monsters = new ArrayList<>();
	private boolean fightCave;
	private int fightCaveWave;
	private int fightCaveCompletions;
	/**
	 * The wave to come, until it spawns.
	 */
	private Event waveEvent;

	/**
	 * Fight cave monster waves
	 */
	public static int[][] FIGHT_CAVE_MONSTERS = { { TZ_KIH, TZ_KIH }, { TZ_KEK }, { TZTOK_JAD } };

	/**
	 * Fight cave spawns
	 */
	public static int[][] FIGHT_CAVE_SPAWNS = { { 2398, 5086 }, { 2404, 5086 }, { 2401, 5080 } };

	/**
	 * Inferno monster waves
	 */
	public static int[][] INFERNO_MONSTERS;

	/**
	 * Inferno spawns
	 */
	public static int[][] INFERNO_SPAWNS;

	/**
	 * The support spawns
	 */
	public Tile[] INFERNO_SUPPORTS;

	/**
	 * Controller
	 * 
	 * @param player
	 *            the player
	 */
	public TzHaar(Player player) {
		this.player = player;
	}

	/**
	 * Loads player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public void load(Map<String, Object> map) {
		fightCaveCompletions = (Integer) map.getOrDefault("fight_cave_completions", 0);
	}

	/**
	 * Saves player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public boolean save(Map<String, Object> map) {
		map.put("fight_cave_completions", fightCaveCompletions);
		return true;
	}

	/**
	 * A player who logs out in the cave leaves it.
	 */
	@Override
	public void logout() {
		if (fightCave) {
			exitFightCave();
		}
	}

	@Override
	public void discard() {
		// The cave was left at logout.
	}

	@Override
	public void tick() {
		// Dead monsters go; when a wave is all gone the next comes, and after the last the cave is done.
		monsters.removeIf(monster -> {
			if (monster.isDead() && !monster.isVisible()) {
				player.getWorld().removeNPC(monster);
				return true;
			}
			return false;
		});
		if (!fightCave || !monsters.isEmpty() || waveEvent != null) {
			return;
		}
		if (++fightCaveWave == FIGHT_CAVE_MONSTERS.length) {
			finishFightCave();
		} else {
			waveEvent = new NextWaveEvent(this).setDelay(WAVE_DELAY);
			player.getWorld().addEvent(waveEvent);
		}
	}

	/**
	 * Starts the fight cave
	 */
	public void startFightCave(int removePoints) {
		fightCave = true;
		fightCaveWave = 0;
		player.getMovement().teleport(FIGHT_CAVE_ENTRY);
		waveEvent = new NextWaveEvent(this).setDelay(WAVE_DELAY);
		player.getWorld().addEvent(waveEvent);
	}

	/**
	 * Exits the fight cave
	 */
	public void exitFightCave() {
		// The monsters left go with the player.
		if (waveEvent != null) {
			waveEvent.stop();
			waveEvent = null;
		}
		for (Npc monster : monsters) {
			player.getWorld().removeNPC(monster);
		}
		monsters.clear();
		fightCave = false;
		player.getMovement().teleport(FIGHT_CAVE_EXIT);
	}

	/**
	 * Finishes the fight cave
	 */
	public void finishFightCave() {
		fightCaveCompletions++;
		player.getWidgetManager().getInventory().addItem(FIRE_CAPE, 1);
		player.getActionSender().sendMessage("You have defeated TzTok-Jad and earned a fire cape.");
		exitFightCave();
	}

	/**
	 * Spawns the fight cave monsters
	 */
	public void spawnFightCaveMonsters() {
		// The wave's monsters, each at its spawn, attack the player.
		waveEvent = null;
		final int[] wave = FIGHT_CAVE_MONSTERS[fightCaveWave];
		for (int i = 0; i < wave.length; i++) {
			final int[] coords = getFightCaveCoords(i);
			final Npc monster = new Npc(null, wave[i], coords[0], coords[1], FIGHT_CAVE_ENTRY.getPlane());
			player.getWorld().addNPC(monster);
			monster.getCombat().setTarget(player);
			addMonster(monster);
		}
		player.getActionSender().sendMessage("Wave: " + (fightCaveWave + 1));
	}

	/**
	 * @return fight cave coords
	 */
	public int[] getFightCaveCoords(int id) {
		return FIGHT_CAVE_SPAWNS[id % FIGHT_CAVE_SPAWNS.length];
	}

	/**
	 * Starts the inferno
	 */
	public void startInferno(int removePoints) {
		throw new RuntimeException();
	}

	/**
	 * Exits the inferno
	 */
	public void exitInferno() {
		throw new RuntimeException();
	}

	/**
	 * Finishes the inferno
	 */
	public void finishInferno() {
		throw new RuntimeException();
	}

	/**
	 * Spawns the inferno monsters
	 */
	public void spawnInfernoMonsters() {
		throw new RuntimeException();
	}

	/**
	 * @return inferno coords
	 */
	public int[] getInfernoCoords(int id) {
		throw new RuntimeException();
	}

	/**
	 * Kills the inferno supports
	 */
	public void killInfernoSupports() {
		throw new RuntimeException();
	}

	/**
	 * Adds a monster
	 * 
	 * @param monster
	 *            the monster spawned
	 */
	public void addMonster(Npc monster) {
		monsters.add(monster);
	}

	/**
	 * Pauses
	 */
	public void pause() {
		throw new RuntimeException();
	}

	/**
	 * @return in the fight cave
	 */
	public boolean inFightCave(Tile tile) {
		throw new RuntimeException();
	}

	/**
	 * @return in the inferno
	 */
	public boolean inInferno(Tile t) {
		throw new RuntimeException();
	}

	/**
	 * @return wave of the fight cave
	 */
	public int getFightCaveWave() {
		throw new RuntimeException();
	}

	/**
	 * @return wave of the inferno
	 */
	public int getInfernoWave() {
		throw new RuntimeException();
	}

	/**
	 * @return sacrificed cape
	 */
	public boolean getInfernoSacrificedCape() {
		throw new RuntimeException();
	}

	/**
	 * Sets sacrificed cape
	 * 
	 * @param sacrificedCape
	 *            if sacrificed
	 */
	public void setInfernoSacrificedCape(boolean sacrificedCape) {
		throw new RuntimeException();
	}

	/**
	 * @return the inferno defence level
	 */
	public int getInfernoDefenceLevel() {
		throw new RuntimeException();
	}

	/**
	 * @return whether or not they're entered
	 */
	public boolean getFightCave() {
		return fightCave;
	}

	/**
	 * @return whether or not they're entered
	 */
	public boolean getInferno() {
		throw new RuntimeException();
	}

	public boolean getPermanentWaveBoost() {
		throw new RuntimeException();
	}

	public void setPermanentWaveBoost(boolean permanentWaveBoost) {
		throw new RuntimeException();
	}

	/**
	 * The next wave of the fight cave, after its delay.
	 */
	private static final class NextWaveEvent extends Event {

		private final TzHaar tzHaar;

		NextWaveEvent(TzHaar tzHaar) {
			this.tzHaar = tzHaar;
		}

		@Override
		public void execute() {
			tzHaar.spawnFightCaveMonsters();
			stop();
		}
	}

}
