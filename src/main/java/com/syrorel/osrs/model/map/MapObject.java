package com.syrorel.osrs.model.map;

import com.syrorel.osrs.model.Tile;

/**
 * An object on the map: its id on its tile, with its type and the direction it faces.
 */
public class MapObject extends Tile {

	private final int id;
	private final int type;
	private final int direction;

	/**
	 * The position is the object's own Tile. ActionSender sends the type and the direction as one
	 * byte each.
	 */
	public MapObject(int id, int x, int y, int z, int type, int direction) {
		super(x, y, z);
		this.id = id;
		this.type = type;
		this.direction = direction;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public int getDirection() {
		return direction;
	}
}
