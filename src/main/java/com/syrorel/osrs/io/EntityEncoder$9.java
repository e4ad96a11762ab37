package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Player mask; its third parameter, named added, matches the interface's localPlayer by position.
 */
class EntityEncoder$9 implements EntityEncoder.PlayerMask {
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
