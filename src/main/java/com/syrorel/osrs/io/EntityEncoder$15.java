package com.syrorel.osrs.io;

import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Face tile.
 * Npc mask; the parameter named added receives the interface's local argument by position.
 */
class EntityEncoder$15 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		return otherNpc.getFaceTile() != null;
	}

	@Override
	public int getValue() {
		return 0x8;
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		EntityEncoder.updatesStream.writeShort(otherNpc.getFaceTile().getX()).writeShort(otherNpc.getFaceTile().getY());
	}
}
