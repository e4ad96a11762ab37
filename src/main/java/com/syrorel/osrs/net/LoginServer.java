package com.syrorel.osrs.net;

import com.syrorel.osrs.world.World;

import java.math.BigInteger;

/**
 * Handles clients that are attempting to log in, including login requests and
 * reconnection attempts.
 */
public class LoginServer implements Runnable {

	/**
	 * Constructs this login server.
	 */
	public LoginServer() {
		throw new RuntimeException();
	}

	/**
	 * The main loop of this login server.
	 */
	@Override
	public void run() {
		throw new RuntimeException();
	}

	/**
	 * Completes the exchange between LoginServer and this client, either
	 * approved to login or requested to cancel.
	 */
	public void complete(LoginSession session, boolean completed) {
		// Takes a LoginSession, not the raw Session that LoginWriteEventHandler.complete receives.
		throw new RuntimeException();
	}

	/**
	 * Gets the game world that players in this login session will be assigned
	 * if approved to login.
	 */
	public World getWorld() {
		throw new RuntimeException();
	}

	/**
	 * Adds a new session to have its exchange processed.
	 */
	public void addSession(LoginSession session) {
		throw new RuntimeException();
	}

	/**
	 * Sets the running status, allowing logins if true and denying them if 
	 * false.
	 */
	public void setRunning(boolean running) {
		throw new RuntimeException();
	}

	/**
	 * Defines what happens when the user requests server stats to be displayed.
	 */
	public void printStats() {
		throw new RuntimeException();
	}

	/**
	 * The RSA key used to decode LoginSession requests.
	 */
	public static BigInteger RSA_MODULUS, RSA_EXPONENT;
	/**
	 * Initializes a LoginServer.
	 */
	public static void init() {
		// RSA_MODULUS and RSA_EXPONENT are public, static and not final, so every LoginServer
		// shares one key pair and any class can replace it.
		throw new RuntimeException();
	}

	/**
	 * Gets this login server singleton instance.
	 */
	public static LoginServer getInstance() {
		throw new RuntimeException();
	}

}
