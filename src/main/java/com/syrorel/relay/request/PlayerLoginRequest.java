/*
 * Carries a username and password from a world to the relay server, and a status with account
 * fields back. The world calls encode, the relay decodes into an instance from Request.forType,
 * fills status and fields, and calls encodeAnswer, which decodeAnswer reads back.
 */
package com.syrorel.relay.request;

import com.syrorel.io.Stream;
import com.syrorel.setting.SqlField;

import java.util.EnumMap;
import java.util.Map;

/**
 * Asks the relay server to check a player's login. The answer is a status, and with
 * STATUS_ACCEPTED the account's fields.
 */
public class PlayerLoginRequest extends Request {

	public static final int TYPE = 1;

	public static final int STATUS_ACCEPTED = 0, STATUS_INVALID_CREDENTIALS = 1, STATUS_DISABLED = 2;

	private String username;
	private String password;
	private int status;
	/**
	 * EnumMap keeps the fields in SqlField order, so encodeAnswer writes them in that order.
	 */
	private final Map<SqlField, String> fields = new EnumMap<>(SqlField.class);

	public PlayerLoginRequest() {
	}

	public PlayerLoginRequest(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public int getType() {
		return TYPE;
	}

	@Override
	public void encode(Stream out) {
		out.writeString(username).writeString(password);
	}

	@Override
	public void decode(Stream in) {
		username = in.readString();
		password = in.readString();
	}

	/**
	 * The status, then the number of fields and each field's name and value.
	 */
	@Override
	public void encodeAnswer(Stream out) {
		// The count is one byte; with four SqlField constants the map holds at most four.
		out.writeByte(status).writeByte(fields.size());
		for (Map.Entry<SqlField, String> field : fields.entrySet()) {
			// Keys go by constant name, not column, so an unknown name makes SqlField.valueOf
			// throw in decodeAnswer.
			out.writeString(field.getKey().name()).writeString(field.getValue());
		}
	}

	@Override
	public void decodeAnswer(Stream in) {
		status = in.readUnsignedByte();
		// Each pair reads the key before the value, since Java evaluates arguments left to right.
		for (int count = in.readUnsignedByte(); count > 0; count--) {
			fields.put(SqlField.valueOf(in.readString()), in.readString());
		}
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Map<SqlField, String> getFields() {
		return fields;
	}
}
