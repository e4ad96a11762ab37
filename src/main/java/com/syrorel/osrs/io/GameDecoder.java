package com.syrorel.osrs.io;

import com.syrorel.osrs.model.player.Player;

/**
 * Both methods are static, so the public constructor is never needed to call them.
 */
public class GameDecoder {

	public GameDecoder() {
		throw new RuntimeException("Stub!");
	}

	public static void tick(Player player) {
		throw new RuntimeException("Stub!");
	}

	public static void printStats() {
		throw new RuntimeException("Stub!");
	}

}
