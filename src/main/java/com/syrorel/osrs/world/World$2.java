package com.syrorel.osrs.world;

import com.syrorel.util.event.Event;

class World$2 extends Event {

	@Override
	public void execute() {
		throw new RuntimeException();
	}

}
