package com.syrorel.osrs.net;

import com.syrorel.io.Stream;
import com.syrorel.nio.Session;
import com.syrorel.osrs.io.cache.CacheRequest;

/**
 * UpdateSession represents clients that are requesting files to update our
 * game client.
 */
public class UpdateSession extends ServerSession {

	/**
	 * The maximum number of file requests that we allow to be queued.
	 */
	public static final int MAX_CONCURRENT_FILE_REQUESTS = 1024;
	
	/**
	 * The maximum request priority.
	 */
	public static final int MAX_PRIORITY = 1;
	
	/**
	 * The input state enumerator.
	 */
	private enum InputState {
		;
	}
	
	/**
	 * Constructs the UpdateSession.
	 * @param session The session for an update request.
	 */
	public UpdateSession(ServerSession session) {
		// The cast is needed because ServerSession has constructors for both Session and
		// ServerSession, and a bare null would not compile.
		super((Session) null);
		throw new RuntimeException();
	}
	
	/**
	 * Decodes input from the input buffer.
	 */
	public void decode(Stream input) {
		// Takes its input as a parameter, so it overloads ServerSession.decode() instead of
		// overriding it.
		throw new RuntimeException();
	}
	
	/**
	 * Encodes a file that was requested by the client.
	 */
	public void encode(CacheRequest cr) {
		throw new RuntimeException();
	}
	
}
