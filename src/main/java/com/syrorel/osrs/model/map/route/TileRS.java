package com.syrorel.osrs.model.map.route;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;

/**
 * Routefinder strategy for a specific tile
 */
public class TileRS extends RouteStrategy {

    /**
     * Set default destination
     * @param destination Destination tile
     */
    public TileRS(Tile destination) {
        throw new RuntimeException();
    }

    /**
     * Set default destination
     * @param x Destination x
     * @param y Destination y
     */
    public TileRS(int x, int y) {
        throw new RuntimeException();
    }

    /**
     * Determines if a position is in range to attack
     * @param mover Entity moving
     * @param x Current position x
     * @param y Current position y
     * @return True if the position is in range
     */
    @Override
    public boolean canExit(Entity mover, int x, int y) {
        throw new RuntimeException();
    }
}
