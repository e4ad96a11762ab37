package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Forced text.
 * Player mask; its third parameter, added, stands in the interface's localPlayer position.
 */
class EntityEncoder$6 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getForceMessage() != null;
	}

	@Override
	public int getValue() {
		return 0x20;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		EntityEncoder.updatesStream.writeString(otherPlayer.getForceMessage());
	}
}
