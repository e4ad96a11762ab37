package com.syrorel.osrs.io;

import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.player.Player;

/**
 * Graphic.
 * Player mask; its third parameter, named added, fills the interface's localPlayer position.
 */
class EntityEncoder$3 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getGraphic() != null;
	}

	@Override
	public int getValue() {
		return 0x4;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		final Graphic graphic = otherPlayer.getGraphic();
		EntityEncoder.updatesStream.writeShort(graphic.getId()).writeShort(graphic.getHeight()).writeShort(graphic.getDelay());
	}
}
