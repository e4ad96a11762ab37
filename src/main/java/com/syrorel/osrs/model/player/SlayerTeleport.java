package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.Tile;

/**
 * A simple slayer location.
 */
public class SlayerTeleport {

    /**
     * The slayer location name.
     *
     * @return The location name.
     */
    public String getName() {
        return null;
    }

    /**
     * The slayer location tile.
     *
     * @return The location tile.
     */
    public Tile getTile() {
        // Null tile, so a teleport built from it must check first.
        return null;
    }

}
