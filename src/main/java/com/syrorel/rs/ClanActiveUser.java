package com.syrorel.rs;

/**
 * A user in a clan chat.
 */
public class ClanActiveUser {
}
