package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Animation.
 * Npc mask; the parameter named added takes the interface's local argument by position.
 */
class EntityEncoder$12 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		return otherNpc.getAnimation() != null;
	}

	@Override
	public int getValue() {
		return 0x1;
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		EntityEncoder.updatesStream.writeShort(otherNpc.getAnimation()[0]).writeByte(otherNpc.getAnimation()[1]);
	}
}
