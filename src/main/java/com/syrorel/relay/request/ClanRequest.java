package com.syrorel.relay.request;

import com.syrorel.io.Stream;

/**
 * A player's action in a clan chat: JOIN the clan of the owner named, LEAVE it, KICK the user
 * named, send a MESSAGE (the text, value the chat icon), or change a SETTING of the player's own
 * clan (value the slot: 0 the name, which is the text, then the least ranks to enter, talk and
 * kick, which is the number the text holds). The answer is a message for the player, empty when
 * the action went through.
 */
public class ClanRequest extends Request {

	public static final int TYPE = 4;

	/**
	 * Ops travel as one unsigned byte.
	 */
	public static final int JOIN = 0, LEAVE = 1, KICK = 2, MESSAGE = 3, SETTING = 4;

	private String username;
	private int op;
	private String text;
	private int value;
	/**
	 * Empty means the action went through, and any text is a message for the player.
	 */
	private String answer = "";

	public ClanRequest() {
	}

	public ClanRequest(String username, int op, String text, int value) {
		this.username = username;
		this.op = op;
		this.text = text;
		this.value = value;
	}

	@Override
	public int getType() {
		return TYPE;
	}

	@Override
	public void encode(Stream out) {
		// op and value go out as bytes and are read back unsigned, so only 0 to 255 round-trip.
		out.writeString(username).writeByte(op).writeString(text).writeByte(value);
	}

	@Override
	public void decode(Stream in) {
		username = in.readString();
		op = in.readUnsignedByte();
		text = in.readString();
		value = in.readUnsignedByte();
	}

	@Override
	public void encodeAnswer(Stream out) {
		// Only the answer goes back, and the request's fields are not resent.
		out.writeString(answer);
	}

	@Override
	public void decodeAnswer(Stream in) {
		answer = in.readString();
	}

	public String getUsername() {
		return username;
	}

	public int getOp() {
		return op;
	}

	public String getText() {
		return text;
	}

	public int getValue() {
		return value;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
