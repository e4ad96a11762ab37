/*
 * A player command with an example text and a permission check that admits everyone by default.
 */
package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

public interface Command {

	public default String getExample() {
		return "";
	}

	public default boolean canUse(Player player) {
		return true;
	}

	void execute(Player player, String command);
}
