package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Messaging;
import com.syrorel.osrs.model.player.Player;

/**
 * Chat: shown to the player itself, and to others by their public chat status, unless they ignore
 * the speaker.
 * Player mask; its third parameter, named added, matches the interface's localPlayer by position.
 */
class EntityEncoder$9 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		final boolean talking = otherPlayer.getWidgetManager().getMessaging().getUpdate();
		if (!talking || player == otherPlayer) {
			return talking;
		}
		final Messaging viewer = player.getWidgetManager().getMessaging();
		final int status = viewer.getPublicChatStatus();
		return !viewer.containsIgnore(otherPlayer.getUsername()) && (status == Messaging.PUBLIC_CHAT_ALL
				|| status == Messaging.PUBLIC_CHAT_AUTO || status == Messaging.PUBLIC_CHAT_FRIENDS && viewer.getFriend(otherPlayer.getUsername()) != null);
	}

	@Override
	public int getValue() {
		return 0x100;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		final Messaging messaging = otherPlayer.getWidgetManager().getMessaging();
		EntityEncoder.updatesStream.writeByte(messaging.getEffects()).writeByte(messaging.getIcon(false)).writeString(messaging.getMessage());
	}
}
