package com.syrorel.osrs.model.map;

/**
 * An item lying on the map.
 */
public class MapItem {
}
