package com.syrorel.osrs.model.player;

/**
 * The player's client variables, set on the client.
 */
public class VarManager {

	private final Player player;

	public VarManager(Player player) {
		this.player = player;
	}

	/**
	 * The value is sent at once and nothing is kept here, so there is nothing stored to resend.
	 */
	public void setVarValue(int varId, int value) {
		sendVar(varId, value);
	}

	public void sendVar(int varId, int value) {
		player.getActionSender().sendVar(varId, value);
	}
}
