package com.syrorel.relay.request;

import com.syrorel.io.Stream;

/**
 * A log line the relay server stores: the player it is about (empty for none), its type and its
 * message. The answer is empty.
 */
public class LogRequest extends Request {

	public static final int TYPE = 5;

	private String username;
	private String logType;
	private String message;

	public LogRequest() {
	}

	public LogRequest(String username, String logType, String message) {
		this.username = username;
		this.logType = logType;
		this.message = message;
	}

	@Override
	public int getType() {
		return TYPE;
	}

	@Override
	public void encode(Stream out) {
		// Three strings go in this order, and decode reads them in the same order. An empty
		// username means no player.
		out.writeString(username).writeString(logType).writeString(message);
	}

	@Override
	public void decode(Stream in) {
		username = in.readString();
		logType = in.readString();
		message = in.readString();
	}

	/**
	 * Nothing goes back, so the answer has no body.
	 */
	@Override
	public void encodeAnswer(Stream out) {
	}

	@Override
	public void decodeAnswer(Stream in) {
	}

	public String getUsername() {
		return username;
	}

	public String getLogType() {
		return logType;
	}

	public String getMessage() {
		return message;
	}
}
