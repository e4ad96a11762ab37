package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.item.ItemList;

import java.util.Map;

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
		;

		/** The varbit of the rule */
		public int varbit;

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
		;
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

	/** The rules selected for the duel */
	public boolean[] rules;

	/** The preset rules */
	public boolean[] presetRules;

	/** The previous rules */
	public boolean[] previousRules;
	

	@Override
	public void sendItemsHook(int containerId, int inventoryId) {
		;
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
		;
	}

	public void sendStake() {
		;
	}

	public void sendConfirm() {
		;
	}

	public void acceptOptions() {
		;
	}

	public void acceptStake() {
		;
	}

	public void acceptConfirm() {
		;
	}

	public void startFight() {
		;
	}

	public void victory() {
		;
	}

	public void sendComplete(boolean win) {
		;
	}

	public void reset() {
		;
	}

	/** Gets the total number of slots in the duel stake container */
	public int getTotalSlots() {
		return 0;
	}

	/** Sends the varbits describing the rules for the duel. */
	public void sendVarp() {
		;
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
		;
	}

	/** Changes the value of the given rule. */
	public void changeRule(Rule rule) {
		;
	}

	/** Returns true if the rule is selected. */
	public boolean ruleSelected(Rule rule) {
		return true;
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
	public void addOffer(int inventoryId, int amount, int removeId) {
		;
	}

	/** Removes an item from the duel offer, if possible */
	public void removeOffer(int inventoryId, int amount, int addId) {
		;
	}

	public boolean[] getRules() {
		return null;
	}

	public State getState() {
		return null;
	}
	
	/** Returns true if a player is not in a duel. */
	public boolean isStateNone() {
		return false;
	}

	public void setState(State state) {
		;
	}

	public Player getOpponent() {
		return null;
	}

	public void setOpponent(Player opponent) {
		;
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
		
	}

}
