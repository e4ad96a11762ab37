package com.syrorel.osrs.model.map.route;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;

/**
 * Finds routes based on entity
 */
public abstract class RouteStrategy {

    /**
     * Destination tile
     */
    public Tile destination;

    /**
     * X size of the destination
     */
    public int destinationSizeX;

    /**
     * Y size of the destination
     */
    public int destinationSizeY;

    /**
     * Constructor
     */
    public RouteStrategy() {
        throw new RuntimeException();
    }

    /**
     * Determines if a position is in range to attack
     * @param mover Entity moving
     * @param x Current position x
     * @param y Current position y
     * @return True if the position is in range
     */
    public abstract boolean canExit(Entity mover, int x, int y);
}
