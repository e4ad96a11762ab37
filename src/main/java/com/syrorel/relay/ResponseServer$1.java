package com.syrorel.relay;

import com.syrorel.nio.Session;
import com.syrorel.nio.WriteEventHandler;

class ResponseServer$1 extends WriteEventHandler {

	@Override
	public void complete(Session session, boolean disconnected) {
		throw new RuntimeException();
	}

}
