package com.syrorel.osrs.io;

import com.syrorel.io.Stream;
import com.syrorel.osrs.model.player.PMovement;
import com.syrorel.osrs.model.player.Player;

/**
 * Both methods are static, so the public constructor is never needed to call them.
 */
public class GameDecoder {

	/**
	 * The opcodes of the packets read.
	 */
	public static final int WALK = 1, RUN = 2;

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
		final PMovement movement = player.getMovement();
		movement.clear();
		for (int steps = packet.readUnsignedByte(); steps > 0; steps--) {
			movement.addStep(packet.readUnsignedShort(), packet.readUnsignedShort());
		}
		movement.addStep(x, y);
		movement.setForceRunning(run ? Boolean.TRUE : null);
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
