package com.syrorel.osrs.model.player;

/**
 * The player's prayer skill.
 */
public class Prayer {
}
