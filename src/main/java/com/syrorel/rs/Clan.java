package com.syrorel.rs;

/**
 * A clan chat.
 */
public class Clan {
}
