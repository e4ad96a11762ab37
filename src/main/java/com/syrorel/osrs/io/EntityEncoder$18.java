package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Npc mask; the parameter named added fills the interface's local position by order.
 */
class EntityEncoder$18 implements EntityEncoder.NpcMask {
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
