package com.syrorel.osrs.model.map.route;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.map.MapObject;

/**
 * Routefinder strategy for a specific directional map object
 */
public class MapObjectRS extends RouteStrategy {

    /**
     * MapObject to interact with
     */
    public MapObject mapObject;

    /**
     * Type of interaction
     */
    public int type;

    /**
     * Side direction requires to interact
     */
    public int direction;

    /**
     * Constructor
     * @param mapObject MapObject
     */
    public MapObjectRS(MapObject mapObject) {
        throw new RuntimeException();
    }

    /**
     * Determines if a position is in range to interact
     * @param mover Entity moving
     * @param relX Relative x position
     * @param relY Relative y position
     * @return True if the position is in range
     */
    @Override
    public boolean canExit(Entity mover, int relX, int relY) {
        throw new RuntimeException();
    }

    /**
     * Determines if a position can interact with the MapObject
     * @param entity Entity
     * @param relX Relative x position
     * @param relY Relative y position
     * @return True if the position can interact
     */
    public boolean inReach(Entity entity, int relX, int relY) {
        throw new RuntimeException();
    }
}
