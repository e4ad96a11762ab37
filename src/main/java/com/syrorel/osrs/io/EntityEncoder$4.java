package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Face entity.
 * Player mask; added here corresponds positionally to the interface's localPlayer parameter.
 */
class EntityEncoder$4 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getFaceEntityUpdate();
	}

	@Override
	public int getValue() {
		return 0x8;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		EntityEncoder.updatesStream.writeShort(otherPlayer.getFaceEntityId());
	}
}
