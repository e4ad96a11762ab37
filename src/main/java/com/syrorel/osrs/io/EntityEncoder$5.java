package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Player mask; the parameter named added receives the interface's localPlayer argument
 * positionally.
 */
class EntityEncoder$5 implements EntityEncoder.PlayerMask {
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
