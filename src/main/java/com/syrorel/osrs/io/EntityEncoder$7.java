package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.PMovement;
import com.syrorel.osrs.model.player.Player;

/**
 * Movement type, walk (1) or run (2): forced when the player is added.
 * Player mask; added here takes the interface's third, localPlayer, parameter by position.
 */
class EntityEncoder$7 implements EntityEncoder.PlayerMask {
	@Override
	public boolean isReady(Player player, Player otherPlayer, boolean added) {
		return added || otherPlayer.getMovement().getMovementTypeUpdate();
	}

	@Override
	public int getValue() {
		return 0x40;
	}

	@Override
	public void send(Player player, Player otherPlayer, boolean added) {
		EntityEncoder.updatesStream.writeByte(otherPlayer.getMovement().isRunning() ? PMovement.RUN_MOVEMENT_TYPE : PMovement.WALK_MOVEMENT_TYPE);
	}
}
