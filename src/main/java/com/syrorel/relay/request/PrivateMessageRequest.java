/*
 * Carries one private message from a world to the relay server, and one delivered flag back.
 * encode and decode keep the same order of from, to, icon and message, and the relay calls
 * setDelivered before encodeAnswer sends the flag as a byte.
 */
package com.syrorel.relay.request;

import com.syrorel.io.Stream;

/**
 * A private message from one player to another, with the sender's chat icon. The answer says if
 * the relay server delivered it to the recipient's world.
 */
public class PrivateMessageRequest extends Request {

	public static final int TYPE = 3;

	private String from;
	private String to;
	private int icon;
	private String message;
	private boolean delivered;

	public PrivateMessageRequest() {
	}

	public PrivateMessageRequest(String from, String to, int icon, String message) {
		this.from = from;
		this.to = to;
		this.icon = icon;
		this.message = message;
	}

	@Override
	public int getType() {
		return TYPE;
	}

	@Override
	public void encode(Stream out) {
		// The icon goes as one byte and decode reads it unsigned, so only 0 to 255 survive.
		out.writeString(from).writeString(to).writeByte(icon).writeString(message);
	}

	@Override
	public void decode(Stream in) {
		from = in.readString();
		to = in.readString();
		icon = in.readUnsignedByte();
		message = in.readString();
	}

	@Override
	public void encodeAnswer(Stream out) {
		out.writeByte(delivered ? 1 : 0);
	}

	@Override
	public void decodeAnswer(Stream in) {
		// Any byte other than 1 reads as not delivered.
		delivered = in.readUnsignedByte() == 1;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public int getIcon() {
		return icon;
	}

	public String getMessage() {
		return message;
	}

	public boolean isDelivered() {
		return delivered;
	}

	public void setDelivered(boolean delivered) {
		this.delivered = delivered;
	}
}
