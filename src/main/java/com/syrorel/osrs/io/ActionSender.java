package com.syrorel.osrs.io;

import com.syrorel.io.Stream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.io.cache.WidgetChild;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.map.MapItem;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.player.Area;
import com.syrorel.osrs.model.player.PacketBuilder;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.Square;
import com.syrorel.osrs.net.ServerSession;
import com.syrorel.rs.ClanActiveUser;
import com.syrorel.rs.Friend;

import java.util.List;
import java.util.function.Consumer;

/**
 * The packets the game server sends to a player's client.
 */
public class ActionSender {

	/**
	 * The opcodes of the packets sent.
	 */
	public static final int MAP_REGION = 1, VAR = 2, PLAYER_UPDATE = 3, NPC_UPDATE = 4, WIDGET = 5, ROOT_WIDGET = 6,
			CLOSE_WIDGETS = 7, WIDGET_TEXT = 8, MAP_AREA = 9, ACCESS_MASK = 10, SCRIPT = 11, ENTER_AMOUNT = 12,
			MESSAGE = 13, ITEMS = 14, MAP_ITEM = 15, REMOVE_MAP_ITEM = 16, FRIEND = 17, IGNORE = 18, PRIVATE_MESSAGE = 19,
			CLAN = 20, CLAN_MESSAGE = 21, SKILL = 22, MAP_OBJECT = 23;

	/**
	 * How far from the player the objects sent with the map region lie.
	 */
	public static final int MAP_OBJECT_DISTANCE = 64;

	private final Player player;

	public ActionSender(Player player) {
		this.player = player;
	}

	/**
	 * Sets what a child of a widget shows; the player's Widgets keep it.
	 */
	public void sendWidget(int parentId, int childId, PacketBuilder widget) {
		// getChild creates the child when it is missing. The kept text changes before the packet
		// goes out, so hasWidget matches what is sent.
		final WidgetChild child = player.getWidgets().getChild(parentId, childId);
		child.setText(widget.apply(child.getText()));
		send(WIDGET, out -> {
			out.writeShort(parentId).writeShort(childId);
			widget.write(out);
		});
	}

	public boolean hasWidget(int parentId, int childId) {
		// Any text but PacketBuilder.EMPTY counts as holding a widget. Asking also creates the
		// child entry.
		return !player.getWidgets().getChild(parentId, childId).getText().equals(PacketBuilder.EMPTY);
	}

	public boolean hasWidget(int parentId, int childId, int widgetId) {
		// Only the text before the first ':' is compared, so "12:..." matches widget 12.
		return player.getWidgets().getChild(parentId, childId).getText().split(":")[0].equals(Integer.toString(widgetId));
	}

	/**
	 * The client closes its interactive widgets.
	 */
	public void sendCloseInterface() {
		send(CLOSE_WIDGETS, out -> {});
	}

	/**
	 * The widget all others are shown in.
	 */
	public void sendRootWidget(int widgetId) {
		// Kept so Widgets.isOpen can start its walk from this widget.
		player.getWidgets().setRoot(widgetId);
		send(ROOT_WIDGET, out -> out.writeShort(widgetId));
	}

	/**
	 * A text shown on the next widget sent.
	 */
	public void sendWidgetText(String text) {
		send(WIDGET_TEXT, out -> out.writeString(text));
	}

	public void removeWidgetText(int widgetId, int childId) {
		sendWidget(widgetId, childId, PacketBuilder.WidgetBuilder.getSize(1).setText("").build());
	}

	public void sendUnlockedCurrentSquare(Square square, boolean a, boolean b) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The player's tile, around which the client loads the map, then the objects within
	 * MAP_OBJECT_DISTANCE tiles of it.
	 */
	public void sendMapRegion() {
		// Each object in range is sent as its own packet after the region. The range is inclusive,
		// a square of 129 by 129 tiles.
		send(MAP_REGION, out -> out.writeShort(player.getX()).writeShort(player.getY()).writeByte(player.getPlane()));
		for (MapObject object : Main.getWorld().getMapObjects()) {
			if (object.getPlane() == player.getPlane() && Math.abs(object.getX() - player.getX()) <= MAP_OBJECT_DISTANCE
					&& Math.abs(object.getY() - player.getY()) <= MAP_OBJECT_DISTANCE) {
				sendMapObject(object);
			}
		}
	}

	public void sendPlayerUpdate(Stream update) {
		// Only the bytes of the update not read yet are sent, so its read position matters.
		send(PLAYER_UPDATE, out -> out.writeBytes(update.toByteArray()));
	}

	public void sendNpcUpdate(Stream update) {
		send(NPC_UPDATE, out -> out.writeBytes(update.toByteArray()));
	}

	/**
	 * The map area the client shows; only its value is sent, the area is the server's.
	 */
	public void sendMapArea(Area area, int value) {
		send(MAP_AREA, out -> out.writeByte(value));
	}

	/**
	 * The options the client unlocks on a widget's child.
	 */
	public void sendAccessMask(int widgetId, int childId, int child, int mask) {
		send(ACCESS_MASK, out -> out.writeShort(widgetId).writeShort(childId).writeShort(child).writeInt(mask));
	}

	public void sendScript(int scriptId, Object arg, int value) {
		// With a null arg, only the value is sent, as the one argument.
		sendClientScript(scriptId, arg == null ? new Object[] { value } : new Object[] { arg, value });
	}

	/**
	 * A client script to run: int id, byte count of arguments, then each as byte 0 and an int or
	 * byte 1 and a string.
	 */
	public void sendClientScript(int scriptId, Object[] args) {
		send(SCRIPT, out -> {
			out.writeInt(scriptId).writeByte(args.length);
			for (Object arg : args) {
				// Only Integer is sent as an int. Any other type goes as its string, and a null
				// argument goes as "null".
				if (arg instanceof Integer) {
					out.writeByte(0).writeInt((Integer) arg);
				} else {
					out.writeByte(1).writeString(String.valueOf(arg));
				}
			}
		});
	}

	/**
	 * The client asks the player for an amount.
	 */
	public void sendEnterAmount(String prompt) {
		send(ENTER_AMOUNT, out -> out.writeString(prompt));
	}

	/**
	 * A message in the player's chatbox.
	 */
	public void sendMessage(String message) {
		send(MESSAGE, out -> out.writeString(message));
	}

	/**
	 * The items of a container: int widget and child, short key, short count, then each slot's
	 * short id (65535 none) and int amount.
	 */
	public void sendItems(int widgetHash, int key, Item[] items) {
		send(ITEMS, out -> {
			out.writeInt(widgetHash).writeShort(key).writeShort(items.length);
			for (Item item : items) {
				// writeShort(-1) sends 65535, the empty slot. Its amount is 0.
				out.writeShort(item == null ? -1 : item.getId()).writeInt(item == null ? 0 : item.getAmount());
			}
		});
	}

	/**
	 * An item lying on a tile: short x, short y, byte plane, short id, int amount.
	 */
	public void sendMapItem(MapItem mapItem) {
		send(MAP_ITEM, out -> writeMapItem(out, mapItem).writeInt(mapItem.getItem().getAmount()));
	}

	/**
	 * An item gone from a tile: short x, short y, byte plane, short id.
	 */
	public void sendRemoveMapItem(MapItem mapItem) {
		send(REMOVE_MAP_ITEM, out -> writeMapItem(out, mapItem));
	}

	private static Stream writeMapItem(Stream out, MapItem mapItem) {
		final Tile tile = mapItem.getTile();
		return out.writeShort(tile.getX()).writeShort(tile.getY()).writeByte(tile.getPlane()).writeShort(mapItem.getItem().getId());
	}

	/**
	 * A friend listed or removed: byte 1 listed or 0 removed, string name, short world (0 offline).
	 */
	public void sendFriend(Friend friend, boolean listed) {
		send(FRIEND, out -> out.writeByte(listed ? 1 : 0).writeString(friend.getUsername()).writeShort(friend.getWorld()));
	}

	/**
	 * An ignore listed or removed: byte 1 listed or 0 removed, string name.
	 */
	public void sendIgnore(String username, boolean listed) {
		send(IGNORE, out -> out.writeByte(listed ? 1 : 0).writeString(username));
	}

	/**
	 * A private message received: string sender, byte the sender's chat icon, string message.
	 */
	public void sendPrivateMessage(String from, int icon, String message) {
		send(PRIVATE_MESSAGE, out -> out.writeString(from).writeByte(icon).writeString(message));
	}

	/**
	 * The clan chat the player is in: string owner (empty for none), string name, short count, each
	 * user's string name, short world and byte rank.
	 */
	public void sendClan(String owner, String name, List<ClanActiveUser> users) {
		send(CLAN, out -> {
			out.writeString(owner).writeString(name).writeShort(users.size());
			for (ClanActiveUser user : users) {
				out.writeString(user.getUsername()).writeShort(user.getWorld()).writeByte(user.getRank());
			}
		});
	}

	/**
	 * A clan chat message: string clan name, string sender, byte the sender's chat icon, string
	 * message.
	 */
	public void sendClanMessage(String clanName, String from, int icon, String message) {
		send(CLAN_MESSAGE, out -> out.writeString(clanName).writeString(from).writeByte(icon).writeString(message));
	}

	/**
	 * A skill's level and experience: byte skill, byte level, int experience.
	 */
	public void sendSkill(int skillId, int level, int xp) {
		send(SKILL, out -> out.writeByte(skillId).writeByte(level).writeInt(xp));
	}

	/**
	 * An object on a tile: short id, short x, short y, byte plane, byte type, byte direction.
	 */
	public void sendMapObject(MapObject object) {
		send(MAP_OBJECT, out -> out.writeShort(object.getId()).writeShort(object.getX()).writeShort(object.getY())
				.writeByte(object.getPlane()).writeByte(object.getType()).writeByte(object.getDirection()));
	}

	public void sendVar(int varId, int value) {
		send(VAR, out -> out.writeShort(varId).writeInt(value));
	}

	/**
	 * Sends one packet: the opcode, a short length, and the body the writer puts in.
	 */
	private void send(int opcode, Consumer<Stream> body) {
		final ServerSession session = player.getSession();
		// Holding the lock on the output stream keeps packets sent from several threads from
		// mixing their bytes. Anything else writing this stream must take the same lock.
		synchronized (session.getOutput()) {
			final Stream out = session.getOutput();
			out.writeByte(opcode);
			// The opcode lies outside the frame, so the length counts only the body: sendVar sends
			// 1 + 2 + 6 = 9 bytes.
			final int start = out.startFrame();
			body.accept(out);
			out.endFrame(start);
			// Each packet is written out as soon as it is built.
			session.write();
		}
	}
}
