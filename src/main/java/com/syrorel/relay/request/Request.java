package com.syrorel.relay.request;

import com.syrorel.io.Stream;

/**
 * A request a game world sends to the relay server, and the relay's answer to it. On the wire a
 * request is a frame of its type, its id and its body; the answer is a frame of the same type and
 * id, and the answer's body.
 */
public abstract class Request {

	/**
	 * Where a request stands on the world's side.
	 */
	public enum State {
		PENDING, ANSWERED, NO_REPLY
	}

	private int id;
	/**
	 * Volatile, so a state set on one thread is seen by another thread that reads it.
	 */
	private volatile State state = State.PENDING;

	/**
	 * Creates an empty request of the type the relay read.
	 * @return The request, or null for an unknown type.
	 */
	public static Request forType(int type) {
		// A new request type needs a case here. Without one, the relay gets null for its frames.
		switch (type) {
		case PlayerLoginRequest.TYPE:
			return new PlayerLoginRequest();
		case SocialRequest.TYPE:
			return new SocialRequest();
		case PrivateMessageRequest.TYPE:
			return new PrivateMessageRequest();
		case ClanRequest.TYPE:
			return new ClanRequest();
		case LogRequest.TYPE:
			return new LogRequest();
		default:
			return null;
		}
	}

	public abstract int getType();

	/**
	 * Writes the body of the request (world side).
	 */
	public abstract void encode(Stream out);

	/**
	 * Reads the body of the request (relay side).
	 */
	public abstract void decode(Stream in);

	/**
	 * Writes the body of the answer (relay side).
	 */
	public abstract void encodeAnswer(Stream out);

	/**
	 * Reads the body of the answer (world side).
	 */
	public abstract void decodeAnswer(Stream in);

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}
}
