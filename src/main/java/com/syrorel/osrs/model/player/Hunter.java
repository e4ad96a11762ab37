package com.syrorel.osrs.model.player;

/**
 * The player's hunter skill.
 */
public class Hunter {
}
