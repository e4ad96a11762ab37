package com.syrorel.osrs.model.player;

/**
 * The player's farming skill.
 */
public class Farming {
}
