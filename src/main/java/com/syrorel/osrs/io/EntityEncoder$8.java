package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Temporary movement type, for this tick only.
 * Player mask; the parameter named added fills the interface's localPlayer position by order.
 */
class EntityEncoder$8 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getMovement().getTemporaryMovementType() != 0;
	}

	@Override
	public int getValue() {
		return 0x80;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		EntityEncoder.updatesStream.writeByte(otherPlayer.getMovement().getTemporaryMovementType());
	}
}
