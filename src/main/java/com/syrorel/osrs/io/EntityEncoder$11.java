package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Forced movement.
 * Player mask; added here is the interface's third, localPlayer, parameter by position.
 */
class EntityEncoder$11 implements EntityEncoder.PlayerMask {

	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getForceMovement() != null;
	}

	@Override
	public int getValue() {
		return 0x400;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		throw new RuntimeException("Stub!");
	}
}
