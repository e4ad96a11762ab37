package com.syrorel.osrs.model.map;

/**
 * A 64 by 64 tile area of the map.
 */
public class Region {
}
