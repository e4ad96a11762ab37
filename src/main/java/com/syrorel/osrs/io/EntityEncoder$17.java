package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Npc mask; added here takes the interface's third, local, parameter positionally.
 */
class EntityEncoder$17 implements EntityEncoder.NpcMask {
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
