package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Forced text.
 * Npc mask; its third parameter, added, stands in the interface's local position.
 */
class EntityEncoder$16 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		return otherNpc.getForceMessage() != null;
	}

	@Override
	public int getValue() {
		return 0x10;
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		EntityEncoder.updatesStream.writeString(otherNpc.getForceMessage());
	}
}
