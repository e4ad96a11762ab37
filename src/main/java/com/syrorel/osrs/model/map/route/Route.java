package com.syrorel.osrs.model.map.route;

import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Tile;

/**
 * Collision map and routefinder
 */
public class Route {

    /**
     * Size of a collision graph
     */
    public static final int GRAPH_SIZE = 128;

    /**
     * Size of routefinder buffer
     */
    public static final int BUFFER_SIZE = 4096;

    /**
     * Maximum difference between two alternative route points
     */
    public static final int ALT_ROUTE_MAX_DISTANCE = 100;

    /**
     * Alternative route range for irresolute position
     */
    public static final int ALT_ROUTE_RANGE = 10;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int NORTH = 19398944;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int EAST = 19399040;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int SOUTH = 19398914;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int WEST = 19398920;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int NORTH_EAST = 19399136;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int NORTH_WEST = 19398968;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int SOUTH_EAST = 19399043;

    /**
     * Collision map flag representing tile is blocked
     */
    public static final int SOUTH_WEST = 19398926;

    /**
     * Constructor
     */
    public Route() {
        throw new RuntimeException();
    }

    /**
     * Finds the next steps to the current entity tile
     * @param mover Entity returning a destination
     * @param strategy Strategy designating entity interaction
     * @param running True if the mover has run enabled
     * @return Route result
     */
    public static int find(Entity mover, RouteStrategy strategy, boolean running) {
        throw new RuntimeException();
    }

    /**
     * Find next steps
     * @param current Entity locating the steps
     * @param x X position moving to
     * @param y Y position moving to
     * @param running Running
     * @return Next positions
     */
    public static int[] getNextSteps(Entity current, int x, int y, boolean running) {
        throw new RuntimeException();
    }

    /**
     * Gets next steps taken by a entity
     * @param entity Entity locating the steps
     * @param x X position
     * @param y Y position
     * @param sizeX X size
     * @param sizeY Y size
     * @param running Running
     * @return Steps
     */
    public static int[] getNextSteps(Entity entity, int x, int y, int sizeX, int sizeY, boolean running) {
        throw new RuntimeException();
    }

    /**
     * Teleports an entity off the tile they're standing on
     * @param entity Entity to move
     */
    public static void moveOffTile(Entity entity) {
        throw new RuntimeException();
    }

    /**
     * Determines if movement is possible
     * @param entity Current entity
     * @param x X position moving from
     * @param y Y position moving from
     * @param dx X offset moving to
     * @param dy Y offset moving to
     * @return True if movement is possible
     */
    public static boolean canMove(Entity entity, int x, int y, int dx, int dy) {
        throw new RuntimeException();
    }

    /**
     * Determines if movement is possible
     * @param entity Current entity
     * @param to Position moving to
     * @return True if movement is possible
     */
    public static boolean canMove(Entity entity, Tile to) {
        throw new RuntimeException();
    }

    /**
     * Determines if movement is possible.
     * @param entity Current entity
     * @param x X offset moving to
     * @param y Y offset moving to
     * @return True if movement is possible
     */
    public static boolean canMove(Entity entity, int x, int y) {
        throw new RuntimeException();
    }

    /**
     * Determines if movement is possible
     * @param entity Current entity
     * @param position Current position
     * @param x X offset moving to
     * @param y Y offset moving to
     * @return True if movement is possible
     */
    public static boolean canMove(Entity entity, Tile position, int x, int y) {
        throw new RuntimeException();
    }

    /**
     * Determines if movement is possible
     * @param entity Current entity
     * @param from Position moving from
     * @param to Position moving to
     * @return True if movement is possible
     */
    public static boolean canMove(Entity entity, Tile from, Tile to) {
        throw new RuntimeException();
    }

    /**
     * Determines if an entity can reach the tile
     * @param entity Moving entity
     * @param destination Destination tile
     * @return True if it can reach
     */
    public static boolean canReachTile(Entity entity, Tile destination, boolean diagonal) {
        throw new RuntimeException();
    }

    /**
     * Determines if map object is in direction of interaction
     * @param entity Interacting entity
     * @param x X position of interaction tile
     * @param y Y position of interaction tile
     * @param type Interaction
     * @param direction Direction
     * @return True if the object is in direction
     */
    public static boolean hasDirectionalMapObject(Entity entity, int x, int y, int type, int direction) {
        throw new RuntimeException();
    }

    /**
     * Determines if an entity can reach another entity
     * @param entity Moving entity
     * @param destination Destination entity
     * @return True if it can reach
     */
    public static boolean canReachEntity(Entity entity, Entity destination, boolean diagonal) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move north
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if north is blocked
     */
    public static boolean northBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move east
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if east is blocked
     */
    public static boolean eastBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move south
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if south is blocked
     */
    public static boolean southBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move west
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if west is blocked
     */
    public static boolean westBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move north east
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if north east is blocked
     */
    public static boolean northEastBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move north west
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if north west is blocked
     */
    public static boolean northWestBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move south east
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if south east is blocked
     */
    public static boolean southEastBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determines if you can move south west
     * @param entity Entity moving
     * @param x X position
     * @param y Y position
     * @param plane Height
     * @return True if south west is blocked
     */
    public static boolean southWestBlocked(Entity entity, int x, int y, int plane) {
        throw new RuntimeException();
    }

    /**
     * Determine if direct movement is blocked
     * @param entity Entity moving
     * @param destination Destination tile
     * @param type Movement type
     * @return True if movement is blocked
     */
    public static boolean blocked(Entity entity, Tile destination, int type) {
        throw new RuntimeException();
    }

    /**
     * Determine if direct movement is blocked
     * @param entity Entity moving
     * @param x X position moving from
     * @param y Y position moving from
     * @param plane Height
     * @param type Movement direction type
     * @return True if movement is blocked
     */
    public static boolean blocked(Entity entity, int x, int y, int plane, int type) {
        throw new RuntimeException();
    }

    /**
     * Determines if there is a blocked path between two tiles for a projectile
     * @param entity Entity shooting
     * @param fromX X position from
     * @param fromY Y position from
     * @param toX X position to
     * @param toY Y position to
     * @return True if the path is blocked
     */
    public static boolean projectileBlocked(Entity entity, int fromX, int fromY, int toX, int toY) {
        throw new RuntimeException();
    }
}
