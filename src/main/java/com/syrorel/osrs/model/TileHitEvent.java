package com.syrorel.osrs.model;

/**
 * A hit aimed at a tile rather than an entity.
 */
public class TileHitEvent {
}
