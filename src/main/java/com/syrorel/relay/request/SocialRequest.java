package com.syrorel.relay.request;

import com.syrorel.io.Stream;
import com.syrorel.rs.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * A change to what the relay server keeps of a player's friends and ignores, or of the player's
 * status. LOAD (value: the private chat status) puts the player online on the world that asks and
 * answers the friends, each with the world the player sees it on (0 offline), and the ignores.
 * STATUS sets the private chat status, or with LOGGED_OUT takes the player offline. ADD_FRIEND and
 * FRIEND_STATUS answer the friend's world; RANK gives a friend a clan chat rank (value).
 */
public class SocialRequest extends Request {

	public static final int TYPE = 2;

	/**
	 * The op travels as one byte and is read unsigned, so it must stay within 0 to 255.
	 */
	public static final int LOAD = 0, STATUS = 1, ADD_FRIEND = 2, REMOVE_FRIEND = 3, ADD_IGNORE = 4, REMOVE_IGNORE = 5,
			RANK = 6, FRIEND_STATUS = 7;

	/**
	 * The STATUS value of a player who logged out.
	 */
	public static final int LOGGED_OUT = -1;

	/**
	 * The private chat statuses that hide a player, as Messaging's (0 hides from no one).
	 */
	public static final int PRIVATE_FRIENDS = 1, PRIVATE_OFF = 2;

	private String username;
	private int op;
	private String name;
	private int value;
	private int world;
	/**
	 * These lists are final, and the getters hand out the live lists. The relay fills them before
	 * encodeAnswer, and decodeAnswer adds to them.
	 */
	private final List<Friend> friends = new ArrayList<>();
	private final List<String> ignores = new ArrayList<>();

	public SocialRequest() {
	}

	public SocialRequest(String username, int op, String name, int value) {
		this.username = username;
		this.op = op;
		this.name = name;
		this.value = value;
	}

	@Override
	public int getType() {
		return TYPE;
	}

	@Override
	public void encode(Stream out) {
		// The field order must match decode: username, op, name, value.
		out.writeString(username).writeByte(op).writeString(name).writeByte(value);
	}

	@Override
	public void decode(Stream in) {
		username = in.readString();
		op = in.readUnsignedByte();
		name = in.readString();
		// The cast to byte restores a negative value written as one byte. LOGGED_OUT (-1) is read
		// as 255 and becomes -1 again, and any value from 128 to 255 comes back negative.
		value = (byte) in.readUnsignedByte();
	}

	/**
	 * Short world, short count of friends, each string name, short world, byte rank; short count of
	 * ignores, each string name.
	 */
	@Override
	public void encodeAnswer(Stream out) {
		// Both counts are shorts and are read back unsigned, so each list holds at most 65535
		// entries on the wire.
		out.writeShort(world).writeShort(friends.size());
		for (Friend friend : friends) {
			out.writeString(friend.getUsername()).writeShort(friend.getWorld()).writeByte(friend.getRank());
		}
		out.writeShort(ignores.size());
		for (String ignore : ignores) {
			out.writeString(ignore);
		}
	}

	@Override
	public void decodeAnswer(Stream in) {
		// The lists are not cleared first, so a second decode into the same object appends a
		// second copy. A count of 0 reads no entries.
		world = in.readUnsignedShort();
		for (int count = in.readUnsignedShort(); count > 0; count--) {
			friends.add(new Friend(in.readString(), in.readUnsignedShort(), in.readUnsignedByte()));
		}
		for (int count = in.readUnsignedShort(); count > 0; count--) {
			ignores.add(in.readString());
		}
	}

	public String getUsername() {
		return username;
	}

	public int getOp() {
		return op;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public int getWorld() {
		return world;
	}

	public void setWorld(int world) {
		this.world = world;
	}

	public List<Friend> getFriends() {
		return friends;
	}

	public List<String> getIgnores() {
		return ignores;
	}
}
