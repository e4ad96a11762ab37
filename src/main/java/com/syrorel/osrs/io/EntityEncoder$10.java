package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Hits.
 * Player mask; the parameter named added takes the interface's localPlayer argument positionally.
 */
class EntityEncoder$10 implements EntityEncoder.PlayerMask {

	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return !otherPlayer.getHits().isEmpty();
	}

	@Override
	public int getValue() {
		return 0x200;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		EntityEncoder.writeHits(otherPlayer);
	}
}
