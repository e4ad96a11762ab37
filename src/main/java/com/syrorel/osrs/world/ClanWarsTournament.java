package com.syrorel.osrs.world;

/**
 * A clan wars tournament.
 */
public class ClanWarsTournament {
}
