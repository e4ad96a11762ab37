package com.syrorel.rs;

/**
 * An entry of a player's friends list.
 */
public class Friend {
}
