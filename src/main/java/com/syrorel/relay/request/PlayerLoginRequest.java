package com.syrorel.relay.request;

/**
 * Asks the relay server to check a player's login.
 */
public class PlayerLoginRequest extends Request {
}
