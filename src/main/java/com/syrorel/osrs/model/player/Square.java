package com.syrorel.osrs.model.player;

/**
 * A square of the world map.
 */
public enum Square {
}
