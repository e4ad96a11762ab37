package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Player mask; the parameter named added fills the interface's localPlayer position by order.
 */
class EntityEncoder$8 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public int getValue() {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		throw new RuntimeException("Stub!");
	}
}
