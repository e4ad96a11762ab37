package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Face tile.
 * Player mask; the parameter named added receives the interface's localPlayer argument
 * positionally.
 */
class EntityEncoder$5 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getFaceTile() != null;
	}

	@Override
	public int getValue() {
		return 0x10;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		EntityEncoder.updatesStream.writeShort(otherPlayer.getFaceTile().getX()).writeShort(otherPlayer.getFaceTile().getY());
	}
}
