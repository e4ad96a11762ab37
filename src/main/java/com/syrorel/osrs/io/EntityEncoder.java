/*
 * Encodes, for one viewing player, the player and npc update packets that its client gets each
 * tick. Each packet holds a bit section written to packet, followed by the bytes of the mask
 * blocks collected in the static updatesStream. The mask classes write into that shared stream, so
 * updates must be encoded one at a time. For players it keeps, by index, the players the client
 * sees, the region hash the client has of every other player, and two skip bits. It sends local
 * players, then outside ones, each in two passes, with runs of unchanged entries folded into skip
 * counts. For npcs it walks the local list, then adds nearby npcs up to an end marker.
 */
package com.syrorel.osrs.io;

import com.syrorel.io.Stream;
import com.syrorel.osrs.model.Entity;
import com.syrorel.osrs.model.Graphic;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.Movement;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.npc.NMovement;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.player.Appearance;
import com.syrorel.osrs.model.player.Messaging;
import com.syrorel.osrs.model.player.PMovement;
import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.world.World;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public class EntityEncoder implements PScript {

	public EntityEncoder(Player player) {
		this.player = player;
		this.appearance = new Appearance(player);
	}

	@Override
	public void discard() {
		// What the client saw is forgotten; the next update starts over with the region bits.
		Arrays.fill(localPlayers, null);
		// When every flag is zero, each index falls in the first pass of each kind, and the second
		// passes write nothing.
		Arrays.fill(skipFlags, 0);
		localNpcs.clear();
		first = true;
	}

	public void sendRegionBits() {
		packet.writeBits(11, player.getIndex());
		// The tile before this tick's steps: the local pass that follows sends them.
		int x = player.getX();
		// The client is told the tile it last knew, so the local pass that follows can send this
		// tick's steps from there.
		int y = player.getY();
		// Each step taken is undone by subtracting its direction's deltas, so a walk and a run
		// take the player back two steps.
		for (int direction : new int[] { player.getMovement().getWalkDirection(), player.getMovement().getRunDirection() }) {
			if (direction != -1) {
				x -= Movement.DIRECTION_DELTA_X[direction];
				y -= Movement.DIRECTION_DELTA_Y[direction];
			}
		}
		// Packed as plane in bits 28 and up, x in bits 14 to 27 and y in bits 0 to 13, as the
		// 14-bit shifts show.
		packet.writeBits(30, player.getPlane() << 28 | x << 14 | y);
		// Every other index gets an 18-bit hash, 0 for an empty slot; these also seed
		// regionHashes, which the outside passes compare against later.
		for (int index = 1; index <= World.PLAYER_CAPACITY; index++) {
			if (index != player.getIndex()) {
				final Player other = player.getWorld().getPlayerByIndex(index);
				regionHashes[index] = other == null ? 0 : regionHash(other);
				packet.writeBits(18, regionHashes[index]);
			}
		}
	}

	public void sendPlayers() {
		// Fresh streams each update; updatesStream is static, so this replaces it for every
		// viewer.
		packet = new Stream();
		updatesStream = new Stream();
		packet.initBitAccess();
		// The viewer is put in its own local slot, so the local pass reports its own movement and
		// masks.
		if (first) {
			localPlayers[player.getIndex()] = player;
			sendRegionBits();
			first = false;
		}
		// Counts the players added over both outside passes, capped at MAX_CYCLE_ADD.
		added = 0;
		// The first pass of each kind handles entries with skip bit 0 clear, the ones not skipped
		// last tick; the second handles those that were.
		processLocalPlayers(true);
		processLocalPlayers(false);
		processOutsidePlayers(true);
		processOutsidePlayers(false);
		packet.finishBitAccess();
		// The mask blocks follow the bit section in the order their entries were written.
		packet.writeBytes(updatesStream.toByteArray());
		// Moves this tick's skip bit into bit 0 for the next tick and drops last tick's: 2 becomes
		// 1, 3 becomes 1, 1 becomes 0.
		for (int index = 1; index < skipFlags.length; index++) {
			skipFlags[index] >>= 1;
		}
		player.getActionSender().sendPlayerUpdate(packet);
	}

	public void sendNpcs() {
		packet = new Stream();
		updatesStream = new Stream();
		packet.initBitAccess();
		processLocalNpcs();
		processOutsideNpcs();
		packet.finishBitAccess();
		packet.writeBytes(updatesStream.toByteArray());
		player.getActionSender().sendNpcUpdate(packet);
	}

	public void processLocalPlayers(boolean firstPass) {
		int skip = 0;
		for (int index = 1; index < localPlayers.length; index++) {
			final Player other = localPlayers[index];
			// Empty slots are not local, and entries of the other pass are left to it.
			if (other == null || firstPass == ((skipFlags[index] & 1) != 0)) {
				continue;
			}
			// Entries already covered by a skip count write nothing, but are marked as skipped.
			if (skip > 0) {
				skip--;
				skipFlags[index] |= 2;
				continue;
			}
			// With local players at 4, 5 and 7 unchanged and 9 moving, index 4 writes one 0 bit
			// and a skip of 2; 5 and 7 are then passed over, and 9 is written in full.
			if (!localNeedsUpdate(other)) {
				packet.writeBits(1, 0);
				for (int next = index + 1; next < localPlayers.length; next++) {
					if (localPlayers[next] != null && firstPass != ((skipFlags[next] & 1) != 0)) {
						if (localNeedsUpdate(localPlayers[next])) {
							break;
						}
						skip++;
					}
				}
				skipPlayers(skip);
				// Marking the player makes it fall in the second pass next tick.
				skipFlags[index] |= 2;
				continue;
			}
			packet.writeBits(1, 1);
			if (needsRemove(other)) {
				// No masks and no movement: removed.
				packet.writeBits(1, 0).writeBits(2, 0);
				// The slot is freed, so this tick's outside passes already treat the index as
				// outside.
				localPlayers[index] = null;
				continue;
			}
			// added is false here, so appearance and movement type go only when their own flags
			// are set.
			final boolean masks = maskValue(other, false) != 0;
			packet.writeBits(1, masks ? 1 : 0);
			writeMovement(other);
			if (masks) {
				sendPlayerMasks(other, false);
			}
		}
	}

	public void processOutsidePlayers(boolean firstPass) {
		int skip = 0;
		for (int index = 1; index < localPlayers.length; index++) {
			// Only indices without a local player, split over the two passes in the same way as
			// the local ones.
			if (localPlayers[index] != null || firstPass == ((skipFlags[index] & 1) != 0)) {
				continue;
			}
			if (skip > 0) {
				skip--;
				skipFlags[index] |= 2;
				continue;
			}
			final Player other = player.getWorld().getPlayerByIndex(index);
			// At most MAX_CYCLE_ADD (16) players are added per tick over both passes; the others
			// are reached on later ticks.
			if (other != null && added < MAX_CYCLE_ADD && needsAdd(other)) {
				// Added: its tile, and its masks with the appearance.
				packet.writeBits(1, 1).writeBits(2, 0);
				packet.writeBits(2, other.getPlane()).writeBits(14, other.getX()).writeBits(14, other.getY());
				localPlayers[index] = other;
				// Records the hash sent with the add, so later changes are measured from it.
				regionHashes[index] = regionHash(other);
				added++;
				sendPlayerMasks(other, true);
				skipFlags[index] |= 2;
				continue;
			}
			// An empty slot counts as hash 0, so a player who left the world also shows as a hash
			// change.
			final int hash = other == null ? 0 : regionHash(other);
			if (hash != regionHashes[index]) {
				// Type 1 is a region update, coded by updateRegionHash.
				packet.writeBits(1, 1).writeBits(2, 1);
				updateRegionHash(regionHashes[index], hash);
				regionHashes[index] = hash;
				continue;
			}
			packet.writeBits(1, 0);
			// Counts the following outside entries that have no add and no hash change, in the
			// same way the local pass counts.
			for (int next = index + 1; next < localPlayers.length; next++) {
				if (localPlayers[next] == null && firstPass != ((skipFlags[next] & 1) != 0)) {
					final Player nextPlayer = player.getWorld().getPlayerByIndex(next);
					if (nextPlayer != null && added < MAX_CYCLE_ADD && needsAdd(nextPlayer)
							|| (nextPlayer == null ? 0 : regionHash(nextPlayer)) != regionHashes[next]) {
						break;
					}
					skip++;
				}
			}
			skipPlayers(skip);
			skipFlags[index] |= 2;
		}
	}

	/**
	 * A 2-bit size, then 0, 5, 8 or 11 bits: 0 alone; 20 as 1 then 20 in 5 bits; 200 as 2 then 200
	 * in 8 bits; 300 as 3 then 300 in 11 bits.
	 */
	public void skipPlayers(int skip) {
		if (skip == 0) {
			packet.writeBits(2, 0);
		} else if (skip < 32) {
			packet.writeBits(2, 1).writeBits(5, skip);
		} else if (skip < 256) {
			packet.writeBits(2, 2).writeBits(8, skip);
		} else {
			packet.writeBits(2, 3).writeBits(11, skip);
		}
	}

	/**
	 * Bits 0 to 15 hold the x and y regions; if these match, only the plane changed, so a 0 bit
	 * and the 2-bit plane from bits 16 and up are sent, and otherwise a 1 bit and the full 18-bit
	 * hash.
	 */
	public void updateRegionHash(int oldHash, int newHash) {
		if ((oldHash & 0xffff) == (newHash & 0xffff)) {
			packet.writeBits(1, 0).writeBits(2, newHash >> 16);
		} else {
			packet.writeBits(1, 1).writeBits(18, newHash);
		}
	}

	public void sendPlayerMasks(Player player, boolean needAppearance) {
		final int mask = maskValue(player, needAppearance);
		// The short mask comes first, then each set mask's block in playerMasks order, so that
		// list's order fixes the byte layout.
		updatesStream.writeShort(mask);
		for (PlayerMask playerMask : playerMasks) {
			if ((mask & playerMask.getValue()) != 0) {
				playerMask.send(this.player, player, needAppearance);
			}
		}
	}

	public boolean needsAdd(Player player) {
		// The viewer is never added as an outside player.
		return player != this.player && player.isVisible() && withinDistance(player);
	}

	public boolean needsRemove(Player player) {
		// A slot that now holds a different player, or none, means the player the client saw has
		// left the world.
		return player != this.player && (this.player.getWorld().getPlayerByIndex(player.getIndex()) != player
				|| !player.isVisible() || !withinDistance(player));
	}

	public void processLocalNpcs() {
		// The 8-bit count of the npcs the client had before this tick's removals;
		// processOutsideNpcs stops at MAX_LOCAL_NPCS (255), so the count fits.
		packet.writeBits(8, localNpcs.size());
		for (Iterator<Npc> it = localNpcs.iterator(); it.hasNext();) {
			final Npc npc = it.next();
			if (needsRemove(npc)) {
				// A 1 bit and type 3 remove the npc, which is then dropped from the list.
				packet.writeBits(1, 1).writeBits(2, 3);
				it.remove();
				continue;
			}
			final NMovement movement = npc.getMovement();
			final boolean masks = npcMaskValue(npc, false) != 0;
			// Type 0 has no mask bit of its own because it is written only when masks are set.
			if (movement.getWalkDirection() == -1 && !masks) {
				packet.writeBits(1, 0);
				continue;
			}
			packet.writeBits(1, 1);
			if (movement.getWalkDirection() == -1) {
				packet.writeBits(2, 0);
			} else if (movement.getRunDirection() == -1) {
				packet.writeBits(2, 1).writeBits(3, movement.getWalkDirection()).writeBits(1, masks ? 1 : 0);
			} else {
				packet.writeBits(2, 2).writeBits(3, movement.getWalkDirection()).writeBits(3, movement.getRunDirection())
						.writeBits(1, masks ? 1 : 0);
			}
			if (masks) {
				sendNpcMasks(npc, false);
			}
		}
	}

	public void processOutsideNpcs() {
		int addedNpcs = 0;
		for (Npc npc : player.getWorld().getNPCs()) {
			// Stops at 255 local npcs or 16 adds this tick; npcs that are not reached are added on
			// later ticks.
			if (localNpcs.size() == MAX_LOCAL_NPCS || addedNpcs == MAX_CYCLE_ADD) {
				break;
			}
			if (localNpcs.contains(npc) || !needsAdd(npc)) {
				continue;
			}
			final boolean masks = npcMaskValue(npc, true) != 0;
			// Each add: 15-bit index, 2-bit plane, 14-bit x and y, 16-bit id, 3-bit direction and
			// a mask bit.
			packet.writeBits(15, npc.getIndex()).writeBits(2, npc.getPlane()).writeBits(14, npc.getX()).writeBits(14, npc.getY())
					.writeBits(16, npc.getId()).writeBits(3, npc.getDirection()).writeBits(1, masks ? 1 : 0);
			localNpcs.add(npc);
			addedNpcs++;
			if (masks) {
				sendNpcMasks(npc, true);
			}
		}
		// The end marker takes the place of a next index, in the same 15 bits.
		packet.writeBits(15, NPC_LIST_END);
	}

	public void sendNpcMasks(Npc npc, boolean needAppearance) {
		final int mask = npcMaskValue(npc, needAppearance);
		// Npc masks are sent as one byte; the values set go up to 0x40.
		updatesStream.writeByte(mask);
		for (NpcMask npcMask : npcMasks) {
			if ((mask & npcMask.getValue()) != 0) {
				npcMask.send(player, npc, needAppearance);
			}
		}
	}

	public boolean needsAdd(Npc npc) {
		return npc.isVisible() && withinDistance(npc);
	}

	public boolean needsRemove(Npc npc) {
		// A teleported npc is removed, and processOutsideNpcs may add it back in the same update
		// at its new tile if it is still in view.
		return player.getWorld().getNPCByIndex(npc.getIndex()) != npc || !npc.isVisible() || !withinDistance(npc)
				|| npc.getMovement().isTeleported();
	}

	public Appearance getAppearance() {
		return appearance;
	}

	public static void initNpcMasks() {
		// This order sets the order of the npc mask blocks in updatesStream.
		npcMasks = new ArrayDeque<>(List.of(new NpcAnimationMask(), new NpcGraphicMask(), new NpcFaceEntityMask(),
				new NpcFaceTileMask(), new NpcForceMessageMask(), new NpcHitsMask(), new NpcTransformationMask()));
	}

	/**
	 * The hits block: byte count, each hit's byte mark and short damage, then short hitpoints and
	 * short max hitpoints.
	 */
	static void writeHits(Entity entity) {
		// The hit count is written as a single byte.
		updatesStream.writeByte(entity.getHits().size());
		for (Hit hit : entity.getHits()) {
			updatesStream.writeByte(hit.getHitMark()).writeShort(hit.getDamage());
		}
		updatesStream.writeShort(entity.getHitpoints()).writeShort(entity.getMaxHitpoints());
	}

	public static void initPlayerMasks() {
		// This order sets the order of the player mask blocks after each short mask.
		playerMasks = new ArrayDeque<>(List.of(new PlayerAppearanceMask(), new PlayerAnimationMask(), new PlayerGraphicMask(),
				new PlayerFaceEntityMask(), new PlayerFaceTileMask(), new PlayerForceMessageMask(), new PlayerMovementTypeMask(),
				new PlayerTemporaryMovementTypeMask(), new PlayerChatMask(), new PlayerHitsMask(), new PlayerForceMovementMask()));
	}

	/**
	 * Shared by every encoder and by the mask classes; sendPlayers and sendNpcs replace it when
	 * they start.
	 */
	public static Stream updatesStream;

	/**
	 * How far away, in tiles, another entity is seen; the most npcs a player sees; the index that
	 * ends the npcs added.
	 */
	private static final int VIEW_DISTANCE = 15, MAX_LOCAL_NPCS = 255, NPC_LIST_END = 32767;

	private final Player player;
	private final Appearance appearance;
	/**
	 * The players this player sees, by index; itself first of all.
	 */
	private final Player[] localPlayers = new Player[World.PLAYER_CAPACITY + 1];
	/**
	 * By index: bit 0 set for the players skipped last tick, bit 1 for those skipped this tick.
	 */
	private final int[] skipFlags = new int[World.PLAYER_CAPACITY + 1];
	/**
	 * By index: the region hash (plane, x / 64, y / 64) this player's client has of each player.
	 */
	private final int[] regionHashes = new int[World.PLAYER_CAPACITY + 1];
	/**
	 * The npcs the client sees, in the order they were added, which is also the order
	 * processLocalNpcs writes them.
	 */
	private final List<Npc> localNpcs = new ArrayList<>();
	/**
	 * The packet being written.
	 */
	private Stream packet;
	/**
	 * True until the first sendPlayers, and again after discard.
	 */
	private boolean first = true;
	private int added;

	public boolean withinDistance(Tile other) {
		// A square 31 tiles wide around the viewer on the same plane: dx and dy each from -15 to
		// 15.
		return other.getPlane() == player.getPlane() && Math.abs(other.getX() - player.getX()) <= VIEW_DISTANCE
				&& Math.abs(other.getY() - player.getY()) <= VIEW_DISTANCE;
	}

	/**
	 * Plane 1, x 3200, y 3456 gives 1 << 16 | 50 << 8 | 54, which is 65536 + 12800 + 54 = 78390.
	 */
	private static int regionHash(Player player) {
		return player.getPlane() << 16 | (player.getX() >> 6) << 8 | player.getY() >> 6;
	}

	/**
	 * If a local player is removed, moved or has a mask ready this tick.
	 */
	private boolean localNeedsUpdate(Player other) {
		// Each check matches something the local pass would write: a removal, a step, a teleport
		// or a mask.
		return needsRemove(other) || other.getMovement().getWalkDirection() != -1 || other.getMovement().isTeleported()
				|| maskValue(other, false) != 0;
	}

	/**
	 * Writes a local player's movement: 2 bits of type, 0 none, 1 walk (3 bits direction), 2 run
	 * (two directions), 3 teleport (2 bits plane, 14 bits x and y).
	 */
	private void writeMovement(Player other) {
		final PMovement movement = other.getMovement();
		if (movement.isTeleported()) {
			packet.writeBits(2, 3).writeBits(2, other.getPlane()).writeBits(14, other.getX()).writeBits(14, other.getY());
		} else if (movement.getWalkDirection() == -1) {
			packet.writeBits(2, 0);
		} else if (movement.getRunDirection() == -1) {
			packet.writeBits(2, 1).writeBits(3, movement.getWalkDirection());
		} else {
			packet.writeBits(2, 2).writeBits(3, movement.getWalkDirection()).writeBits(3, movement.getRunDirection());
		}
	}

	private int maskValue(Player other, boolean added) {
		int mask = 0;
		for (PlayerMask playerMask : playerMasks) {
			// When added is true, the appearance and movement-type masks are ready whether or not
			// their flags are set.
			if (playerMask.isReady(player, other, added)) {
				mask |= playerMask.getValue();
			}
		}
		return mask;
	}

	private int npcMaskValue(Npc npc, boolean added) {
		int mask = 0;
		for (NpcMask npcMask : npcMasks) {
			if (npcMask.isReady(player, npc, added)) {
				mask |= npcMask.getValue();
			}
		}
		return mask;
	}
	/**
	 * Null until initPlayerMasks runs; maskValue and sendPlayerMasks both iterate it in this
	 * order.
	 */
	public static Deque<PlayerMask> playerMasks;
	public static Deque<NpcMask> npcMasks;
	public static final int MAX_CYCLE_ADD = 16;

	/**
	 * isReady decides whether the bit is set, getValue is that bit in the short mask, and send
	 * writes the block into updatesStream.
	 */
	public static interface PlayerMask {

		boolean isReady(Player player, Player otherPlayer, boolean added);

		int getValue();

		void send(Player player, Player otherPlayer, boolean added);

	}

	public static interface NpcMask {

		boolean isReady(Player player, Npc npc, boolean added);

		int getValue();

		void send(Player player, Npc npc, boolean added);

	}

	/**
	 * Appearance: forced when the player is added.
	 */
	private static final class PlayerAppearanceMask implements PlayerMask {

		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return added || otherPlayer.getEncoder().getAppearance().getUpdate();
		}

		@Override
		public int getValue() {
			return 0x1;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			final byte[] appearance = otherPlayer.getEncoder().getAppearance().getStream().toByteArray();
			// A length byte comes before the appearance bytes, which are built by the other
			// player's own encoder.
			EntityEncoder.updatesStream.writeByte(appearance.length).writeBytes(appearance);
		}
	}

	/**
	 * Animation.
	 */
	private static final class PlayerAnimationMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return otherPlayer.getAnimation() != null;
		}

		@Override
		public int getValue() {
			return 0x2;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			// The first element is written as a short and the second as a byte.
			EntityEncoder.updatesStream.writeShort(otherPlayer.getAnimation()[0]).writeByte(otherPlayer.getAnimation()[1]);
		}
	}

	/**
	 * Graphic.
	 */
	private static final class PlayerGraphicMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return otherPlayer.getGraphic() != null;
		}

		@Override
		public int getValue() {
			return 0x4;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			final Graphic graphic = otherPlayer.getGraphic();
			EntityEncoder.updatesStream.writeShort(graphic.getId()).writeShort(graphic.getHeight()).writeShort(graphic.getDelay());
		}
	}

	/**
	 * Face entity.
	 */
	private static final class PlayerFaceEntityMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return otherPlayer.getFaceEntityUpdate();
		}

		@Override
		public int getValue() {
			return 0x8;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			EntityEncoder.updatesStream.writeShort(otherPlayer.getFaceEntityId());
		}
	}

	/**
	 * Face tile.
	 */
	private static final class PlayerFaceTileMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return otherPlayer.getFaceTile() != null;
		}

		@Override
		public int getValue() {
			return 0x10;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			EntityEncoder.updatesStream.writeShort(otherPlayer.getFaceTile().getX()).writeShort(otherPlayer.getFaceTile().getY());
		}
	}

	/**
	 * Forced text.
	 */
	private static final class PlayerForceMessageMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return otherPlayer.getForceMessage() != null;
		}

		@Override
		public int getValue() {
			return 0x20;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			EntityEncoder.updatesStream.writeString(otherPlayer.getForceMessage());
		}
	}

	/**
	 * Movement type, walk (1) or run (2): forced when the player is added.
	 */
	private static final class PlayerMovementTypeMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return added || otherPlayer.getMovement().getMovementTypeUpdate();
		}

		@Override
		public int getValue() {
			return 0x40;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			EntityEncoder.updatesStream.writeByte(otherPlayer.getMovement().isRunning() ? PMovement.RUN_MOVEMENT_TYPE : PMovement.WALK_MOVEMENT_TYPE);
		}
	}

	/**
	 * Temporary movement type, for this tick only.
	 */
	private static final class PlayerTemporaryMovementTypeMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			// A value of 0 means no temporary type this tick.
			return otherPlayer.getMovement().getTemporaryMovementType() != 0;
		}

		@Override
		public int getValue() {
			return 0x80;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			EntityEncoder.updatesStream.writeByte(otherPlayer.getMovement().getTemporaryMovementType());
		}
	}

	/**
	 * Chat: shown to the player itself, and to others by their public chat status, unless they ignore
	 * the speaker.
	 */
	private static final class PlayerChatMask implements PlayerMask {
		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			final boolean talking = otherPlayer.getWidgetManager().getMessaging().getUpdate();
			// A silent speaker is never shown, and a speaker always sees its own chat.
			if (!talking || player == otherPlayer) {
				return talking;
			}
			final Messaging viewer = player.getWidgetManager().getMessaging();
			final int status = viewer.getPublicChatStatus();
			// && binds tighter than ||, so the friend check applies only to the friends status; an
			// ignored speaker is hidden under every status.
			return !viewer.containsIgnore(otherPlayer.getUsername()) && (status == Messaging.PUBLIC_CHAT_ALL
					|| status == Messaging.PUBLIC_CHAT_AUTO || status == Messaging.PUBLIC_CHAT_FRIENDS && viewer.getFriend(otherPlayer.getUsername()) != null);
		}

		@Override
		public int getValue() {
			return 0x100;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			final Messaging messaging = otherPlayer.getWidgetManager().getMessaging();
			// An effects byte, an icon byte, then the text.
			EntityEncoder.updatesStream.writeByte(messaging.getEffects()).writeByte(messaging.getIcon(false)).writeString(messaging.getMessage());
		}
	}

	/**
	 * Hits.
	 */
	private static final class PlayerHitsMask implements PlayerMask {

		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return !otherPlayer.getHits().isEmpty();
		}

		@Override
		public int getValue() {
			return 0x200;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			EntityEncoder.writeHits(otherPlayer);
		}
	}

	/**
	 * Forced movement.
	 */
	private static final class PlayerForceMovementMask implements PlayerMask {

		@Override
		public boolean isReady(Player player, Player otherPlayer, boolean added) {
			return otherPlayer.getForceMovement() != null;
		}

		@Override
		public int getValue() {
			return 0x400;
		}

		@Override
		public void send(Player player, Player otherPlayer, boolean added) {
			throw new RuntimeException("Stub!");
		}
	}

	/**
	 * Animation.
	 */
	private static final class NpcAnimationMask implements NpcMask {
		@Override
		public boolean isReady(Player player, Npc otherNpc, boolean added) {
			return otherNpc.getAnimation() != null;
		}

		@Override
		public int getValue() {
			return 0x1;
		}

		@Override
		public void send(Player player, Npc otherNpc, boolean added) {
			// Like the player animation: the first element as a short, the second as a byte.
			EntityEncoder.updatesStream.writeShort(otherNpc.getAnimation()[0]).writeByte(otherNpc.getAnimation()[1]);
		}
	}

	/**
	 * Graphic.
	 */
	private static final class NpcGraphicMask implements NpcMask {
		@Override
		public boolean isReady(Player player, Npc otherNpc, boolean added) {
			return otherNpc.getGraphic() != null;
		}

		@Override
		public int getValue() {
			return 0x2;
		}

		@Override
		public void send(Player player, Npc otherNpc, boolean added) {
			final Graphic graphic = otherNpc.getGraphic();
			EntityEncoder.updatesStream.writeShort(graphic.getId()).writeShort(graphic.getHeight()).writeShort(graphic.getDelay());
		}
	}

	/**
	 * Face entity.
	 */
	private static final class NpcFaceEntityMask implements NpcMask {
		@Override
		public boolean isReady(Player player, Npc otherNpc, boolean added) {
			return otherNpc.getFaceEntityUpdate();
		}

		@Override
		public int getValue() {
			return 0x4;
		}

		@Override
		public void send(Player player, Npc otherNpc, boolean added) {
			EntityEncoder.updatesStream.writeShort(otherNpc.getFaceEntityId());
		}
	}

	/**
	 * Face tile.
	 */
	private static final class NpcFaceTileMask implements NpcMask {
		@Override
		public boolean isReady(Player player, Npc otherNpc, boolean added) {
			return otherNpc.getFaceTile() != null;
		}

		@Override
		public int getValue() {
			return 0x8;
		}

		@Override
		public void send(Player player, Npc otherNpc, boolean added) {
			EntityEncoder.updatesStream.writeShort(otherNpc.getFaceTile().getX()).writeShort(otherNpc.getFaceTile().getY());
		}
	}

	/**
	 * Forced text.
	 */
	private static final class NpcForceMessageMask implements NpcMask {
		@Override
		public boolean isReady(Player player, Npc otherNpc, boolean added) {
			return otherNpc.getForceMessage() != null;
		}

		@Override
		public int getValue() {
			return 0x10;
		}

		@Override
		public void send(Player player, Npc otherNpc, boolean added) {
			EntityEncoder.updatesStream.writeString(otherNpc.getForceMessage());
		}
	}

	/**
	 * Hits.
	 */
	private static final class NpcHitsMask implements NpcMask {
		@Override
		public boolean isReady(Player player, Npc otherNpc, boolean added) {
			return !otherNpc.getHits().isEmpty();
		}

		@Override
		public int getValue() {
			return 0x20;
		}

		@Override
		public void send(Player player, Npc otherNpc, boolean added) {
			EntityEncoder.writeHits(otherNpc);
		}
	}

	/**
	 * Transformation.
	 */
	private static final class NpcTransformationMask implements NpcMask {
		@Override
		public boolean isReady(Player player, Npc otherNpc, boolean added) {
			return otherNpc.getTransformationUpdate();
		}

		@Override
		public int getValue() {
			return 0x40;
		}

		@Override
		public void send(Player player, Npc otherNpc, boolean added) {
			throw new RuntimeException("Stub!");
		}
	}
}
