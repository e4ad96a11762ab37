package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

import java.util.Map;

/**
 * Fight cave and Inferno.
 */
public class TzHaar implements PScript {

	/**
	 * Fight cave monster waves
	 */
	public static int[][] FIGHT_CAVE_MONSTERS;

	/**
	 * Fight cave spawns
	 */
	public static int[][] FIGHT_CAVE_SPAWNS;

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
		throw new RuntimeException();
	}

	/**
	 * Loads player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public void load(Map<String, Object> map) {
		throw new RuntimeException();
	}

	/**
	 * Saves player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public boolean save(Map<String, Object> map) {
		throw new RuntimeException();
	}

	@Override
	public void discard() {
		throw new RuntimeException();
	}

	@Override
	public void tick() {
		throw new RuntimeException();
	}

	/**
	 * Starts the fight cave
	 */
	public void startFightCave(int removePoints) {
		throw new RuntimeException();
	}

	/**
	 * Exits the fight cave
	 */
	public void exitFightCave() {
		throw new RuntimeException();
	}

	/**
	 * Finishes the fight cave
	 */
	public void finishFightCave() {
		throw new RuntimeException();
	}

	/**
	 * Spawns the fight cave monsters
	 */
	public void spawnFightCaveMonsters() {
		throw new RuntimeException();
	}

	/**
	 * @return fight cave coords
	 */
	public int[] getFightCaveCoords(int id) {
		throw new RuntimeException();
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
		throw new RuntimeException();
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
		throw new RuntimeException();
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

}
