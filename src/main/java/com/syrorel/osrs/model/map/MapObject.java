package com.syrorel.osrs.model.map;

/**
 * An object placed on the map.
 */
public class MapObject {
}
