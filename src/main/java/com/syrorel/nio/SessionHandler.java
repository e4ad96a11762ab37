/*
 * Callbacks the server makes when a session opens, reads, closes or fails.
 */
package com.syrorel.nio;

public interface SessionHandler {

	void accept(Session session);

	void read(Session session, byte[] bytes);

	void closed(Session session);

	void exception(Session session, Exception exception);

}
