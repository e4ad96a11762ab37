package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Npc mask; its third parameter, added, stands in the interface's local position.
 */
class EntityEncoder$16 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public int getValue() {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		throw new RuntimeException("Stub!");
	}
}
