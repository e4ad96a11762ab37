package com.syrorel.osrs.model.player.combat;

import com.syrorel.util.event.Event;

/**
 * The next wave of the fight cave, after its delay.
 */
class TzHaar$1 extends Event {

	private final TzHaar tzHaar;

	TzHaar$1(TzHaar tzHaar) {
		this.tzHaar = tzHaar;
	}

	@Override
	public void execute() {
		tzHaar.spawnFightCaveMonsters();
		stop();
	}
}
