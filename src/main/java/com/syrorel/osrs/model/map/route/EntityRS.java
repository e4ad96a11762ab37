package com.syrorel.osrs.model.map.route;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;

/**
 * Routefinder strategy for a specific entity
 */
public class EntityRS extends RouteStrategy {

    /**
     * Set default destination
     * @param tile Destination tile
     */
    public EntityRS(Tile tile) {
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
