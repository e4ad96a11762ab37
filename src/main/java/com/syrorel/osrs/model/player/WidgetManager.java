/*
 * Routes a player's widget clicks and item options to the components it owns and tracks what is
 * open in the viewport's containers. Each container child is written through the action sender and
 * read back by parsing the child's text in getWidget. A flag array and a list of close events
 * record the interactive widgets, so removeInteractiveWidgets can tear them all down and then run
 * each event once. The quest tab is a list of rows whose child is 26 plus the row's index; login
 * fills it and force-sends it, and each tick resends only rows whose name or value changed.
 */
package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.ValueEnteredEvent;
import com.syrorel.osrs.io.cache.WidgetChild;
import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.dialogue.Dialogue;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.util.RequestManager;
import com.syrorel.osrs.world.World;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WidgetManager implements PScript {
	
	public static final int RC_POUCH_SMALL = 0;
	public static final int RC_POUCH_MEDIUM = 1;
	public static final int RC_POUCH_LARGE = 2;
	public static final int RC_POUCH_GIANT = 3;
	
	public static final String COL_ORANGE = "<col=f49d3b>";
	public static final String COL_GREEN = "<col=0bca0d>";
	public static final String COL_RED = "<col=ff0000>";
	public static final String COL_WHITE = "<col=ffffff>";
	public static final String COL_YELLOW = "<col=ffff64>";
	
	public static int LOOTING_BAG_ASK;
	public static int LOOTING_BAG_STORE_1;
	public static int LOOTING_BAG_STORE_5;
	public static int LOOTING_BAG_STORE_ALL;
	public static int LOOTING_BAG_STORE_X;
	
	/**
	 * Both types map to widget 548, so get(548) returns GAME_VIEWPORT, the first in values(), and
	 * any other id returns null. login sends the root widget and the tabs to the chosen type's
	 * widgetId.
	 */
	public enum ViewportType {
		GAME_VIEWPORT(548),
		FIXED_VIEWPORT(548);
		
		private final int widgetId;
		
		ViewportType(int widgetId) {
			this.widgetId = widgetId;
		}
		
		public static ViewportType get(int id) {
			for (ViewportType v : values()) {
				if (v.widgetId == id) {
					return v;
				}
			}
			return null;
		}
	}
	
	public enum MakeX {
		;
		
		public int id;
	}
	
	/**
	 * The side panel's tabs in the order of the key binding slots (Options.BIND_COMBAT to
	 * BIND_MUSIC), shown in the game viewport's children from TAB_CHILD on; the minimap orbs are
	 * in its child MINIMAP_ORBS_CHILD.
	 */
	public static final int[] TABS = { WidgetId.COMBAT, WidgetId.SKILLS, WidgetId.QUEST, WidgetId.INVENTORY,
			WidgetId.EQUIPMENT, WidgetId.PRAYER, WidgetId.SPELLBOOK, WidgetId.FRIENDS, WidgetId.IGNORES, WidgetId.LOGOUT,
			WidgetId.OPTIONS, WidgetId.EMOTES, WidgetId.CLAN_CHAT, WidgetId.MUSIC };
	/**
	 * login sends TABS[i] to child TAB_CHILD + i, so the fourteen tabs fill children 20 to 33 and
	 * the orbs come right after in 34; the inventory, at index 3, goes to child 23.
	 */
	public static final int TAB_CHILD = 20, MINIMAP_ORBS_CHILD = 34;
	/**
	 * The children clicked: the minimap's XP drops orb (option 1 shows or hides the drops, 2 opens
	 * their setup) and world map orb, the logout panel's button, and the amounts of the widget
	 * sendChooseAdvanceSkill shows (option 1, 5, 10 or 0 for all; X asks for the amount).
	 */
	public static final int ORB_XP_DROPS = 1, ORB_WORLD_MAP = 2, LOGOUT_BUTTON = 1, MAKE_AMOUNT = 1, MAKE_X_AMOUNT = 2;
	/**
	 * The amount "all" stands for on the make-X widget.
	 */
	public static final int MAKE_ALL = 28;
	/**
	 * The amounts of an item's options 1 to 5 on the bank and trade widgets: 1, 5, 10, X (asked
	 * for; not on the trade widgets) and all. DROP_OPTION is the inventory's drop.
	 */
	public static final int AMOUNT_X = -1, DROP_OPTION = 5;
	/**
	 * handleItem picks ITEM_AMOUNTS[option - 1]: option 2 gives 5, option 4 gives AMOUNT_X, which
	 * asks for a number, and option 5 gives Integer.MAX_VALUE. On the inventory, option 5 is
	 * DROP_OPTION instead of an amount.
	 */
	public static final int[] ITEM_AMOUNTS = { 1, 5, 10, AMOUNT_X, Integer.MAX_VALUE };
	
	private final Player player;
	
	private final Messaging messaging;
	private final Inventory inventory;
	private final Equipment equipment;
	private final Bank bank;
	private final GrandExchange grandExchange;
	private final Trade trade;
	private final Options options;
	private final XPDrops xpDrops;
	private final Loadout loadout;
	private final ClueChest clueChest;
	
	/**
	 * Defaults to FIXED_VIEWPORT, and login reads it, so setViewportType has to be called before
	 * login to change the root widget.
	 */
	private ViewportType viewportType = ViewportType.FIXED_VIEWPORT;
	
	// Flags of the interactive widgets that are currently open.
	private final boolean[] interactiveWidgets = new boolean[128];
	
	/**
	 * Close events wait here until removeInteractiveWidgets runs each of them once;
	 * removeWidgetCloseEvents, also called when a chatbox overlay is replaced or removed, drops
	 * them without running them.
	 */
	private final List<CloseEvent> closeEvents = new ArrayList<>();
	
	// Quest tab fields.
	private final List<QuestTabEntry> questEntries = new ArrayList<>();
	/**
	 * The widget that sendQuestOverlay() shows as the root.
	 */
	private int questIndex;
	
	/**
	 * Null until load calls initLootingBag, so getLootingBag returns null before the player is
	 * loaded.
	 */
	private ItemList lootingBag;
	private final ItemList herbSack = new ItemList();
	private final ItemList seedBox = new ItemList();
	/**
	 * One list per pouch, indexed by the RC_POUCH_ constants 0 to 3; getRCPouch with any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	private final ItemList[] rcPouches = new ItemList[] {
			new ItemList(), new ItemList(), new ItemList(), new ItemList()
	};
	private int lootingBagStoreType;
	
	private Tile homeTile = World.DEFAULT_TILE;
	private int teleportHomeIndex;
	private int lastTeleportViewingIndex;
	/**
	 * Each entry holds the two ints given to addLastTeleport, with the newest at index 0.
	 */
	private final List<int[]> lastTeleports = new ArrayList<>();
	
	/**
	 * isDiaryComplete treats a diary that has no list here as having no difficulty done.
	 */
	private final Map<AchievementDiary.Name, List<AchievementDiaryTask.Difficulty>> completedDiaries = new HashMap<>();
	private final Map<AchievementDiary.Name, List<AchievementDiaryTask>> diaryTasks = new HashMap<>();
	
	/**
	 * Every component gets the same player. The fields are final, so the getters below always
	 * return these same objects.
	 */
	public WidgetManager(Player player) {
		this.player = player;
		this.messaging = new Messaging(player);
		this.inventory = new Inventory(player);
		this.equipment = new Equipment(player);
		this.bank = new Bank(player);
		this.grandExchange = new GrandExchange(player);
		this.trade = new Trade(player);
		this.options = new Options(player);
		this.xpDrops = new XPDrops(player);
		this.loadout = new Loadout(player);
		this.clueChest = new ClueChest(player);
	}
	
	@Override
	public void load(Map<String, Object> map) {
		// The map is ignored: loading only makes sure the looting bag exists.
		initLootingBag();
	}
	
	@Override
	public boolean save(Map<String, Object> map) {
		return true;
	}

	@Override
	public void discard() {
	}

	@Override
	public void tick() {
		// Runs every tick, but through hasNameChanged and hasValueChanged only rows whose text
		// differs from what was last sent go to the client.
		updateQuestText();
	}
	
	/**
	 * The root widget of the viewport type, the game viewport with its tabs and minimap orbs, the
	 * logout panel's text, the quest tab's rows and the XP drops when they show.
	 */
	@Override
	public void login() {
		// The root widget goes first; the tabs and orbs below are written into children of this
		// same widget id.
		player.getActionSender().sendRootWidget(viewportType.widgetId);
		sendGameViewport();
		for (int i = 0; i < TABS.length; i++) {
			player.getActionSender().sendWidget(viewportType.widgetId, TAB_CHILD + i,
					PacketBuilder.WidgetBuilder.createInterfaceType(true, TABS[i]));
		}
		player.getActionSender().sendWidget(viewportType.widgetId, MINIMAP_ORBS_CHILD,
				PacketBuilder.WidgetBuilder.createInterfaceType(true, WidgetId.MINIMAP_ORBS));
		sendLogoutText();
		// These sixteen rows come first, so they take children 26 to 41, and the first quest row
		// that addQuestEntries appends lands on child 42. The list is only appended to, so each
		// call of login adds the rows again after those already there.
		questEntries.addAll(List.of(new QuestTabPlayersOnlineEntry(player), new QuestTabStaffOnlineEntry(player),
				new QuestTabUptimeEntry(player), new QuestTabWorldEntry(player), new QuestTabNpcsEntry(player),
				new QuestTabKeyBindingsEntry(player), new QuestTabRankEntry(player), new QuestTabKillsEntry(player),
				new QuestTabDeathsEntry(player), new QuestTabKdrEntry(player), new QuestTabKillingSpreeEntry(player),
				new QuestTabRunEnergyEntry(player), new QuestTabXpDropsEntry(player), new QuestTabWorldMapEntry(player),
				new QuestTabTotalLevelEntry(player), new QuestTabTotalXpEntry(player)));
		addQuestEntries();
		// The forced send also clears the text of any null row. The first calls of hasNameChanged
		// and hasValueChanged store each row's text, so later ticks compare against it.
		resetQuestText();
		// Puts the XP drops overlay up only if the player has them switched on.
		xpDrops.open();
	}
	
	/**
	 * A click on a child of a widget, with the option clicked; a widget the client isn't shown is
	 * ignored. It reaches the class that owns the widget.
	 */
	public void handleButton(int widgetId, int childId, int option) {
		// Clicks on widgets that the player's widget state doesn't report as open are dropped
		// before any handler runs.
		if (!player.getWidgets().isOpen(widgetId)) {
			return;
		}
		if (widgetId == Options.INTERFACE_ID || widgetId == Options.INTERFACE_ADVANCED_ID
				|| widgetId == Options.INTERFACE_KEY_BINDING_ID) {
			options.handleButton(widgetId, childId, option);
		} else if (widgetId == XPDrops.INTERFACE_SETUP_ID) {
			xpDrops.handleButton(childId, option);
		} else if (widgetId == WidgetId.MINIMAP_ORBS && childId == ORB_XP_DROPS) {
			// Option 2 opens the setup; any other option, including 1, flips whether the drops
			// show.
			if (option == 2) {
				xpDrops.openSetup();
			} else {
				xpDrops.switchShow();
			}
		} else if (widgetId == WidgetId.MINIMAP_ORBS && childId == ORB_WORLD_MAP) {
			changeWorldMapState();
		} else if (widgetId == QuestTab.INTERFACE_ID) {
			// Rows start at child 26.
			questAction(childId - 26);
		} else if (widgetId == LogoutPanel.INTERFACE_ID && childId == LOGOUT_BUTTON) {
			// The world logs the player out at its next tick.
			player.getSession().close();
		} else if (widgetId == WidgetId.UNKNOWN_176 && childId == MAKE_AMOUNT) {
			// Option 0 stands for all and becomes MAKE_ALL, 28; options 1, 5 and 10 pass through
			// as the amount, so option 5 sends a multiplier of 5.
			setChooseAdvanceSkillLevelMultiplier(option == 0 ? MAKE_ALL : option);
		} else if (widgetId == WidgetId.UNKNOWN_176 && childId == MAKE_X_AMOUNT) {
			// The typed number reaches setChooseAdvanceSkillLevelMultiplier through
			// MakeXAmountEvent.
			player.requestAmount("Enter amount:", new MakeXAmountEvent());
		} else if (widgetId == WidgetId.CHATBOX_CONTINUE || widgetId == WidgetId.CHATBOX_SELECTION) {
			Dialogue.handleWidget(player, widgetId, childId);
		} else if (widgetId == Bank.INTERFACE_ID && childId == Bank.DEPOSIT_INVENTORY_CHILD) {
			bank.storeInventory();
		} else if (widgetId == Bank.INTERFACE_ID && childId == Bank.DEPOSIT_EQUIPMENT_CHILD) {
			bank.storeEquipment();
		} else if (widgetId == Bank.INTERFACE_ID && childId == Bank.NOTE_CHILD) {
			// Each click flips the note setting.
			bank.setTakeAsNote(!bank.getTakeAsNote());
		} else if (widgetId == Trade.INTERFACE_ID && childId == Trade.ACCEPT_CHILD) {
			trade.accept1();
		} else if (widgetId == Trade.INTERFACE_ID2 && childId == Trade.ACCEPT2_CHILD) {
			trade.accept2();
		} else if (widgetId == WidgetId.DUEL_OPTIONS && childId == Duel.OPTIONS_CONFIRM_CHILD) {
			player.getDuel().acceptOptions();
		} else if (widgetId == WidgetId.DUEL_OPTIONS) {
			player.getDuel().changeRule(childId);
		} else if (widgetId == WidgetId.DUEL_STAKE && childId == Duel.STAKE_CONFIRM_CHILD) {
			player.getDuel().acceptStake();
		} else if (widgetId == WidgetId.DUEL_CONFIRM && childId == Duel.CONFIRM_ACCEPT_CHILD) {
			player.getDuel().acceptConfirm();
		} else if (widgetId == Loadout.INTERFACE_ID) {
			// The loadout index is childId minus Loadout.OFFSET; no range check happens here.
			loadout.load(childId - Loadout.OFFSET);
		} else if (widgetId == PCombat.INTERFACE_ID && childId >= PCombat.STYLE_CHILD && childId < PCombat.STYLE_CHILD + 4) {
			player.getCombat().setAttackStyle(childId - PCombat.STYLE_CHILD);
		} else if (widgetId == WidgetId.SMITHING) {
			// Smithing uses the bar from Smithing.getBar, while smelting uses the fixed SMELT;
			// both take the item index as childId minus ITEM_CHILD.
			Smithing.start(player, Smithing.getBar(player), childId - Smithing.ITEM_CHILD);
		} else if (widgetId == WidgetId.UNKNOWN_311) {
			Smithing.start(player, Smithing.SMELT, childId - Smithing.ITEM_CHILD);
		} else if (widgetId == Magic.INTERFACE_ID && childId == Magic.HOME_TELEPORT_CHILD) {
			// Teleports to homeTile, which starts as World.DEFAULT_TILE and has no setter in this
			// class.
			player.getSkills().getMagic().standardTeleport(homeTile);
		} else if (widgetId == PCombat.INTERFACE_ID && childId == PCombat.SPECIAL_ATTACK_CHILD) {
			player.getCombat().activateSpecialAttack();
		} else if (widgetId == PCombat.INTERFACE_ID && childId == PCombat.AUTO_RETALIATE_CHILD) {
			player.getCombat().setAutoRetaliate(!player.getCombat().getAutoRetaliate());
		} else if (widgetId == Messaging.INTERFACE_CLAN_ID && childId == Messaging.CLAN_SETUP_CHILD) {
			messaging.openClanSettingsInterface();
		} else if (widgetId == Messaging.INTERFACE_CLAN_SETTINGS_ID && childId >= Messaging.CLAN_ENTER_CHILD
				&& childId <= Messaging.CLAN_KICK_CHILD) {
			// The option is the rank + 1: 0 anyone, 1 friends, up to 8 the owner only.
			RequestManager.getInstance().addClanSetting(player, childId, option - 1);
		}
	}

	/**
	 * An option on the item in a slot of a container the client is shown, ignored unless the item
	 * is there. On the inventory option 1 wears or wields it and DROP_OPTION drops it; on the worn
	 * items (the slot is the equipment slot) it comes off. The bank's items and the bank
	 * inventory's are withdrawn and deposited, the trade inventory's offered and the offer's taken
	 * back, by ITEM_AMOUNTS: the option's amount, where X asks for it.
	 */
	public void handleItem(int widgetId, int childId, int slot, int itemId, int option) {
		// Options outside 1 to ITEM_AMOUNTS.length, which is 5, return before the array is
		// indexed, so amount is always one of its entries.
		if (!player.getWidgets().isOpen(widgetId) || option < 1 || option > ITEM_AMOUNTS.length) {
			return;
		}
		final int amount = ITEM_AMOUNTS[option - 1];
		// The id check drops a click whose item has since moved out of that slot or gone from it.
		if (widgetId == Inventory.INTERFACE_ID && inventory.getId(slot) == itemId) {
			final Item item = inventory.getItem(slot);
			// Option 1 tries wearing, then eating, then drinking, so an item with an equip slot is
			// always worn even if it is also food.
			if (option == 1 && item.getDef().getEquipSlot() != -1) {
				equipment.equip(slot, item.getDef().getEquipSlot());
			} else if (option == 1 && Skills.isFood(itemId)) {
				player.getSkills().eatFood(itemId);
			} else if (option == 1 && Skills.isDrink(itemId)) {
				player.getSkills().drink(itemId);
			} else if (option == DROP_OPTION) {
				// The slot is emptied before the item is placed on the map at the player's tile,
				// with the player passed along.
				inventory.setItem(slot, null);
				player.getController().addMapItem(item, new Tile(player.getX(), player.getY(), player.getPlane()), player);
			}
		} else if (widgetId == WidgetId.EQUIPMENT && Equipment.Slot.get(slot) != null) {
			equipment.unequip(Equipment.Slot.get(slot));
		} else if (widgetId == Bank.INTERFACE_ID && childId == Bank.ITEMS_CHILD) {
			if (amount == AMOUNT_X) {
				player.requestAmount("Enter amount:", new Bank.AmountEnteredEvent(player, false, itemId, slot));
			} else {
				// Withdraw passes the slot through bank.getRealSlot first, while deposit below
				// uses the inventory slot as it is.
				bank.withdraw(itemId, bank.getRealSlot(slot), amount);
			}
		} else if (widgetId == Bank.INTERFACE_INVENTORY_ID && childId == Bank.INVENTORY_ITEMS_CHILD) {
			if (amount == AMOUNT_X) {
				player.requestAmount("Enter amount:", new Bank.AmountEnteredEvent(player, true, itemId, slot));
			} else {
				bank.deposit(inventory, itemId, slot, amount);
			}
		} else if (widgetId == Trade.INTERFACE_INVENTORY_ID && amount != AMOUNT_X) {
			trade.offerItem(slot, itemId, amount);
		} else if (widgetId == Trade.INTERFACE_ID && childId == Trade.OFFER_CHILD && amount != AMOUNT_X) {
			trade.removeOffer(slot, itemId, amount);
		} else if (widgetId == Duel.INVENTORY_ID && amount != AMOUNT_X) {
			player.getDuel().addOffer(slot, amount, itemId);
		} else if (widgetId == WidgetId.DUEL_STAKE && childId == Duel.OFFER_CHILD && amount != AMOUNT_X) {
			player.getDuel().removeOffer(slot, amount, itemId);
		}
	}
	
	/**
	 * Appends nine components to the caller's list in this order.
	 */
	public void addScripts(List<PScript> scripts) {
		scripts.add(bank);
		scripts.add(inventory);
		scripts.add(equipment);
		scripts.add(grandExchange);
		scripts.add(messaging);
		scripts.add(trade);
		scripts.add(options);
		scripts.add(loadout);
		scripts.add(xpDrops);
	}
	
	/*
	 * Chatbox.
	 */
	
	public void sendGameViewport() {
		// Fixed mode uses WidgetId.FIXED_VIEWPORT and any other mode uses 746, the same choice the
		// methods below make. The second call writes child 3 in fixed mode but child 1 of
		// RESIZABLE_LINE_VIEWPORT otherwise.
		player.getActionSender().sendWidget(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : 746, 3, PacketBuilder.WidgetBuilder.createInterfaceType(true, 3));
		player.getActionSender().sendWidget(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : WidgetId.RESIZABLE_LINE_VIEWPORT, player.isFixedScreen() ? 3 : 1, PacketBuilder.WidgetBuilder.getSize(1).build());
	}
	
	/**
	 * Looks for child 3, the child that sendGameViewport writes first.
	 */
	public boolean hasGameViewport() {
		return player.getActionSender().hasWidget(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : 746, 3);
	}
	
	public void sendRootWidget(int widgetId) {
		final int viewportId = player.isFixedScreen() ? WidgetId.FIXED_VIEWPORT : 746;
		// Writes the widget into child 1, the child that hasWidget(int) reads back.
		player.getActionSender().sendWidget(viewportId, 1, PacketBuilder.WidgetBuilder.getSize(1).show(widgetId));
	}
	
	public void sendWidget(WidgetChild.ViewportContainer container, int widgetId) {
		// Each container maps to one child of the viewport through getChildId, so sending a widget
		// there replaces whatever that child held.
		player.getActionSender().sendWidget(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : 746, container.getChildId(), PacketBuilder.WidgetBuilder.createInterfaceType(true, widgetId)
				.skipToChild(container.getChildId(), WidgetChild.CHILD_0).getResult());
	}
	
	public void sendWidget(WidgetChild.ViewportContainer container, int widgetId, int childId, boolean clear) {
		player.getActionSender().sendWidget(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : 746, container.getChildId(), PacketBuilder.WidgetBuilder.createInterfaceType(clear, widgetId, childId, 0));
	}
	
	public void removeWidget(WidgetChild.ViewportContainer container) {
		player.getActionSender().sendWidget(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : 746, container.getChildId(), PacketBuilder.WidgetBuilder.getSize(0).build());
	}
	
	public int getWidget(WidgetChild.ViewportContainer container) {
		final WidgetChild child = player.getWidgets().getChild(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : 746, container.getChildId());
		final String text = child.getText();
		final int split = text.indexOf(':');
		// The child's text holds an id, optionally followed by ':' and more, so "122:0" gives 122.
		// A text of 65535 gives -1, which hasWidget(container) reads as empty, and text that isn't
		// a number makes Integer.parseInt throw NumberFormatException.
		final int id = Integer.parseInt(split == -1 ? text : text.substring(0, split));
		return id == 65535 ? -1 : id;
	}
	
	public boolean hasWidget(int widgetId) {
		return player.getActionSender().hasWidget(player.isFixedScreen() ? 
				WidgetId.FIXED_VIEWPORT : 746, 1, widgetId);
	}
	
	public boolean hasWidget(WidgetChild.ViewportContainer container) {
		return getWidget(container) != -1;
	}
	
	public void sendOverlay(int widgetId) {
		sendWidget(WidgetChild.ViewportContainer.OVERLAY, widgetId);
	}
	
	public void removeOverlay() {
		player.getWidgetManager().removeWidget(WidgetChild.ViewportContainer.OVERLAY);
	}
	
	public int getOverlay() {
		return getWidget(WidgetChild.ViewportContainer.OVERLAY);
	}
	
	public boolean hasOverlay() {
		return hasWidget(WidgetChild.ViewportContainer.OVERLAY);
	}
	
	public void sendFullOverlay(int widgetId) {
		sendWidget(WidgetChild.ViewportContainer.FULLSCREEN, widgetId);
	}
	
	public void removeFullOverlay() {
		player.getWidgetManager().removeWidget(WidgetChild.ViewportContainer.FULLSCREEN);
	}
	
	public int getFullOverlay() {
		return getWidget(WidgetChild.ViewportContainer.FULLSCREEN);
	}
	
	public boolean hasFullOverlay() {
		return hasWidget(WidgetChild.ViewportContainer.FULLSCREEN);
	}
	
	public void sendInteractiveOverlay(int widgetId) {
		sendInteractiveOverlay(widgetId, null);
	}
	
	/**
	 * Pending close events run and every flag clears before the new widget goes up. The new event
	 * is added after that, so it waits for the next removal instead of running now.
	 */
	public void sendInteractiveOverlay(int widgetId, CloseEvent event) {
		removeInteractiveWidgets();
		if (hasInteractiveOverlay()) {
			removeInteractiveOverlay();
		}
		interactiveWidgets[11] = true;
		addChatboxCloseEvent(event);
		sendWidget(WidgetChild.ViewportContainer.INTERACTIVE, widgetId);
	}
	
	public void removeInteractiveOverlay() {
		// When removeInteractiveWidgets calls this, every flag is already clear, so the inner call
		// at the end returns at once. Called directly, this drops pending close events without
		// running them, because removeChatboxOverlay clears them first.
		interactiveWidgets[5] = interactiveWidgets[11] = false;
		removeChatboxOverlay();
		removeInventoryOverlay();
		removeInteractiveWidgets(); // in case it wasn't called.
		removeWidget(WidgetChild.ViewportContainer.INTERACTIVE);
	}
	
	public int getInteractiveOverlay() {
		return getWidget(WidgetChild.ViewportContainer.INTERACTIVE);
	}
	
	public boolean hasInteractiveOverlay() {
		return hasWidget(WidgetChild.ViewportContainer.INTERACTIVE);
	}
	
	public void sendInventoryOverlay(int widgetId) {
		if (hasInventoryOverlay()) {
			removeInventoryOverlay();
		}
		// Flag 33 alone is enough to keep hasInteractiveWidgets true while an inventory-side
		// widget is up.
		interactiveWidgets[33] = true;
		sendWidget(WidgetChild.ViewportContainer.INVENTORY, widgetId);
	}
	
	public void removeInventoryOverlay() {
		interactiveWidgets[33] = false;
		removeWidget(WidgetChild.ViewportContainer.INVENTORY);
	}
	
	public int getInventoryOverlay() {
		return getWidget(WidgetChild.ViewportContainer.INVENTORY);
	}
	
	public boolean hasInventoryOverlay() {
		return hasWidget(WidgetChild.ViewportContainer.INVENTORY);
	}
	
	public void sendChatboxOverlay(int widgetId) {
		sendChatboxOverlay(widgetId, null);
	}
	
	public void sendChatboxOverlay(int widgetId, CloseEvent event) {
		sendChatboxOverlay(widgetId, event, true);
	}
	
	public void sendChatboxOverlay(int widgetId, CloseEvent event, boolean showInventory) {
		if (hasChatboxOverlay()) {
			// A chatbox widget that is being replaced has its close events dropped without running
			// them.
			removeWidgetCloseEvents();
			removeChatboxOverlay();
		}
		interactiveWidgets[43] = true;
		sendWidget(WidgetChild.ViewportContainer.CHATBOX, widgetId);
		if (showInventory) {
			// Flag 38 is set before sendInventoryOverlay, which sets flag 33 in turn;
			// removeChatboxOverlay clears 37, 38 and 43, and removeInventoryOverlay clears 33.
			interactiveWidgets[38] = true;
			sendInventoryOverlay(Inventory.INVENTORY_ITEM_SIDE_ID);
		}
		// Added last, after the clear above, so the new widget's event survives.
		addChatboxCloseEvent(event);
	}
	
	public void removeChatboxOverlay() {
		interactiveWidgets[37] =
		interactiveWidgets[38] =
		interactiveWidgets[43] = false;
		removeWidgetCloseEvents();
		removeInventoryOverlay();
		removeWidget(WidgetChild.ViewportContainer.CHATBOX);
	}
	
	public int getChatboxOverlay() {
		return getWidget(WidgetChild.ViewportContainer.CHATBOX);
	}
	
	public boolean hasChatboxOverlay() {
		return hasWidget(WidgetChild.ViewportContainer.CHATBOX);
	}
	
	public void addChatboxCloseEvent(CloseEvent event) {
		// Null events are skipped, so the overloads without an event add nothing.
		if (event != null) {
			closeEvents.add(event);
		}
	}
	
	public void removeInteractiveWidgets() {
		removeInteractiveWidgets(true);
	}
	
	public void removeInteractiveWidgets(boolean sendCommand) {
		// With sendCommand true and no flag from 5 up set, nothing happens. With false, the
		// teardown runs anyway, but the client isn't told to close its interface.
		if (sendCommand && !hasInteractiveWidgets()) {
			return;
		}
		for (int i = 0; i < interactiveWidgets.length; i++) {
			interactiveWidgets[i] = false;
		}
		// Removing the overlays clears the close events, so keep them to run afterwards.
		final List<CloseEvent> events = new ArrayList<>(closeEvents);
		closeEvents.clear();
		removeInteractiveOverlay();
		removeFullOverlay();
		removeChatboxOverlay();
		if (sendCommand) {
			player.getActionSender().sendCloseInterface();
		}
		// Events run only after every widget is removed and the close command is sent, so an event
		// that opens a widget, as the XP drops setup's event does, isn't undone by the teardown.
		for (CloseEvent event : events) {
			event.execute();
		}
	}
	
	public void removeWidgetCloseEvents() {
		closeEvents.clear();
	}
	
	public boolean hasInteractiveWidgets() {
		// Indexes 0 to 4 are never counted.
		for (int i = 5; i < interactiveWidgets.length; i++) {
			if (interactiveWidgets[i]) {
				return true;
			}
		}
		return false;
	}
	
	public void closeKeyboardScript() {
		player.queueClientScript(-2, ScriptUtil.rs2Args(0, 1));
	}
	
	/*
	 * Quests.
	 */
	
	public void sendQuestOverlay() {
		sendQuestOverlay(getQuestIndex());
	}
	
	public void sendQuestOverlay(int questId) {
		player.getActionSender().sendRootWidget(questId);
	}
	
	public void sendLogoutText() {
		player.getActionSender().sendWidgetText(InterfaceConstants.LOGOUT_MESSAGE);
		player.getActionSender().sendWidget(LogoutPanel.INTERFACE_ID, player.isFixedScreen() ? 4 : 12,
				PacketBuilder.WidgetBuilder.getSize(1).setPosition(28, 0, 0, 0, WidgetPosition.FLAG_Y_CENTER).build());
	}
	
	public void changeWorldMapState() {
		// Overlay 38 is the one sendWorldMap puts up, so the click closes the map when it shows
		// and opens it otherwise; any other overlay, XP drops included, counts as the map being
		// closed.
		if (getOverlay() == 38) {
			removeWorldMap();
		} else {
			sendWorldMap(true);
		}
	}
	
	public void sendWorldMap(boolean showSquare) {
		// This replaces whatever sits in the overlay child, XP drops included.
		sendOverlay(38);
		if (showSquare) {
			for (Square square : Square.values()) {
				player.getActionSender().sendUnlockedCurrentSquare(square, false, true);
			}
		}
		player.getActionSender().sendMapRegion();
		player.getActionSender().sendMapArea(Area.MISTHALIN, 15);
	}
	
	/**
	 * The XP drops, which share the world map's child, show again if they are on.
	 */
	public void removeWorldMap() {
		player.getWidgetManager().removeOverlay();
		player.getActionSender().sendMapArea(player.getArea(), 1);
		xpDrops.open();
	}
	
	public void sendChooseAdvanceSkill(int row, int child, double expPerHour, int skillId) {
		// Passes clear as false and puts the widget at the given row child of the overlay
		// container.
		sendWidget(WidgetChild.ViewportContainer.OVERLAY, WidgetId.UNKNOWN_176, row, false);
		player.getActionSender().sendAccessMask(WidgetId.UNKNOWN_176, row, child, AccessMask.MAKEX_DISPLAY | 
				AccessMask.MAKE_X | AccessMask.MAKE_FIVE | AccessMask.MAKE_TEN | 
				AccessMask.MAKE_SEVERAL | AccessMask.MAKE_ALL | AccessMask.MAKE_CONFIRM);
		player.getActionSender().sendScript(1963, null, 0);
		// Exp per hour, capped at 127.
		player.getActionSender().sendVar(297, Math.min(127, (int) expPerHour));
		player.getActionSender().sendVar(3324, skillId);
		// Var 783 starts at 0 here; a later amount click packs the row and the multiplier into it.
		player.getActionSender().sendVar(783, 0);
	}
	
	public void setChooseAdvanceSkillLevelMultiplier(int multiplier) {
		setChooseAdvanceSkillLevelMultiplier(Skills.getChooseAdvanceSkillRow(player), multiplier);
	}
	
	public void setChooseAdvanceSkillLevelMultiplier(int value, int multiplier) {
		// The multiplier, capped at 67108864, is shifted left two bits and ORed onto value: row 1
		// with multiplier 5 gives 1 | 20 = 21, and MAKE_ALL on row 0 gives 112.
		player.getActionSender().sendVar(783, value | (Math.min(67108864, multiplier) << 2));
	}
	
	public void addQuestEntries() {
		// Only quests the player hasn't finished get a row, and they are appended after the fixed
		// rows in Quest.values() order.
		for (Quest quest : Quest.values()) {
			if (!quest.isFinished(player)) {
				questEntries.add(quest.getTabEntry());
			}
		}
	}
	
	public void questAction(final int subId) {
		// Clicks are ignored while anything is in the overlay container, as getWidget reads it.
		if (hasOverlay()) return;
		// subId is childId minus 26; indexes out of range and null rows do nothing.
		if (subId >= 0 && subId < questEntries.size()) {
			final QuestTabEntry entry = questEntries.get(subId);
			if (entry != null) {
				entry.action();
			}
		}
	}
	
	public void updateQuestText() {
		sendQuestText(false);
	}
	
	public void resetQuestText() {
		sendQuestText(true);
	}
	
	public void sendQuestText(boolean force) {
		for (int i = 0; i < questEntries.size(); i++) {
			// Row i lives at child i + 26, the same offset that handleButton subtracts.
			final int id = i + 26;
			final QuestTabEntry entry = questEntries.get(i);
			if (entry == null) {
				if (force) {
					player.getActionSender().removeWidgetText(QuestTab.INTERFACE_ID, id);
				}
				continue;
			}
			// Both checks run before the test so that each row's cached name and value are
			// refreshed on every pass; folded into one short-circuit condition, the value cache
			// would fall behind whenever the name changed.
			final boolean nameChanged = entry.hasNameChanged();
			final boolean valueChanged = entry.hasValueChanged();
			if (!force && !nameChanged && !valueChanged) {
				continue;
			}
			// Name and value share one line, for example "Kills @yel@3"; a row with no value
			// override shows its name followed by " @yel@".
			player.getActionSender().sendWidget(QuestTab.INTERFACE_ID, id, PacketBuilder.WidgetBuilder.getSize(1)
					.setText(entry.getUpdatedName() + " @yel@" + entry.getUpdatedValue())
					.setHoverText(new String[] {"Examine"}).build());
		}
	}
	
	public ItemList getLootingBag() {
		return lootingBag;
	}
	
	public void initLootingBag() {
		// Repeated calls keep the existing bag and its items.
		if (lootingBag == null) {
			lootingBag = new ItemList();
		}
	}
	
	public ItemList getHerbSack() {
		return herbSack;
	}
	
	public ItemList getSeedBox() {
		return seedBox;
	}
	
	public ItemList getRCPouch(int pouch) {
		return rcPouches[pouch];
	}
	
	public Tile getHomeTile() {
		return homeTile;
	}
	
	public ViewportType getViewportType() {
		return viewportType;
	}
	
	public void setViewportType(ViewportType viewportType) {
		this.viewportType = viewportType;
	}
	
	public Messaging getMessaging() {
		return messaging;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	public Equipment getEquipment() {
		return equipment;
	}
	
	public Bank getBank() {
		return bank;
	}
	
	public Trade getTrade() {
		return trade;
	}
	
	public Options getOptions() {
		return options;
	}
	
	public XPDrops getXPDrops() {
		return xpDrops;
	}
	
	public GrandExchange getGrandExchange() {
		return grandExchange;
	}
	
	public boolean isDiaryComplete(AchievementDiary.Name name, AchievementDiaryTask.Difficulty difficulty) {
		// A diary with no entry in the map counts as incomplete.
		final List<AchievementDiaryTask.Difficulty> completed = completedDiaries.get(name);
		return completed != null && completed.contains(difficulty);
	}
	
	public Map<AchievementDiary.Name, List<AchievementDiaryTask.Difficulty>> getCompletedDiaries() {
		return completedDiaries;
	}
	
	public List<AchievementDiaryTask> getDiaryTasks(AchievementDiary.Name name) {
		// Returns null for a diary whose tasks were never set.
		return diaryTasks.get(name);
	}
	
	public void setDiaryTasks(AchievementDiary.Name name, List<AchievementDiaryTask> tasks) {
		diaryTasks.put(name, tasks);
	}
	
	public int getLootingBagStoreType() {
		return lootingBagStoreType;
	}
	
	public void setLootingBagStoreType(int lootingBagStoreType) {
		this.lootingBagStoreType = lootingBagStoreType;
	}
	
	public int getLastTeleportViewingIndex() {
		return lastTeleportViewingIndex;
	}
	
	public void setLastTeleportViewingIndex(int lastTeleportViewingIndex) {
		this.lastTeleportViewingIndex = lastTeleportViewingIndex;
	}
	
	public int[] getLastTeleport(int index) {
		// Index 0 is the latest teleport; any index outside the list returns null.
		if (index < 0 || index >= lastTeleports.size()) {
			return null;
		}
		return lastTeleports.get(index);
	}
	
	public void addLastTeleport(int first, int second) {
		// Most recent teleport first.
		lastTeleports.add(0, new int[] { first, second });
	}
	
	public int getTeleportHomeIndex() {
		return teleportHomeIndex;
	}
	
	public void setTeleportHomeIndex(int teleportHomeIndex) {
		this.teleportHomeIndex = teleportHomeIndex;
	}
	
	public Loadout getLoadout() {
		return loadout;
	}
	
	public int getQuestIndex() {
		return questIndex;
	}
	
	public void setQuestIndex(int questIndex) {
		this.questIndex = questIndex;
	}
	
	public ClueChest getClueChest() {
		return clueChest;
	}

	/**
	 * The amount typed for the make-X widget's X.
	 */
	private class MakeXAmountEvent extends ValueEnteredEvent.IntegerEvent {
		
		/**
		 * The row comes from Skills.getChooseAdvanceSkillRow, as for a fixed-amount click, and
		 * values above 67108864 are capped.
		 */
		@Override
		public void execute(int value) {
			setChooseAdvanceSkillLevelMultiplier(value);
		}
	}
	
	/**
	 * Each event runs at most once, when removeInteractiveWidgets tears the widgets down;
	 * removeWidgetCloseEvents drops it without running it.
	 */
	public static abstract class CloseEvent {
		
		public abstract void execute();
	}
	
	/**
	 * Rows start with no cached text. Subclasses override the getters for what to show and action
	 * for a click; the defaults are an empty name, an empty value and a click that does nothing.
	 */
	static class QuestTabEntry {
		private String lastName;
		private String lastValue;
		
		public String getUpdatedName() {
			return "";
		}
		
		public String getUpdatedValue() {
			return "";
		}
		
		public void action() {
		}
		
		/**
		 * Each call stores the name it sees, so a change is reported only once: two calls in a row
		 * with the same name return true, then false. If getUpdatedName returns null, even the
		 * first call returns false, since the cache also starts as null.
		 */
		public final boolean hasNameChanged() {
			final String name = getUpdatedName();
			if (Objects.equals(name, lastName)) {
				return false;
			}
			lastName = name;
			return true;
		}
		
		/**
		 * Works like hasNameChanged, with the value in place of the name.
		 */
		public final boolean hasValueChanged() {
			final String value = getUpdatedValue();
			if (Objects.equals(value, lastValue)) {
				return false;
			}
			lastValue = value;
			return true;
		}
	}
}
