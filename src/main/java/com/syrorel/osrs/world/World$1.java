package com.syrorel.osrs.world;

import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.util.event.Event;

/**
 * Saves every player, every PLAYER_BACKUP_MINUTES.
 */
class World$1 extends Event {

	@Override
	public void execute() {
		for (Player player : Main.getWorld().getPlayers()) {
			player.save();
		}
	}

}
