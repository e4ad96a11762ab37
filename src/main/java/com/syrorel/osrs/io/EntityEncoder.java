package com.syrorel.osrs.io;

import com.syrorel.io.Stream;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Appearance;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

import java.util.Deque;

/**
 * Implements PScript; discard overrides that interface's method.
 */
public class EntityEncoder implements PScript {

	public EntityEncoder(Player player) {
		throw new RuntimeException("Stub!");
	}

	@Override
	public void discard() {
		throw new RuntimeException("Stub!");
	}

	public void sendRegionBits() {
		throw new RuntimeException("Stub!");
	}

	public void sendPlayers() {
		throw new RuntimeException("Stub!");
	}

	public void sendNpcs() {
		throw new RuntimeException("Stub!");
	}

	public void processLocalPlayers(boolean one) {
		throw new RuntimeException("Stub!");
	}

	public void processOutsidePlayers(boolean one) {
		throw new RuntimeException("Stub!");
	}

	public void skipPlayers(int skip) {
		throw new RuntimeException("Stub!");
	}

	public void updateRegionHash(int hashOne, int hashTwo) {
		throw new RuntimeException("Stub!");
	}

	public void sendPlayerMasks(Player player, boolean needappearance) {
		throw new RuntimeException("Stub!");
	}

	/**
	 * needsAdd and needsRemove are overloaded on Player and Npc; Java picks the overload from the
	 * argument's compile-time type.
	 */
	public boolean needsAdd(Player player) {
		throw new RuntimeException("Stub!");
	}

	public boolean needsRemove(Player player) {
		throw new RuntimeException("Stub!");
	}

	public void processlocalNpcs() {
		throw new RuntimeException("Stub!");
	}

	public void processOutsideNpcs() {
		throw new RuntimeException("Stub!");
	}

	public void sendNpcMasks(Npc npc, boolean needAppearance) {
		throw new RuntimeException("Stub!");
	}

	public boolean needsAdd(Npc npc) {
		throw new RuntimeException("Stub!");
	}

	public boolean needsRemove(Npc npc) {
		throw new RuntimeException("Stub!");
	}

	public Appearance getAppearance() {
		throw new RuntimeException("Stub!");
	}

	public static void initNpcMasks() {
		throw new RuntimeException("Stub!");
	}

	public static void initPlayerMasks() {
		throw new RuntimeException("Stub!");
	}

	/**
	 * These static fields are shared by every encoder instance and are not final, so any code may
	 * reassign them.
	 */
	public static Stream updatesStream;
	public static Deque<PlayerMask> playerMasks;
	public static Deque<NpcMask> npcMasks;
	/**
	 * A compile-time constant, so its value is inlined into callers; changing it means recompiling
	 * them.
	 */
	public static final int MAX_CYCLE_ADD = 16;

	/**
	 * The third parameter is named differently in each implementation, but Java matches parameters
	 * by position.
	 */
	public static interface PlayerMask {

		boolean isReady(Player player, Player otherPlayer, boolean localPlayer);

		int getValue();

		void send(Player player, Player otherPlayer, boolean local);

	}

	public static interface NpcMask {

		boolean isReady(Player player, Npc npc, boolean local);

		int getValue();

		void send(Player player, Npc npc, boolean local);

	}
}
