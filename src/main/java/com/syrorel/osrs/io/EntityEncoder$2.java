package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Animation.
 * Player mask; the parameter named added takes the interface's localPlayer argument by position.
 */
class EntityEncoder$2 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getAnimation() != null;
	}

	@Override
	public int getValue() {
		return 0x2;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		EntityEncoder.updatesStream.writeShort(otherPlayer.getAnimation()[0]).writeByte(otherPlayer.getAnimation()[1]);
	}
}
