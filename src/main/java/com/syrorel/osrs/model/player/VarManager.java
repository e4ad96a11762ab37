package com.syrorel.osrs.model.player;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's client variables: each value is kept and sent to the client.
 */
public class VarManager {

	private final Player player;
	private final Map<Integer, Integer> values = new HashMap<>();

	public VarManager(Player player) {
		this.player = player;
	}

	public void setVarValue(int varId, int value) {
		values.put(varId, value);
		sendVar(varId, value);
	}

	public int getVarValue(int varId) {
		return values.getOrDefault(varId, 0);
	}

	public void sendVar(int varId, int value) {
		player.getActionSender().sendVar(varId, value);
	}
}
