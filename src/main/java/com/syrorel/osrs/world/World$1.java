package com.syrorel.osrs.world;

import com.syrorel.util.event.Event;

class World$1 extends Event {

	@Override
	public void execute() {
		throw new RuntimeException();
	}

}
