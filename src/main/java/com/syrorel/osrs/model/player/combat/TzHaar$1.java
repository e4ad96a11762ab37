package com.syrorel.osrs.model.player.combat;

import com.syrorel.util.event.Event;

class TzHaar$1 extends Event {
	@Override
	public void execute() {
		throw new RuntimeException();
	}
}
