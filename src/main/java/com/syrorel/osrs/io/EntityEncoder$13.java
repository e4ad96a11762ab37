package com.syrorel.osrs.io;

import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Player;

/**
 * Graphic.
 * Npc mask; its third parameter, named added, fills the interface's local position.
 */
class EntityEncoder$13 implements EntityEncoder.NpcMask {
	@Override
	public boolean isReady(Player player, Npc otherNpc, boolean added) {
		return otherNpc.getGraphic() != null;
	}

	@Override
	public int getValue() {
		return 0x2;
	}

	@Override
	public void send(Player player, Npc otherNpc, boolean added) {
		final Graphic graphic = otherNpc.getGraphic();
		EntityEncoder.updatesStream.writeShort(graphic.getId()).writeShort(graphic.getHeight()).writeShort(graphic.getDelay());
	}
}
