package com.syrorel.osrs.io;

import com.syrorel.io.Stream;
import com.syrorel.osrs.Main;
import com.syrorel.osrs.model.dialogue.Dialogue;
import com.syrorel.osrs.model.npc.Npc;
import com.syrorel.osrs.model.Hit;
import com.syrorel.osrs.model.map.MapObject;
import com.syrorel.osrs.model.player.Cooking;
import com.syrorel.osrs.model.player.Inventory;
import com.syrorel.osrs.model.player.Messaging;
import com.syrorel.osrs.model.player.Mining;
import com.syrorel.osrs.model.player.PMovement;
import com.syrorel.osrs.model.player.Player;
import com.syrorel.osrs.model.player.SlayerMaster;
import com.syrorel.osrs.model.player.Smithing;
import com.syrorel.osrs.model.player.Trade;
import com.syrorel.osrs.model.player.combat.WarriorsGuild;

import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * Both methods are static, so the public constructor is never needed to call them.
 */
public class GameDecoder {

	/**
	 * The opcodes of the packets read.
	 */
	public static final int WALK = 1, RUN = 2, BUTTON = 3, CLOSE = 4, AMOUNT = 5, NPC_OPTION = 6, ITEM_OPTION = 7,
			PICKUP = 8, PLAYER_OPTION = 9, CHAT = 10, PRIVATE_MESSAGE = 11, SOCIAL = 12, CHAT_STATUS = 13, OBJECT_OPTION = 14,
			SPELL_ON_NPC = 15, ITEM_ON_OBJECT = 16;
	/**
	 * What a social packet does with its name: add or remove a friend or an ignore, join the clan
	 * chat the name owns, leave it, kick the name from it, or give the friend a clan rank.
	 */
	public static final int ADD_FRIEND = 1, REMOVE_FRIEND = 2, ADD_IGNORE = 3, REMOVE_IGNORE = 4, JOIN_CLAN = 5,
			LEAVE_CLAN = 6, KICK_CLAN_USER = 7, CLAN_RANK = 8;
	/**
	 * The player options: trade, attack.
	 */
	public static final int TRADE_OPTION = 1, ATTACK_OPTION = 2, CHALLENGE_OPTION = 3;

	private static int packets;
	private static int unknownPackets;

	/**
	 * Byte 1 if run is held, short x and y of the destination, byte count of the steps between,
	 * then each step's short x and y. A locked player, or one whose controller forbids it, does not
	 * walk; a walk ends the player's attack.
	 */
	private static void walk(Player player, Stream packet) {
		final boolean run = packet.readUnsignedByte() == 1;
		final int x = packet.readUnsignedShort();
		final int y = packet.readUnsignedShort();
		if (player.isLocked() || !player.getController().movementHook(x, y, 0, run ? 1 : 0)) {
			return;
		}
		player.getWidgetManager().removeInteractiveWidgets();
		player.getCombat().clear(false);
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
	 * dialogue named after the npc, where there is one; Bank opens the bank, Loadouts the loadout
	 * screen; Assignment has a slayer master give a task; Attack has the player fight it, if it can
	 * be attacked.
	 */
	private static void npcOption(Player player, Stream packet) {
		final Npc npc = Main.getWorld().getNPCByIndex(packet.readUnsignedShort());
		final int option = packet.readUnsignedByte();
		if (npc == null || option < 1 || option > npc.getDef().getOptions().length) {
			return;
		}
		final String name = npc.getDef().getOptions()[option - 1];
		if (name.equals("Talk-to")) {
			Dialogue.open(player, npc.getDef().getLCName(), 0);
		} else if (name.equals("Bank")) {
			player.getWidgetManager().getBank().open();
		} else if (name.equals("Loadouts")) {
			player.getWidgetManager().getLoadout().openSelection();
		} else if (name.equals("Assignment")) {
			SlayerMaster.setAssignment(player, npc.getDef().getName());
		} else if (name.equals("Attack") && player.getCombat().canAttackNPC(npc, true, null)) {
			player.getCombat().setFollowing(npc);
		}
	}

	/**
	 * Byte op, string name, byte value (the rank).
	 */
	private static void social(Player player, Stream packet) {
		final Messaging messaging = player.getWidgetManager().getMessaging();
		final int op = packet.readUnsignedByte();
		final String name = packet.readString();
		final int value = packet.readUnsignedByte();
		if (op == ADD_FRIEND) {
			messaging.addFriend(name);
		} else if (op == REMOVE_FRIEND) {
			messaging.removeFriend(name);
		} else if (op == ADD_IGNORE) {
			messaging.addIgnore(name);
		} else if (op == REMOVE_IGNORE) {
			messaging.removeIgnore(name);
		} else if (op == JOIN_CLAN) {
			messaging.joinClan(name);
		} else if (op == LEAVE_CLAN) {
			messaging.leaveClan();
		} else if (op == KICK_CLAN_USER) {
			messaging.kickClanUser(name);
		} else if (op == CLAN_RANK) {
			messaging.setFriendClanRank(name, value);
		}
	}

	/**
	 * Short inventory slot, short item id, short object id, short x, short y, with the object next
	 * to the player: raw food on a fire or range cooks all of it; a bar on an anvil opens the anvil
	 * screen; a piece of a set of armour on the warriors' guild's animator animates the set.
	 */
	private static void itemOnObject(Player player, Stream packet) {
		final int slot = packet.readUnsignedShort();
		final int itemId = packet.readUnsignedShort();
		final MapObject object = player.getController().getMapObject(packet.readUnsignedShort(), packet.readUnsignedShort(),
				packet.readUnsignedShort(), player.getPlane());
		final Inventory inventory = player.getWidgetManager().getInventory();
		if (object == null || inventory.getId(slot) != itemId || !player.isNextTo(object)) {
			return;
		}
		if (Cooking.canCook(itemId)) {
			Cooking.start(player, itemId, inventory.getCount(itemId), object);
		} else if (Smithing.ANVIL_IDS.contains(object.getId())) {
			Smithing.openSmith(player, itemId);
		} else if (object.getId() == WarriorsGuild.ANIMATOR_ID) {
			IntStream.range(0, WarriorsGuild.ARMOUR_SETS.length).filter(tier -> Arrays.stream(WarriorsGuild.ARMOUR_SETS[tier])
					.anyMatch(id -> id == itemId)).findFirst().ifPresent(tier -> player.getCombat().getWarriorsGuild().spawnArmour(object, tier));
		}
	}

	/**
	 * Short npc index, short the spell's child on the spell book: the player casts it on the npc
	 * once, from within the spell's range.
	 */
	private static void spellOnNpc(Player player, Stream packet) {
		final Npc npc = Main.getWorld().getNPCByIndex(packet.readUnsignedShort());
		final int spell = packet.readUnsignedShort();
		if (npc != null && player.getCombat().canAttackNPC(npc, true, Hit.Type.MAGIC)) {
			player.getSkills().getMagic().setSingleSpellId(spell);
			player.getCombat().setFollowing(npc);
		}
	}

	/**
	 * Short object id, short x, short y, byte option, on an object next to the player: the player's
	 * controller takes it first, as an entrance or exit; else a furnace opens the smelting screen,
	 * or a rock is mined.
	 */
	private static void objectOption(Player player, Stream packet) {
		final int id = packet.readUnsignedShort();
		final int x = packet.readUnsignedShort();
		final int y = packet.readUnsignedShort();
		final int option = packet.readUnsignedByte();
		final MapObject object = player.getController().getMapObject(id, x, y, player.getPlane());
		if (object == null || !player.isNextTo(object) || player.getController().mapObjectOptionHook(option, object)) {
			return;
		}
		if (Smithing.FURNACE_IDS.contains(object.getId())) {
			Smithing.openSmelt(player);
		} else {
			Mining.start(player, object);
		}
	}

	/**
	 * Short x, short y, short item id: picks up an item from the tile the player stands on.
	 */
	private static void pickup(Player player, Stream packet) {
		final int x = packet.readUnsignedShort();
		final int y = packet.readUnsignedShort();
		final int id = packet.readUnsignedShort();
		if (player.getX() == x && player.getY() == y) {
			Main.getWorld().pickupMapItem(player, id, x, y);
		}
	}

	/**
	 * Short player index, byte option. Attack fights the other player where the player's controller
	 * allows it. A trade, or a duel, starts when the other player asked for it first; otherwise the
	 * other player is told of the request.
	 */
	private static void playerOption(Player player, Stream packet) {
		final Player other = Main.getWorld().getPlayerByIndex(packet.readUnsignedShort());
		final int option = packet.readUnsignedByte();
		if (other == null || other == player) {
			return;
		}
		if (option == ATTACK_OPTION && player.getCombat().canAttackPlayer(other, true, null)) {
			player.getCombat().setFollowing(other);
		}
		if (option == CHALLENGE_OPTION && player.getDuel().isStateNone()) {
			player.getDuel().setOpponent(other);
			if (other.getDuel().getOpponent() == player && other.getDuel().isStateNone()) {
				player.getDuel().sendOptions();
				other.getDuel().sendOptions();
			} else {
				player.getActionSender().sendMessage("Sending duel request...");
				other.getActionSender().sendMessage(player.getUsername() + " wishes to duel with you.");
			}
		}
		if (option != TRADE_OPTION || player.getWidgetManager().getTrade().getStatus() != Trade.STATUS_NONE) {
			return;
		}
		final Trade otherTrade = other.getWidgetManager().getTrade();
		player.getWidgetManager().getTrade().setTrading(other);
		if (otherTrade.getTrading() == player && otherTrade.getStatus() == Trade.STATUS_NONE) {
			player.getWidgetManager().getTrade().open1();
			otherTrade.open1();
		} else {
			player.getActionSender().sendMessage("Sending trade offer...");
			other.getActionSender().sendMessage(player.getUsername() + " wishes to trade with you.");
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
				case ITEM_OPTION:
					player.getWidgetManager().handleItem(packet.readUnsignedShort(), packet.readUnsignedShort(),
							packet.readUnsignedShort(), packet.readUnsignedShort(), packet.readUnsignedByte());
					break;
				case PICKUP:
					pickup(player, packet);
					break;
				case PLAYER_OPTION:
					playerOption(player, packet);
					break;
				case CHAT:
					// Byte effects, string text; the player's rank is its icon.
					final int effects = packet.readUnsignedByte();
					player.getWidgetManager().getMessaging().setMessage(packet.readString(), player.getRank(), effects);
					break;
				case PRIVATE_MESSAGE:
					player.getWidgetManager().getMessaging().setPrivateMessage(packet.readString(), packet.readString());
					player.getWidgetManager().getMessaging().sendPrivateMessage();
					break;
				case SOCIAL:
					social(player, packet);
					break;
				case ITEM_ON_OBJECT:
					itemOnObject(player, packet);
					break;
				case SPELL_ON_NPC:
					spellOnNpc(player, packet);
					break;
				case OBJECT_OPTION:
					objectOption(player, packet);
					break;
				case CHAT_STATUS:
					player.getWidgetManager().getMessaging().setPublicChatStatus(packet.readUnsignedByte());
					player.getWidgetManager().getMessaging().setPrivateChatStatus(packet.readUnsignedByte());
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
