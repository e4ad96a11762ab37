package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Transformation.
 * Npc mask; the parameter named added fills the interface's local position by order.
 */
class EntityEncoder$18 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		return otherNpc.getTransformationUpdate();
	}

	@Override
	public int getValue() {
		return 0x40;
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		throw new RuntimeException("Stub!");
	}
}
