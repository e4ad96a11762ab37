package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Hits.
 * Npc mask; added here takes the interface's third, local, parameter positionally.
 */
class EntityEncoder$17 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		return !otherNpc.getHits().isEmpty();
	}

	@Override
	public int getValue() {
		return 0x20;
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		EntityEncoder.writeHits(otherNpc);
	}
}
