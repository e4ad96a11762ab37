package com.syrorel.osrs.model;

/**
 * A position on the map: x, y and plane. Entities are tiles too.
 */
public class Tile {

	private int x;
	private int y;
	private int plane;
	private boolean visible = true;

	public Tile() {
	}

	/**
	 * z is the plane.
	 */
	public Tile(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.plane = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * If another tile is on this one's plane, at most one tile away straight or diagonally.
	 */
	public boolean isNextTo(Tile other) {
		// A tile counts as next to itself.
		return plane == other.plane && Math.abs(x - other.x) <= 1 && Math.abs(y - other.y) <= 1;
	}

	public int getPlane() {
		return plane;
	}

	/**
	 * Moves this tile to the given position.
	 */
	public void setTile(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.plane = z;
	}

	public void setTile(Tile tile) {
		// Copies the coordinates; the other tile is not kept.
		setTile(tile.getX(), tile.getY(), tile.getPlane());
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getSizeX() {
		return 1;
	}

	public int getSizeY() {
		return 1;
	}
}
