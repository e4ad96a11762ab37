package com.syrorel.osrs.io;

import com.syrorel.io.Stream;
import com.syrorel.osrs.model.player.Area;
import com.syrorel.osrs.model.player.PacketBuilder;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.Square;
import com.syrorel.osrs.net.ServerSession;

import java.util.function.Consumer;

/**
 * The packets the game server sends to a player's client.
 */
public class ActionSender {

	/**
	 * The opcodes of the packets sent.
	 */
	public static final int MAP_REGION = 1, VAR = 2, PLAYER_UPDATE = 3, NPC_UPDATE = 4;

	private final Player player;

	public ActionSender(Player player) {
		this.player = player;
	}

	public void sendWidget(int parentId, int childId, PacketBuilder widget) {
		throw new UnsupportedOperationException();
	}

	public boolean hasWidget(int parentId, int childId) {
		throw new UnsupportedOperationException();
	}

	public boolean hasWidget(int parentId, int childId, int widgetId) {
		throw new UnsupportedOperationException();
	}

	public void sendCloseInterface() {
		throw new UnsupportedOperationException();
	}

	public void sendRootWidget(int widgetId) {
		throw new UnsupportedOperationException();
	}

	public void sendWidgetText(String text) {
		throw new UnsupportedOperationException();
	}

	public void removeWidgetText(int widgetId, int childId) {
		throw new UnsupportedOperationException();
	}

	public void sendUnlockedCurrentSquare(Square square, boolean a, boolean b) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The player's tile, around which the client loads the map.
	 */
	public void sendMapRegion() {
		send(MAP_REGION, out -> out.writeShort(player.getX()).writeShort(player.getY()).writeByte(player.getPlane()));
	}

	public void sendPlayerUpdate(Stream update) {
		send(PLAYER_UPDATE, out -> out.writeBytes(update.toByteArray()));
	}

	public void sendNpcUpdate(Stream update) {
		send(NPC_UPDATE, out -> out.writeBytes(update.toByteArray()));
	}

	public void sendMapArea(Area area, int value) {
		throw new UnsupportedOperationException();
	}

	public void sendAccessMask(int widgetId, int childId, int child, int mask) {
		throw new UnsupportedOperationException();
	}

	public void sendScript(int scriptId, Object arg, int value) {
		throw new UnsupportedOperationException();
	}

	public void sendVar(int varId, int value) {
		send(VAR, out -> out.writeShort(varId).writeInt(value));
	}

	/**
	 * Sends one packet: the opcode, a short length, and the body the writer puts in.
	 */
	private void send(int opcode, Consumer<Stream> body) {
		final ServerSession session = player.getSession();
		synchronized (session.getOutput()) {
			final Stream out = session.getOutput();
			out.writeByte(opcode);
			final int start = out.startFrame();
			body.accept(out);
			out.endFrame(start);
			session.write();
		}
	}
}
