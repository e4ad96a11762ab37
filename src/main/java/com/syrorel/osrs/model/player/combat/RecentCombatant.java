package com.syrorel.osrs.model.player.combat;

import java.io.Serializable;

/**
 * Stores the recent combatant
 */
public class RecentCombatant implements Serializable {

	/**
	 * Version
	 */
	public static final long serialVersionUID = 11172016L;

	/**
	 * The user id of the combatant
	 */
	public int userId;

	/**
	 * The IP address
	 */
	public String ip;

	/**
	 * The time
	 */
	public long time;

	/**
	 * Controller
	 * 
	 * @param userId
	 *            the userid
	 * @param ip
	 *            the ip
	 */
	public RecentCombatant(int userId, String ip) {
		throw new RuntimeException();
	}

	/**
	 * Controller
	 * 
	 * @param userId
	 *            the userid
	 * @param ip
	 *            the ip
	 * @param time
	 *            the time
	 */
	public RecentCombatant(int userId, String ip, long time) {
		throw new RuntimeException();
	}

	/**
	 * @return the minutes
	 */
	public long getMinutes() {
		throw new RuntimeException();
	}

}
