/*
 * Declares the data of a forced movement through constructor parameters and getters: a direction
 * and up to two target tiles, each paired with a tick delay, plus a static helper that takes a
 * start tile and an end tile and returns an int direction. Entity holds one per tick, and its
 * presence makes hasUpdates true.
 */
package com.syrorel.osrs.model;

public class ForceMovement {
	public ForceMovement(final int direction) { throw new RuntimeException(); }
	public ForceMovement(final Tile toFirstTile, final int firstTileTickDelay, final int direction) { throw new RuntimeException(); }
	public ForceMovement(final Tile toFirstTile, final int firstTileTickDelay, 
			final Tile toSecondTile, final int secondTileTickDelay) {
		throw new RuntimeException();
	}
	public ForceMovement(final Tile toFirstTile, final int firstTileTickDelay, 
			final Tile toSecondTile, final int secondTileTickDelay, final int direction) {
		throw new RuntimeException();
	}
	public int getDirection() { throw new RuntimeException(); }
	public int getFirstTileTickDelay() { throw new RuntimeException(); }
	public int getSecondTileTickDelay() { throw new RuntimeException(); }
	public Tile getToFirstTile() { throw new RuntimeException(); }
	public Tile getToSecondTile() { throw new RuntimeException(); }
	public static int determineDirection(final Tile start, final Tile end) { throw new RuntimeException(); }
}
