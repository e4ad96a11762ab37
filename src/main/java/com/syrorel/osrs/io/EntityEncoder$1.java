package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Appearance: forced when the player is added.
 * Player mask; its third parameter, named added, fills the interface's localPlayer position.
 */
class EntityEncoder$1 implements EntityEncoder.PlayerMask {

	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return added || otherPlayer.getEncoder().getAppearance().getUpdate();
	}

	@Override
	public int getValue() {
		return 0x1;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		final byte[] appearance = otherPlayer.getEncoder().getAppearance().getStream().toByteArray();
		EntityEncoder.updatesStream.writeByte(appearance.length).writeBytes(appearance);
	}
}
