// Stand-in for the game client, which is another program that can't be had here (see README.md).
package client;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

/**
 * Stand-in for the game client, which is another program that can't be had here. It does the
 * client's part of the protocol in README.md ("Protocol") and no more: it asks for cache files,
 * logs in, walks, clicks widgets, npcs and items, picks items up, trades, prints what the server
 * sends, and logs out.
 *
 * <pre>
 * java stubs/client/StandInClient.java host port username password [revision]
 * </pre>
 * Then type "walk x y" (or "walk x y run"), "run on", "run off", "button widget child [option]",
 * "close", "continue", "option n", "amount n", "npc index option", "item widget child slot id option",
 * "use slot id object x y", "cast npcIndex spell", "object id x y [option]", "pickup x y id", "trade index", "attack index", "duel index", "say text" (/text to the clan chat), "pm name text", "friend add|remove
 * name", "ignore add|remove name", "clan join name|leave|kick name|rank name n", "chat public private", or
 * "quit" to log out.
 */
public class StandInClient implements Closeable {

	/**
	 * The public half of the server's login key (rsa_modulus in data/settings.properties).
	 */
	public static final BigInteger RSA_MODULUS = new BigInteger("105039248482004314074713090786402112112354460649902334028338621709339059412034173951292075786799563190026885784901600828408762712887235089558293591163075459655171476053569955808013817506524191940624879351565206048857826147813302231733496591385376969113467429565758162114804503541355204108626641637231809156723");
	public static final BigInteger RSA_EXPONENT = BigInteger.valueOf(65537);

	public static final int LOGIN = 14, UPDATE = 15, TYPE_STANDARD = 16, TYPE_RECONNECTION = 18, RSA_MAGIC = 10;
	public static final int STATUS_SUCCESS = 2;
	public static final int PACKET_MAP_REGION = 1, PACKET_VAR = 2, PACKET_PLAYER_UPDATE = 3, PACKET_NPC_UPDATE = 4,
			PACKET_WIDGET = 5, PACKET_ROOT_WIDGET = 6, PACKET_CLOSE_WIDGETS = 7, PACKET_WIDGET_TEXT = 8, PACKET_MAP_AREA = 9,
			PACKET_ACCESS_MASK = 10, PACKET_SCRIPT = 11, PACKET_ENTER_AMOUNT = 12, PACKET_MESSAGE = 13, PACKET_ITEMS = 14,
			PACKET_MAP_ITEM = 15, PACKET_REMOVE_MAP_ITEM = 16, PACKET_FRIEND = 17, PACKET_IGNORE = 18,
			PACKET_PRIVATE_MESSAGE_RECEIVED = 19, PACKET_CLAN = 20, PACKET_CLAN_MESSAGE = 21, PACKET_SKILL = 22,
			PACKET_MAP_OBJECT = 23;
	public static final int PACKET_WALK = 1, PACKET_RUN = 2, PACKET_BUTTON = 3, PACKET_CLOSE = 4, PACKET_AMOUNT = 5,
			PACKET_NPC_OPTION = 6, PACKET_ITEM_OPTION = 7, PACKET_PICKUP = 8, PACKET_PLAYER_OPTION = 9, PACKET_CHAT = 10,
			PACKET_PRIVATE_MESSAGE = 11, PACKET_SOCIAL = 12, PACKET_CHAT_STATUS = 13,
			PACKET_OBJECT_OPTION = 14, PACKET_SPELL_ON_NPC = 15, PACKET_ITEM_ON_OBJECT = 16;
	/**
	 * What a social packet does: add or remove a friend or an ignore, join, leave or kick from a
	 * clan chat, give a friend a clan rank.
	 */
	public static final int ADD_FRIEND = 1, REMOVE_FRIEND = 2, ADD_IGNORE = 3, REMOVE_IGNORE = 4, JOIN_CLAN = 5,
			LEAVE_CLAN = 6, KICK_CLAN_USER = 7, CLAN_RANK = 8;
	/**
	 * The dialogue widgets: a text continued by a click on it, a selection whose action n is its
	 * child n.
	 */
	public static final int CHATBOX_CONTINUE = 229, CHATBOX_SELECTION = 219;
	public static final int MAX_PLAYERS = 2000;
	public static final int[] DIRECTION_DELTA_X = { -1, 0, 1, -1, 1, -1, 0, 1 };
	public static final int[] DIRECTION_DELTA_Y = { 1, 1, 1, 0, 0, -1, -1, -1 };

	/**
	 * A player or npc the client sees.
	 */
	public static class Mob {
		public final int index;
		public int id;
		public String name;
		public int x, y, plane;
		/**
		 * A player's worn item ids by equipment slot, -1 for none.
		 */
		public int[] worn;
		/**
		 * A player's skull icon, -1 for none.
		 */
		public int skull = -1;
		/**
		 * What a player said last, and the last text forced over its head.
		 */
		public String chat, forcedText;
		/**
		 * The hitpoints and the most, as the last hits block said; the damage of each hit seen, 0 a
		 * miss; the last animation.
		 */
		public int hitpoints = -1, maxHitpoints = -1, animation = -1;
		public final List<Integer> hits = new ArrayList<>();

		Mob(int index) {
			this.index = index;
		}

		@Override
		public String toString() {
			return (name != null ? name : id > 0 ? "npc " + id : "player") + " #" + index + " at " + x + "," + y + "," + plane;
		}
	}

	/**
	 * The players seen, by index, the client's own among them; the npcs seen, in the server's order.
	 */
	public final Map<Integer, Mob> players = new TreeMap<>();
	public final Map<Integer, Mob> npcs = new LinkedHashMap<>();
	public int ownIndex = -1;
	/**
	 * What each widget's child holds, by "parent:child": the id of the widget shown in it (then ':'
	 * and its child), or its text; the vars by id.
	 */
	public final Map<String, String> widgets = new TreeMap<>();
	public final Map<Integer, Integer> vars = new TreeMap<>();
	public int rootWidget = -1;
	/**
	 * The items of each container by its key, an {id, amount} a slot (id -1 for none); the items on
	 * the map seen, as "x,y,plane id amount"; the messages, in order.
	 */
	public final Map<Integer, int[][]> containers = new TreeMap<>();
	public final List<String> mapItems = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();
	/**
	 * The friends by name with the world each is on (0 offline); the ignores; the private messages
	 * received and the clan chat messages, each as "from: message"; the clan chat's owner (empty
	 * when in none) and its users.
	 */
	public final Map<String, Integer> friends = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	public final List<String> ignores = new ArrayList<>();
	public final List<String> privateMessages = new ArrayList<>();
	public final List<String> clanMessages = new ArrayList<>();
	public String clanOwner = "";
	/**
	 * Each skill's {level, experience} by its id.
	 */
	public final Map<Integer, int[]> skills = new TreeMap<>();
	/**
	 * The objects on the map by "x,y,plane".
	 */
	public final Map<String, Integer> mapObjects = new TreeMap<>();
	public final List<String> clanUsers = new ArrayList<>();
	private final int[] skipFlags = new int[MAX_PLAYERS + 1];

	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;
	private int rank;

	/**
	 * A packet from the game server: its opcode and body.
	 */
	public static class Packet {
		public final int opcode;
		public final ByteBuffer body;

		Packet(int opcode, byte[] body) {
			this.opcode = opcode;
			this.body = ByteBuffer.wrap(body);
		}

		@Override
		public String toString() {
			if (opcode == PACKET_VAR) {
				return "var " + body.getShort(0) + " = " + body.getInt(2);
			}
			return "packet " + opcode + " (" + body.capacity() + " bytes)";
		}
	}

	public StandInClient(String host, int port) throws IOException {
		socket = new Socket(host, port);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
	}

	/**
	 * Opens an update connection.
	 * @return The server's answer: 0 to go on, 6 when the revision is out of date.
	 */
	public int update(int revision) throws IOException {
		out.write(UPDATE);
		out.writeInt(revision);
		out.flush();
		return in.read();
	}

	/**
	 * Asks for one file of the cache on an update connection.
	 * @return Its bytes, none when the server does not have it.
	 */
	public byte[] requestFile(int priority, int index, int file) throws IOException {
		out.write(priority);
		out.write(index);
		out.writeShort(file);
		out.flush();
		if (in.read() != index || in.readUnsignedShort() != file) {
			throw new IOException("the server answered another file");
		}
		final byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		return bytes;
	}

	/**
	 * Logs in on a login connection.
	 * @param type TYPE_STANDARD or TYPE_RECONNECTION.
	 * @return The status the server answered, STATUS_SUCCESS when in.
	 */
	public int login(String username, String password, int revision, int type) throws IOException {
		final ByteArrayOutputStream plain = new ByteArrayOutputStream();
		plain.write(RSA_MAGIC);
		writeString(plain, username);
		writeString(plain, password);
		final byte[] rsa = new BigInteger(plain.toByteArray()).modPow(RSA_EXPONENT, RSA_MODULUS).toByteArray();
		out.write(LOGIN);
		out.write(type);
		out.writeShort(4 + 2 + rsa.length);
		out.writeInt(revision);
		out.writeShort(rsa.length);
		out.write(rsa);
		out.flush();
		final int status = in.read();
		if (status == STATUS_SUCCESS) {
			rank = in.read();
		}
		return status;
	}

	private static void writeString(ByteArrayOutputStream stream, String string) {
		stream.writeBytes(string.getBytes(StandardCharsets.UTF_8));
		stream.write(0);
	}

	/**
	 * Reads the next packet from the game server.
	 * @return The packet, or null when the server closed the connection.
	 */
	public Packet readPacket() throws IOException {
		final int opcode = in.read();
		if (opcode == -1) {
			return null;
		}
		final byte[] body = new byte[in.readUnsignedShort()];
		in.readFully(body);
		return new Packet(opcode, body);
	}

	/**
	 * Walks to a tile, straight and diagonal, with no steps between.
	 */
	public void walk(int x, int y, boolean run) throws IOException {
		send(PACKET_WALK, new byte[] { (byte) (run ? 1 : 0), (byte) (x >> 8), (byte) x, (byte) (y >> 8), (byte) y, 0 });
	}

	public void setRunning(boolean running) throws IOException {
		send(PACKET_RUN, new byte[] { (byte) (running ? 1 : 0) });
	}

	public void send(int opcode, byte[] body) throws IOException {
		synchronized (out) {
			out.write(opcode);
			out.writeShort(body.length);
			out.write(body);
			out.flush();
		}
	}

	public void setReadTimeout(int milliseconds) throws IOException {
		socket.setSoTimeout(milliseconds);
	}

	/**
	 * Reads bits, most significant first.
	 */
	private static class Bits {
		private final ByteBuffer buffer;
		private int position;

		Bits(ByteBuffer buffer) {
			this.buffer = buffer;
		}

		int read(int count) {
			int value = 0;
			for (int i = 0; i < count; i++, position++) {
				value = value << 1 | (buffer.get(position >> 3) >> (7 - (position & 7)) & 1);
			}
			return value;
		}

		/**
		 * Moves the byte reading on to the byte after the bits.
		 */
		void finish() {
			buffer.position((position + 7) / 8);
		}
	}

	/**
	 * Applies a packet to what the client sees.
	 * @return What changed, a line each.
	 */
	public List<String> handle(Packet packet) {
		final List<String> lines = new ArrayList<>();
		final ByteBuffer body = packet.body;
		if (packet.opcode == PACKET_MAP_REGION) {
			lines.add("map region around " + packet.body.getShort(0) + "," + packet.body.getShort(2) + "," + packet.body.get(4));
		} else if (packet.opcode == PACKET_VAR) {
			vars.put((int) body.getShort(0), body.getInt(2));
			lines.add(packet.toString());
		} else if (packet.opcode == PACKET_WIDGET) {
			handleWidget(body, lines);
		} else if (packet.opcode == PACKET_ROOT_WIDGET) {
			rootWidget = body.getShort() & 0xffff;
			lines.add("root widget " + rootWidget);
		} else if (packet.opcode == PACKET_CLOSE_WIDGETS) {
			lines.add("close widgets");
		} else if (packet.opcode == PACKET_WIDGET_TEXT) {
			lines.add("text \"" + readString(body) + "\"");
		} else if (packet.opcode == PACKET_MAP_AREA) {
			lines.add("map area " + body.get());
		} else if (packet.opcode == PACKET_ACCESS_MASK) {
			lines.add("access mask of widget " + body.getShort() + ":" + body.getShort() + " child " + body.getShort() + ": " + Integer.toBinaryString(body.getInt()));
		} else if (packet.opcode == PACKET_SCRIPT) {
			final StringBuilder script = new StringBuilder("script " + body.getInt());
			for (int count = body.get(); count > 0; count--) {
				script.append(' ').append(body.get() == 0 ? Integer.toString(body.getInt()) : "\"" + readString(body) + "\"");
			}
			lines.add(script.toString());
		} else if (packet.opcode == PACKET_ENTER_AMOUNT) {
			lines.add("enter amount: \"" + readString(body) + "\" (type amount n)");
		} else if (packet.opcode == PACKET_MESSAGE) {
			messages.add(readString(body));
			lines.add("message \"" + messages.get(messages.size() - 1) + "\"");
		} else if (packet.opcode == PACKET_ITEMS) {
			handleItems(body, lines);
		} else if (packet.opcode == PACKET_MAP_ITEM) {
			final String item = body.getShort() + "," + body.getShort() + "," + body.get() + " " + body.getShort();
			mapItems.add(item + " " + body.getInt());
			lines.add("map item " + mapItems.get(mapItems.size() - 1) + " (x,y,plane id amount)");
		} else if (packet.opcode == PACKET_REMOVE_MAP_ITEM) {
			final String item = body.getShort() + "," + body.getShort() + "," + body.get() + " " + body.getShort() + " ";
			mapItems.removeIf(mapItem -> mapItem.startsWith(item));
			lines.add("map item " + item + "gone");
		} else if (packet.opcode == PACKET_FRIEND) {
			final boolean listed = body.get() == 1;
			final String name = readString(body);
			if (listed) {
				friends.put(name, (int) body.getShort());
				lines.add("friend " + name + (friends.get(name) == 0 ? " offline" : " on world " + friends.get(name)));
			} else {
				friends.remove(name);
				lines.add("friend " + name + " removed");
			}
		} else if (packet.opcode == PACKET_IGNORE) {
			final boolean listed = body.get() == 1;
			final String name = readString(body);
			ignores.removeIf(name::equalsIgnoreCase);
			if (listed) {
				ignores.add(name);
			}
			lines.add("ignore " + name + (listed ? "" : " removed"));
		} else if (packet.opcode == PACKET_PRIVATE_MESSAGE_RECEIVED) {
			final String from = readString(body);
			body.get();
			privateMessages.add(from + ": " + readString(body));
			lines.add("private message from " + privateMessages.get(privateMessages.size() - 1));
		} else if (packet.opcode == PACKET_CLAN) {
			clanOwner = readString(body);
			final String name = readString(body);
			clanUsers.clear();
			for (int count = body.getShort(); count > 0; count--) {
				clanUsers.add(readString(body) + " (world " + body.getShort() + ", rank " + body.get() + ")");
			}
			lines.add(clanOwner.isEmpty() ? "not in a clan chat" : "clan chat " + name + " of " + clanOwner + ": " + clanUsers);
		} else if (packet.opcode == PACKET_CLAN_MESSAGE) {
			final String clan = readString(body);
			final String from = readString(body);
			body.get();
			clanMessages.add(from + ": " + readString(body));
			lines.add("[" + clan + "] " + clanMessages.get(clanMessages.size() - 1));
		} else if (packet.opcode == PACKET_MAP_OBJECT) {
			final int id = body.getShort() & 0xffff;
			final String tile = body.getShort() + "," + body.getShort() + "," + body.get();
			mapObjects.put(tile, id);
			lines.add("object " + id + " at " + tile);
		} else if (packet.opcode == PACKET_SKILL) {
			final int skill = body.get();
			skills.put(skill, new int[] { body.get(), body.getInt() });
			lines.add("skill " + skill + ": level " + skills.get(skill)[0] + ", " + skills.get(skill)[1] + " XP");
		} else if (packet.opcode == PACKET_PLAYER_UPDATE) {
			handlePlayers(packet.body, lines);
		} else if (packet.opcode == PACKET_NPC_UPDATE) {
			handleNpcs(packet.body, lines);
		} else {
			lines.add(packet.toString());
		}
		return lines;
	}

	private void handlePlayers(ByteBuffer body, List<String> lines) {
		final Bits bits = new Bits(body);
		if (ownIndex == -1) {
			ownIndex = bits.read(11);
			final Mob own = new Mob(ownIndex);
			final int position = bits.read(30);
			own.plane = position >> 28;
			own.x = position >> 14 & 0x3fff;
			own.y = position & 0x3fff;
			players.put(ownIndex, own);
			for (int index = 1; index <= MAX_PLAYERS; index++) {
				if (index != ownIndex) {
					bits.read(18);
				}
			}
			lines.add("you are " + own);
		}
		final List<Mob> masks = new ArrayList<>();
		for (int pass = 0; pass < 4; pass++) {
			final boolean local = pass < 2;
			final boolean one = pass % 2 == 0;
			int skip = 0;
			for (int index = 1; index <= MAX_PLAYERS; index++) {
				if (players.containsKey(index) != local || one == ((skipFlags[index] & 1) != 0)) {
					continue;
				}
				if (skip > 0) {
					skip--;
					skipFlags[index] |= 2;
				} else if (bits.read(1) == 0) {
					final int type = bits.read(2);
					skip = type == 0 ? 0 : bits.read(type == 1 ? 5 : type == 2 ? 8 : 11);
					skipFlags[index] |= 2;
				} else if (local) {
					final Mob mob = players.get(index);
					final boolean mask = bits.read(1) == 1;
					final int type = bits.read(2);
					if (!mask && type == 0) {
						players.remove(index);
						lines.add("removed " + mob);
						continue;
					}
					if (type == 3) {
						mob.plane = bits.read(2);
						mob.x = bits.read(14);
						mob.y = bits.read(14);
						lines.add("teleported " + mob);
					} else if (type > 0) {
						for (int step = 0; step < type; step++) {
							final int direction = bits.read(3);
							mob.x += DIRECTION_DELTA_X[direction];
							mob.y += DIRECTION_DELTA_Y[direction];
						}
						lines.add((type == 1 ? "walked " : "ran ") + mob);
					}
					if (mask) {
						masks.add(mob);
					}
				} else if (bits.read(2) == 0) {
					final Mob mob = new Mob(index);
					mob.plane = bits.read(2);
					mob.x = bits.read(14);
					mob.y = bits.read(14);
					players.put(index, mob);
					skipFlags[index] |= 2;
					masks.add(mob);
					lines.add("added " + mob);
				} else {
					bits.read(bits.read(1) == 0 ? 2 : 18);
				}
			}
		}
		for (int index = 1; index <= MAX_PLAYERS; index++) {
			skipFlags[index] >>= 1;
		}
		bits.finish();
		for (Mob mob : masks) {
			readBlocks(body, body.getShort() & 0xffff, true, mob, lines);
		}
	}

	/**
	 * Short parent, short child, byte size (0 empties the child), short widget shown and its child
	 * (65535 none), byte clear, byte 1 and a string if it sets a text, hover texts, five shorts of
	 * position.
	 */
	private void handleWidget(ByteBuffer body, List<String> lines) {
		final String key = (body.getShort() & 0xffff) + ":" + (body.getShort() & 0xffff);
		final int size = body.get();
		final int shown = body.getShort() & 0xffff;
		final int shownChild = body.getShort() & 0xffff;
		body.get();
		final String text = body.get() == 1 ? readString(body) : null;
		final List<String> hover = new ArrayList<>();
		for (int count = body.get(); count > 0; count--) {
			hover.add(readString(body));
		}
		if (size == 0) {
			widgets.remove(key);
			lines.add("widget " + key + " emptied");
		} else if (shown != 65535) {
			widgets.put(key, shown + (shownChild == 65535 ? "" : ":" + shownChild));
			lines.add("widget " + key + " shows " + widgets.get(key));
		} else if (text != null) {
			widgets.put(key, text);
			lines.add("widget " + key + " text \"" + text + "\"" + (hover.isEmpty() ? "" : " " + hover));
		} else {
			lines.add("widget " + key + " at " + body.getShort() + "," + body.getShort() + "," + body.getShort() + "," + body.getShort() + " flags " + body.getShort());
		}
	}

	/**
	 * Int widget and child, short key, short count, then each slot's short id (65535 none) and int
	 * amount.
	 */
	private void handleItems(ByteBuffer body, List<String> lines) {
		final int widget = body.getInt();
		final int key = body.getShort() & 0xffff;
		final int[][] items = new int[body.getShort()][];
		final StringBuilder line = new StringBuilder("items of container " + key + " (widget " + (widget >>> 16) + ":" + (widget & 0xffff) + "):");
		for (int slot = 0; slot < items.length; slot++) {
			items[slot] = new int[] { body.getShort(), body.getInt() };
			if (items[slot][0] != -1) {
				line.append(" slot ").append(slot).append(' ').append(items[slot][0]).append(" x ").append(items[slot][1]).append(',');
			}
		}
		containers.put(key, items);
		lines.add(line.toString());
	}

	/**
	 * Picks an option on the item in a slot of a container widget's child.
	 */
	public void itemOption(int widget, int child, int slot, int item, int option) throws IOException {
		send(PACKET_ITEM_OPTION, new byte[] { (byte) (widget >> 8), (byte) widget, (byte) (child >> 8), (byte) child,
				(byte) (slot >> 8), (byte) slot, (byte) (item >> 8), (byte) item, (byte) option });
	}

	/**
	 * Says a message: one starting with / goes to the clan chat.
	 */
	public void chat(String message) throws IOException {
		send(PACKET_CHAT, concat(new byte[] { 0 }, string(message)));
	}

	public void privateMessage(String to, String message) throws IOException {
		send(PACKET_PRIVATE_MESSAGE, concat(string(to), string(message)));
	}

	/**
	 * Adds or removes a friend or an ignore, joins, leaves or kicks from a clan chat, or gives a
	 * friend a clan rank (value).
	 */
	public void social(int op, String name, int value) throws IOException {
		send(PACKET_SOCIAL, concat(new byte[] { (byte) op }, string(name), new byte[] { (byte) value }));
	}

	/**
	 * Sets the public chat status (0 all, 1 friends, 2 off) and the private one (the same).
	 */
	public void chatStatus(int publicStatus, int privateStatus) throws IOException {
		send(PACKET_CHAT_STATUS, new byte[] { (byte) publicStatus, (byte) privateStatus });
	}

	private static byte[] string(String string) {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		writeString(stream, string);
		return stream.toByteArray();
	}

	private static byte[] concat(byte[]... parts) {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			stream.writeBytes(part);
		}
		return stream.toByteArray();
	}

	/**
	 * Casts the spell of a child of the spell book on an npc.
	 */
	public void spellOnNpc(int index, int spell) throws IOException {
		send(PACKET_SPELL_ON_NPC, new byte[] { (byte) (index >> 8), (byte) index, (byte) (spell >> 8), (byte) spell });
	}

	/**
	 * Uses the item in an inventory slot on an object next to the player.
	 */
	public void itemOnObject(int slot, int item, int object, int x, int y) throws IOException {
		send(PACKET_ITEM_ON_OBJECT, new byte[] { (byte) (slot >> 8), (byte) slot, (byte) (item >> 8), (byte) item,
				(byte) (object >> 8), (byte) object, (byte) (x >> 8), (byte) x, (byte) (y >> 8), (byte) y });
	}

	/**
	 * Picks an option of an object next to the player.
	 */
	public void objectOption(int id, int x, int y, int option) throws IOException {
		send(PACKET_OBJECT_OPTION, new byte[] { (byte) (id >> 8), (byte) id, (byte) (x >> 8), (byte) x, (byte) (y >> 8), (byte) y, (byte) option });
	}

	/**
	 * Picks up an item from the tile the player stands on.
	 */
	public void pickup(int x, int y, int item) throws IOException {
		send(PACKET_PICKUP, new byte[] { (byte) (x >> 8), (byte) x, (byte) (y >> 8), (byte) y, (byte) (item >> 8), (byte) item });
	}

	/**
	 * Picks a player's option, 1 to trade.
	 */
	public void playerOption(int index, int option) throws IOException {
		send(PACKET_PLAYER_OPTION, new byte[] { (byte) (index >> 8), (byte) index, (byte) option });
	}

	/**
	 * Clicks a child of a widget with an option.
	 */
	public void button(int widget, int child, int option) throws IOException {
		send(PACKET_BUTTON, new byte[] { (byte) (widget >> 8), (byte) widget, (byte) (child >> 8), (byte) child, (byte) option });
	}

	/**
	 * Picks an npc's option, 1 for the first of its definition's.
	 */
	public void npcOption(int index, int option) throws IOException {
		send(PACKET_NPC_OPTION, new byte[] { (byte) (index >> 8), (byte) index, (byte) option });
	}

	public void amount(int amount) throws IOException {
		send(PACKET_AMOUNT, ByteBuffer.allocate(4).putInt(amount).array());
	}

	private void handleNpcs(ByteBuffer body, List<String> lines) {
		final Bits bits = new Bits(body);
		final List<Mob> masks = new ArrayList<>();
		final int count = bits.read(8);
		final List<Mob> local = new ArrayList<>(npcs.values());
		for (int i = 0; i < count; i++) {
			final Mob mob = local.get(i);
			if (bits.read(1) == 0) {
				continue;
			}
			final int type = bits.read(2);
			if (type == 3) {
				npcs.remove(mob.index);
				lines.add("removed " + mob);
				continue;
			}
			for (int step = 0; step < type; step++) {
				final int direction = bits.read(3);
				mob.x += DIRECTION_DELTA_X[direction];
				mob.y += DIRECTION_DELTA_Y[direction];
			}
			if (type > 0) {
				lines.add((type == 1 ? "walked " : "ran ") + mob);
			}
			if (type == 0 || bits.read(1) == 1) {
				masks.add(mob);
			}
		}
		for (int index = bits.read(15); index != 32767; index = bits.read(15)) {
			final Mob mob = new Mob(index);
			mob.plane = bits.read(2);
			mob.x = bits.read(14);
			mob.y = bits.read(14);
			mob.id = bits.read(16);
			final int direction = bits.read(3);
			npcs.put(index, mob);
			lines.add("added " + mob + " facing " + direction);
			if (bits.read(1) == 1) {
				masks.add(mob);
			}
		}
		bits.finish();
		for (Mob mob : masks) {
			readBlocks(body, body.get() & 0xff, false, mob, lines);
		}
	}

	/**
	 * Reads the blocks of a mask: for players 0x1 appearance, 0x2 animation, 0x4 graphic, 0x8 face
	 * entity, 0x10 face tile, 0x20 forced text, 0x40 movement type, 0x80 temporary movement type;
	 * for npcs 0x1 animation, 0x2 graphic, 0x4 face entity, 0x8 face tile, 0x10 forced text.
	 */
	private static void readBlocks(ByteBuffer body, int mask, boolean player, Mob mob, List<String> lines) {
		final String[] names = player
				? new String[] { "appearance", "animation", "graphic", "face entity", "face tile", "forced text", "movement type", "temporary movement type", "chat", "hits" }
				: new String[] { "animation", "graphic", "face entity", "face tile", "forced text", "hits" };
		for (int bit = 0; bit < names.length; bit++) {
			if ((mask & 1 << bit) == 0) {
				continue;
			}
			final String value;
			switch (names[bit]) {
			case "appearance":
				final int length = body.get() & 0xff;
				final ByteBuffer appearance = body.slice().limit(length);
				body.position(body.position() + length);
				final int gender = appearance.get();
				mob.skull = appearance.get();
				appearance.position(appearance.position() + 1 + 7 * 2 + 5);
				mob.name = readString(appearance);
				mob.worn = new int[appearance.remaining() / 2];
				final StringBuilder worn = new StringBuilder();
				for (int slot = 0; slot < mob.worn.length; slot++) {
					mob.worn[slot] = appearance.getShort();
					worn.append(mob.worn[slot] == -1 ? "" : " " + slot + ":" + mob.worn[slot]);
				}
				value = (gender == 0 ? "male " : "female ") + mob.name + (mob.skull == -1 ? "" : ", skulled")
						+ (worn.length() == 0 ? "" : ", wearing (slot:item)" + worn);
				break;
			case "animation":
				mob.animation = body.getShort();
				value = mob.animation + " delay " + body.get();
				break;
			case "hits":
				final StringBuilder hits = new StringBuilder();
				for (int count = body.get(); count > 0; count--) {
					final int mark = body.get();
					mob.hits.add((int) body.getShort());
					hits.append(mark == 0 ? "miss" : mob.hits.get(mob.hits.size() - 1)).append(", ");
				}
				mob.hitpoints = body.getShort();
				mob.maxHitpoints = body.getShort();
				value = hits + "hitpoints " + mob.hitpoints + "/" + mob.maxHitpoints;
				break;
			case "graphic":
				value = body.getShort() + " height " + body.getShort() + " delay " + body.getShort();
				break;
			case "face entity":
				value = Integer.toString(body.getShort() & 0xffff);
				break;
			case "face tile":
				value = body.getShort() + "," + body.getShort();
				break;
			case "forced text":
				mob.forcedText = readString(body);
				value = "\"" + mob.forcedText + "\"";
				break;
			case "chat":
				final int effects = body.get();
				final int icon = body.get();
				mob.chat = readString(body);
				value = "\"" + mob.chat + "\" (effects " + effects + ", icon " + icon + ")";
				break;
			default:
				value = Integer.toString(body.get());
			}
			lines.add(names[bit] + " of " + mob + ": " + value);
		}
		if (mask >> names.length != 0) {
			lines.add("blocks of mask " + Integer.toHexString(mask) + " of " + mob + " not read");
		}
	}

	private static String readString(ByteBuffer buffer) {
		final StringBuilder string = new StringBuilder();
		for (int b = buffer.get(); b != 0; b = buffer.get()) {
			string.append((char) (b & 0xff));
		}
		return string.toString();
	}

	public int getRank() {
		return rank;
	}

	/**
	 * Closes the connection; the server logs the player out.
	 */
	@Override
	public void close() throws IOException {
		socket.close();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.out.println("usage: java stubs/client/StandInClient.java host port username password [revision]");
			return;
		}
		final String host = args[0];
		final int port = Integer.parseInt(args[1]);
		final int revision = args.length > 4 ? Integer.parseInt(args[4]) : 1;
		try (StandInClient update = new StandInClient(host, port)) {
			final int status = update.update(revision);
			System.out.println("update: status " + status);
			if (status == 0) {
				for (int[] file : new int[][] { { 1, 0, 0 }, { 0, 0, 1 }, { 0, 1, 0 }, { 0, 1, 5 } }) {
					System.out.println("update: file " + file[1] + "/" + file[2] + ": "
							+ update.requestFile(file[0], file[1], file[2]).length + " bytes");
				}
			}
		}
		final StandInClient client = new StandInClient(host, port);
		final int status = client.login(args[2], args[3], revision, TYPE_STANDARD);
		System.out.println("login: status " + status + (status == STATUS_SUCCESS ? ", rank " + client.getRank() : ""));
		if (status != STATUS_SUCCESS) {
			client.close();
			return;
		}
		final Thread reader = new Thread(() -> {
			try {
				Packet packet;
				while ((packet = client.readPacket()) != null) {
					for (String line : client.handle(packet)) {
						System.out.println("server: " + line);
					}
				}
			} catch (IOException e) {
				// Closed by quit.
			}
			System.out.println("disconnected");
		});
		reader.start();
		final Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			final String[] command = console.nextLine().trim().split("\\s+");
			if (command[0].equals("quit")) {
				break;
			} else if (command[0].equals("walk") && command.length >= 3) {
				client.walk(Integer.parseInt(command[1]), Integer.parseInt(command[2]), command.length > 3 && command[3].equals("run"));
			} else if (command[0].equals("run") && command.length == 2) {
				client.setRunning(command[1].equals("on"));
			} else if (command[0].equals("button") && command.length >= 3) {
				client.button(Integer.parseInt(command[1]), Integer.parseInt(command[2]), command.length > 3 ? Integer.parseInt(command[3]) : 0);
			} else if (command[0].equals("close")) {
				client.send(PACKET_CLOSE, new byte[0]);
			} else if (command[0].equals("continue")) {
				client.button(CHATBOX_CONTINUE, 0, 0);
			} else if (command[0].equals("option") && command.length == 2) {
				client.button(CHATBOX_SELECTION, Integer.parseInt(command[1]), 0);
			} else if (command[0].equals("amount") && command.length == 2) {
				client.amount(Integer.parseInt(command[1]));
			} else if (command[0].equals("npc") && command.length == 3) {
				client.npcOption(Integer.parseInt(command[1]), Integer.parseInt(command[2]));
			} else if (command[0].equals("item") && command.length == 6) {
				client.itemOption(Integer.parseInt(command[1]), Integer.parseInt(command[2]), Integer.parseInt(command[3]),
						Integer.parseInt(command[4]), Integer.parseInt(command[5]));
			} else if (command[0].equals("use") && command.length == 6) {
				client.itemOnObject(Integer.parseInt(command[1]), Integer.parseInt(command[2]), Integer.parseInt(command[3]),
						Integer.parseInt(command[4]), Integer.parseInt(command[5]));
			} else if (command[0].equals("cast") && command.length == 3) {
				client.spellOnNpc(Integer.parseInt(command[1]), Integer.parseInt(command[2]));
			} else if (command[0].equals("object") && command.length >= 4) {
				client.objectOption(Integer.parseInt(command[1]), Integer.parseInt(command[2]), Integer.parseInt(command[3]),
						command.length > 4 ? Integer.parseInt(command[4]) : 1);
			} else if (command[0].equals("pickup") && command.length == 4) {
				client.pickup(Integer.parseInt(command[1]), Integer.parseInt(command[2]), Integer.parseInt(command[3]));
			} else if (command[0].equals("trade") && command.length == 2) {
				client.playerOption(Integer.parseInt(command[1]), 1);
			} else if (command[0].equals("attack") && command.length == 2) {
				client.playerOption(Integer.parseInt(command[1]), 2);
			} else if (command[0].equals("duel") && command.length == 2) {
				client.playerOption(Integer.parseInt(command[1]), 3);
			} else if (command[0].equals("say") && command.length >= 2) {
				client.chat(String.join(" ", Arrays.copyOfRange(command, 1, command.length)));
			} else if (command[0].equals("pm") && command.length >= 3) {
				client.privateMessage(command[1], String.join(" ", Arrays.copyOfRange(command, 2, command.length)));
			} else if (command[0].matches("friend|ignore") && command.length == 3 && command[1].matches("add|remove")) {
				client.social((command[0].equals("friend") ? ADD_FRIEND : ADD_IGNORE) + (command[1].equals("add") ? 0 : 1), command[2], 0);
			} else if (command[0].equals("clan") && command.length >= 2 && command[1].matches("join|leave|kick|rank")) {
				final int op = command[1].equals("join") ? JOIN_CLAN : command[1].equals("leave") ? LEAVE_CLAN
						: command[1].equals("kick") ? KICK_CLAN_USER : CLAN_RANK;
				client.social(op, command.length > 2 ? command[2] : "", command.length > 3 ? Integer.parseInt(command[3]) : 0);
			} else if (command[0].equals("chat") && command.length == 3) {
				client.chatStatus(Integer.parseInt(command[1]), Integer.parseInt(command[2]));
			} else {
				System.out.println("commands: walk x y [run], run on|off, button widget child [option], close, continue, option n, amount n, npc index option, item widget child slot id option, use slot id object x y, cast npcIndex spell, object id x y [option], pickup x y id, trade index, say text, pm name text, friend add|remove name, ignore add|remove name, clan join name|leave|kick name|rank name n, chat public private, quit");
			}
		}
		client.close();
		reader.join();
	}
}
