package com.syrorel.relay;

import com.syrorel.nio.Session;
import com.syrorel.nio.WriteEventHandler;

/**
 * Closes a refused world's session once the refusal is written.
 */
class ResponseServer$1 extends WriteEventHandler {

	@Override
	public void complete(Session session, boolean disconnected) {
		session.close();
	}

}
