package com.syrorel.osrs.model.player;

import com.syrorel.osrs.io.cache.WidgetId;
import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.model.item.Item;
import com.syrorel.osrs.model.item.ItemContainer;
import com.syrorel.osrs.model.item.ItemList;
import com.syrorel.osrs.model.player.controller.DuelPC;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Duel state for one player. It extends ItemList for the stake offer and implements PScript to
 * load and save through the shared map.
 */
public class Duel extends ItemList implements PScript {
	
	/** The serial id */
	public static final long serialVersionUID = 20180104L;
	
	/** The order for the stats. */
	public static int[] SKILL_ORDER;

	/** The rules matching each equipment slot */
	public static Rule[] EQUIPMENT_SLOT_RULES;

	/**
	 * The rule enumeration.
	 */
	public enum Rule {
		/**
		 * Each rule carries the varbit it is sent on, and sendVarp describes the selected rules
		 * through these varbits.
		 */
		NO_MOVEMENT(0), NO_FOOD(1), NO_DRINKS(2), NO_SPECIAL_ATTACK(3);

		/** The varbit of the rule */
		public int varbit;

		private Rule(int varbit) {
			this.varbit = varbit;
		}

		@Override
		public String toString() {
			return null;
		}
	};
	
	/** An enumeration of rule combinations returns to have no selected option in groups */
	public enum NoRuleCombination {
		;
		
		/** An enumeration of rule combinations returns to have no selected option in groups */
		private NoRuleCombination(Rule ...rules) {
			// The rules are taken as varargs, so one constant can group any number of rules.
			;
		}
		/** The rule groups */
		public Rule[] rules;
	}

	/** The taxation brackets. */
	public enum TaxBracket {
		;
		
		/** Returns a taxation bracket with the given value */
		public static TaxBracket get(long val) {
			// Takes a long, so totals above Integer.MAX_VALUE can be passed even though each
			// bracket's value field is an int.
			return null;
		}

		/** The value */
		public int value;
		
		/** The tax rate */
		public double tax;
		
		/** The message */
		public String name;
	
	};

	/**
	 * The state of the duel.
	 */
	public enum State {
		NONE, OPTIONS, OPTIONS_ACCEPTED, STAKE, STAKE_ACCEPTED, CONFIRM, CONFIRM_ACCEPTED, FIGHTING
	};

	/** The child that contains the confirm button for the duel options */
	public static final int OPTIONS_CONFIRM_CHILD = 118;

	/** The child that contains the confirm button for the duel stake */
	public static final int STAKE_CONFIRM_CHILD = 81;

	/** The child that contains the accept text for the duel stake */
	public static final int STAKE_ACCEPT_TEXT_CHILD = 80;

	/** The child that contains the platinum token text */
	public static final int STAKE_PLATINUM_TEXT_CHILD = 90;

	/** The child that contains the coin text */
	public static final int STAKE_COIN_TEXT_CHILD = 94;

	/**
	 * The options screen's first rule child, each rule's being this plus its ordinal; the var of
	 * the rules' varbits.
	 */
	public static final int RULE_CHILD = 1, RULES_VAR = 286;

	/**
	 * The stake screen's inventory, the children and keys of the two offers, and the confirm
	 * screen's accept child.
	 */
	public static final int INVENTORY_ID = 421, OFFER_CHILD = 28, OTHER_OFFER_CHILD = 29, OFFER_KEY = 134,
			OTHER_OFFER_KEY = 135, CONFIRM_ACCEPT_CHILD = 52;

	private final Player player;
	private Player opponent;
	private State state = State.NONE;

	/** The rules selected for the duel */
	public boolean[] rules;

	/** The preset rules */
	public boolean[] presetRules;

	/** The previous rules */
	public boolean[] previousRules;
	

	@Override
	public void sendItemsHook(int containerId, int inventoryId) {
		// The opponent sees this stake as the other offer.
		opponent.getActionSender().sendItems(containerId, inventoryId, toItemArray());
	}

	@Override
	public void load(Map<String, Object> map) {
		;
	}

	@Override
	public boolean save(Map<String, Object> map) {
		return false;
	}

	@Override
	public void discard() {
		;
	}

	@Override
	public void tick() {
		;
	}

	public void sendOptions() {
		state = State.OPTIONS;
		rules = new boolean[Rule.values().length];
		player.getWidgetManager().sendInteractiveOverlay(WidgetId.DUEL_OPTIONS, new OptionsCloseEvent(this));
		player.getActionSender().sendWidget(WidgetId.DUEL_OPTIONS, 0,
				PacketBuilder.WidgetBuilder.getSize(1).setText("Dueling with: " + opponent.getUsername()).build());
		sendVarp();
	}

	public void sendStake() {
		state = State.STAKE;
		player.getWidgetManager().sendInteractiveOverlay(WidgetId.DUEL_STAKE, new StakeCloseEvent(this));
		player.getWidgetManager().sendInventoryOverlay(INVENTORY_ID);
		sendItems();
	}

	public void sendConfirm() {
		state = State.CONFIRM;
		player.getWidgetManager().sendInteractiveOverlay(WidgetId.DUEL_CONFIRM, new ConfirmCloseEvent(this));
	}

	public void acceptOptions() {
		accept(State.OPTIONS, State.OPTIONS_ACCEPTED);
	}

	public void acceptStake() {
		accept(State.STAKE, State.STAKE_ACCEPTED);
	}

	public void acceptConfirm() {
		accept(State.CONFIRM, State.CONFIRM_ACCEPTED);
	}

	public void startFight() {
		// Both stand in the arena, next to each other, under the duel's rules.
		state = State.FIGHTING;
		player.getWidgetManager().removeInteractiveWidgets();
		player.getMovement().teleport(new Tile(DuelPC.ARENA.getX() + (player.getIndex() < opponent.getIndex() ? 0 : 1),
				DuelPC.ARENA.getY(), DuelPC.ARENA.getPlane()));
		player.setController(new DuelPC());
	}

	public void victory() {
		// The winner takes both stakes, into the inventory or else onto the floor.
		for (Item item : Stream.concat(Arrays.stream(toItemArray()), Arrays.stream(opponent.getDuel().toItemArray()))
				.filter(Objects::nonNull).toArray(Item[]::new)) {
			final int added = player.getWidgetManager().getInventory().canAddAmount(item.getId(), item.getAmount());
			player.getWidgetManager().getInventory().addItem(item.getId(), added);
			if (added < item.getAmount()) {
				player.getController().addMapItem(new Item(item.getId(), item.getAmount() - added),
						new Tile(player.getX(), player.getY(), player.getPlane()), player);
			}
		}
		setItems();
		opponent.getDuel().setItems();
		sendComplete(true);
		((DuelPC) player.getController()).exit(true);
	}

	public void sendComplete(boolean win) {
		player.getActionSender().sendMessage(win ? "You won the duel!" : "You lost the duel.");
	}

	public void reset() {
		// What is still staked goes back; an opponent still on the duel's screens is told it was
		// declined, and its screens close.
		final Player other = opponent;
		for (Item item : toItemArray()) {
			if (item != null) {
				player.getWidgetManager().getInventory().addItem(item.getId(), item.getAmount());
			}
		}
		setItems();
		opponent = null;
		state = State.NONE;
		if (other != null && other.getDuel().opponent == player && other.getDuel().state != State.NONE
				&& other.getDuel().state != State.FIGHTING) {
			other.getDuel().reset();
			other.getWidgetManager().removeInteractiveWidgets();
			other.getActionSender().sendMessage("Other player declined the duel.");
		}
	}

	/** Gets the total number of slots in the duel stake container */
	public int getTotalSlots() {
		return 0;
	}

	/** Sends the varbits describing the rules for the duel. */
	public void sendVarp() {
		int value = 0;
		for (Rule rule : Rule.values()) {
			value |= rules[rule.ordinal()] ? 1 << rule.varbit : 0;
		}
		player.getActionSender().sendVar(RULES_VAR, value);
	}

	/** Sends the option check marks for the duel options screen */
	public void sendOptionsCheckMarks() {
		;
	}

	/** Returns true if rules can be changed. */
	public boolean canChangeRules() {
		return false;
	}

	/** Changes the value of a rule of the given id. */
	public void changeRule(int configureId) {
		if (configureId >= RULE_CHILD && configureId < RULE_CHILD + Rule.values().length) {
			changeRule(Rule.values()[configureId - RULE_CHILD]);
		}
	}

	/** Changes the value of the given rule. */
	public void changeRule(Rule rule) {
		// Both players' rules change, and both accepts are taken back.
		if (state != State.OPTIONS && state != State.OPTIONS_ACCEPTED) {
			return;
		}
		rules[rule.ordinal()] = !rules[rule.ordinal()];
		opponent.getDuel().rules = rules.clone();
		state = opponent.getDuel().state = State.OPTIONS;
		sendVarp();
		opponent.getDuel().sendVarp();
	}

	/** Returns true if the rule is selected. */
	public boolean ruleSelected(Rule rule) {
		return rules != null && rules[rule.ordinal()];
	}

	/** Sets the rule to true or false. */
	public void setRule(Rule rule, boolean set) {
		;
	}

	/** Sets the rules to true or false. */
	public void setRules(boolean[] rules, boolean debug) {
		;
	}

	/** Returns true if the rules match the current duel rules. */
	public boolean rulesMatch(boolean[] rules) {
		return false;
	}

	/** Saves the current rules as the rules preset */
	public void saveAsPreset() {
		;
	}

	/** Loads the rules preset */
	public void loadPreset() {
		;
	}

	/** Loads the previous rules */
	public void loadPrevious() {
		;
	}

	/** Loads the given rules */
	public void loadRules(boolean[] rules) {
		;
	}

	/** Adds an item to the duel offer, if possible */
	public void addOffer(int slot, int amount, int itemId) {
		move(player.getWidgetManager().getInventory(), this, slot, itemId, amount);
	}

	/** Removes an item from the duel offer, if possible */
	public void removeOffer(int slot, int amount, int itemId) {
		move(this, player.getWidgetManager().getInventory(), slot, itemId, amount);
	}

	public boolean[] getRules() {
		return null;
	}

	public State getState() {
		return state;
	}
	
	/** Returns true if a player is not in a duel. */
	public boolean isStateNone() {
		return state == State.NONE;
	}

	public void setState(State state) {
		;
	}

	public Player getOpponent() {
		return opponent;
	}

	public void setOpponent(Player opponent) {
		this.opponent = opponent;
	}

	public int getWins() {
		return 0;
	}

	public int getLosses() {
		return 0;
	}

	public void increaseLosses() {
		;
	}
	
	/** The player's duel instance */
	public Duel(Player player) {
		this.player = player;
		setPlayer(player);
		setWidget(WidgetId.DUEL_STAKE, OFFER_CHILD, OFFER_KEY);
		setCapacity(Inventory.SIZE);
	}

	/**
	 * A player who logs out during the fight loses it; before it, the duel is declined.
	 */
	@Override
	public void logout() {
		if (state == State.FIGHTING) {
			player.getController().applyDead();
		} else {
			reset();
		}
	}

	/**
	 * This player accepts the screen; when both have, both go on to the next screen.
	 */
	private void accept(State screen, State accepted) {
		if (state != screen) {
			return;
		}
		state = accepted;
		final Duel other = opponent.getDuel();
		if (other.state != accepted) {
			other.player.getActionSender().sendMessage("Other player has accepted.");
		} else if (screen == State.OPTIONS) {
			sendStake();
			other.sendStake();
		} else if (screen == State.STAKE) {
			sendConfirm();
			other.sendConfirm();
		} else {
			startFight();
			other.startFight();
		}
	}

	/**
	 * Moves an item between the inventory and the stake while the stake screen shows; both accepts
	 * are taken back.
	 */
	private void move(ItemContainer<Item> from, ItemContainer<Item> to, int slot, int item, int amount) {
		if (state != State.STAKE && state != State.STAKE_ACCEPTED || from.getId(slot) != item) {
			return;
		}
		final int count = to.canAddAmount(item, Math.min(amount, from.getCount(item)));
		from.deleteItem(item, count, slot);
		to.addItem(item, count);
		state = opponent.getDuel().state = State.STAKE;
		sendItems();
		sendItemsHook(WidgetId.DUEL_STAKE << 16 | OTHER_OFFER_CHILD, OTHER_OFFER_KEY);
	}

	/**
	 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
	 */
	private static final class OptionsCloseEvent extends WidgetManager.CloseEvent {

		private final Duel duel;

		OptionsCloseEvent(Duel duel) {
			this.duel = duel;
		}

		/**
		 * Closing the options screen declines the duel; once past it, it does nothing.
		 */
		@Override
		public void execute() {
			if (duel.getState() == Duel.State.OPTIONS || duel.getState() == Duel.State.OPTIONS_ACCEPTED) {
				duel.reset();
			}
		}

	}

	/**
	 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
	 */
	private static final class StakeCloseEvent extends WidgetManager.CloseEvent {

		private final Duel duel;

		StakeCloseEvent(Duel duel) {
			this.duel = duel;
		}

		/**
		 * Closing the stake screen declines the duel; once past it, it does nothing.
		 */
		@Override
		public void execute() {
			if (duel.getState() == Duel.State.STAKE || duel.getState() == Duel.State.STAKE_ACCEPTED) {
				duel.reset();
			}
		}

	}

	/**
	 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
	 */
	private static final class ConfirmCloseEvent extends WidgetManager.CloseEvent {

		private final Duel duel;

		ConfirmCloseEvent(Duel duel) {
			this.duel = duel;
		}

		/**
		 * Closing the confirm screen declines the duel; once past it, it does nothing.
		 */
		@Override
		public void execute() {
			if (duel.getState() == Duel.State.CONFIRM || duel.getState() == Duel.State.CONFIRM_ACCEPTED) {
				duel.reset();
			}
		}

	}

	/**
	 * A WidgetManager.CloseEvent owned by Duel; execute is its close hook.
	 */
	private static final class CompleteCloseEvent extends WidgetManager.CloseEvent {

		@Override
		public void execute() {
			;
		}

	}

}
