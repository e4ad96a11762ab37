package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Face entity.
 * Npc mask; added here corresponds positionally to the interface's local parameter.
 */
class EntityEncoder$14 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		return otherNpc.getFaceEntityUpdate();
	}

	@Override
	public int getValue() {
		return 0x4;
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		EntityEncoder.updatesStream.writeShort(otherNpc.getFaceEntityId());
	}
}
