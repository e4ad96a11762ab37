package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Chat.
 * Player mask; its third parameter, named added, matches the interface's localPlayer by position.
 */
class EntityEncoder$9 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return otherPlayer.getWidgetManager().getMessaging().getUpdate();
	}

	@Override
	public int getValue() {
		return 0x100;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		throw new RuntimeException("Stub!");
	}
}
