package com.syrorel.osrs.net;

import com.syrorel.nio.Session;
import com.syrorel.nio.WriteEventHandler;

/**
 * Handles the completion of a write made during the login exchange.
 */
class LoginWriteEventHandler extends WriteEventHandler {
	
	/**
	 * The class is package-private, so only classes in com.syrorel.osrs.net can create this
	 * handler.
	 */
	@Override
	public void complete(Session session, boolean completed) {
		LoginServer.getInstance().complete((LoginSession) session.getAttachment(), completed);
	}

}
