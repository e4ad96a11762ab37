package com.syrorel.osrs.io;

import com.syrorel.io.Stream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.PMovement;
import com.syrorel.osrs.model.player.Player;

/**
 * Both methods are static, so the public constructor is never needed to call them.
 */
public class GameDecoder {

	/**
	 * The opcodes of the packets read.
	 */
	public static final int WALK = 1, RUN = 2, BUTTON = 3, CLOSE = 4, AMOUNT = 5, NPC_OPTION = 6;

	private static int packets;
	private static int unknownPackets;

	/**
	 * Byte 1 if run is held, short x and y of the destination, byte count of the steps between,
	 * then each step's short x and y. A locked player does not walk.
	 */
	private static void walk(Player player, Stream packet) {
		final boolean run = packet.readUnsignedByte() == 1;
		final int x = packet.readUnsignedShort();
		final int y = packet.readUnsignedShort();
		if (player.isLocked()) {
			return;
		}
		player.getWidgetManager().removeInteractiveWidgets();
		final PMovement movement = player.getMovement();
		movement.clear();
		for (int steps = packet.readUnsignedByte(); steps > 0; steps--) {
			movement.addStep(packet.readUnsignedShort(), packet.readUnsignedShort());
		}
		movement.addStep(x, y);
		movement.setForceRunning(run ? Boolean.TRUE : null);
	}

	/**
	 * Short npc index, byte option: 1 for the first of the npc's options. Talk-to opens the
	 * dialogue named after the npc, where there is one.
	 */
	private static void npcOption(Player player, Stream packet) {
		final Npc npc = Main.getWorld().getNPCByIndex(packet.readUnsignedShort());
		final int option = packet.readUnsignedByte();
		if (npc == null || option < 1 || option > npc.getDef().getOptions().length) {
			return;
		}
		if (npc.getDef().getOptions()[option - 1].equals("Talk-to")) {
			Dialogue.open(player, npc.getDef().getLCName(), 0);
		}
	}

	public GameDecoder() {
		throw new RuntimeException("Stub!");
	}

	public static void tick(Player player) {
		final Stream input = player.getSession().getInput();
		synchronized (input) {
			while (input.remaining() >= 3) {
				input.mark();
				final int opcode = input.readUnsignedByte();
				final int size = input.readUnsignedShort();
				if (input.remaining() < size) {
					input.reset();
					break;
				}
				final Stream packet = new Stream(input.readBytes(size));
				packets++;
				switch (opcode) {
				case WALK:
					walk(player, packet);
					break;
				case RUN:
					player.getMovement().setRunning(packet.readUnsignedByte() == 1);
					break;
				case BUTTON:
					player.getWidgetManager().handleButton(packet.readUnsignedShort(), packet.readUnsignedShort(), packet.readUnsignedByte());
					break;
				case CLOSE:
					// The client closed them: no close packet goes back.
					player.getWidgetManager().removeInteractiveWidgets(false);
					break;
				case AMOUNT:
					player.enterAmount(packet.readInt());
					break;
				case NPC_OPTION:
					npcOption(player, packet);
					break;
				default:
					// Skipped by its size.
					unknownPackets++;
				}
			}
			input.compact();
		}
	}

	public static void printStats() {
		System.out.println("GameDecoder: " + packets + " packets read, " + unknownPackets + " of an unknown opcode");
	}

}
