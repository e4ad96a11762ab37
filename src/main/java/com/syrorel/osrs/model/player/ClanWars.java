package com.syrorel.osrs.model.player;

import com.syrorel.osrs.model.Tile;
import com.syrorel.osrs.world.ClanWarsTournament;

import java.util.List;
import java.util.Map;

/**
 * Per-player Clan Wars state. As a PScript it reads and writes its fields through the String-keyed
 * map passed to load and save.
 */
public class ClanWars implements PScript {
	
	/** The count down before a match starts */
	public static final int COUNT_DOWN = 200;
	
	/** The number of rules */
	public static final int RULE_COUNT = 14;
	
	 /** The default rules for Clan Wars */
	public static int[] DEFAULT_RULES;
	
	/** The orb object id */
	public static final int ORB_OBJECT_ID = 26742;
	
	/** The rules info strings */
	public static Map<Integer, String> RULES_INFO;
	
	/** The selected rules */
	public int[] rules;
	
	/** The ways a match can be completed */
	public enum Completed {
		;
	}

	/**
	 * Represents all of the Clan Wars arenas.
	 */
	public enum Arena {
		;
		
		public String name;
		/**
		 * Arena and viewing locations come in top and bottom pairs. The boolean side flag taken by
		 * getArenaTile and getViewTile, and held by isTop, picks one tile from each pair.
		 */
		public Tile arenaTop;
		public Tile arenaBottom;
		public Tile viewTop;
		public Tile viewBottom;
		/**
		 * One tile for each orb in this arena; ORB_OBJECT_ID is the object id for the orbs.
		 */
		public Tile[] orbs;
		public int barrierObjectId;
		/**
		 * The barrier spans from barrierStartX to barrierEndX along the single row barrierY, built
		 * from barrierObjectId.
		 */
		public int barrierStartX;
		public int barrierEndX;
		public int barrierY;
		
		/** Gets the arena tile for the top or bottom side */
		public Tile getArenaTile(boolean top) {
			return null;
		}
		
		/** Gets the viewing tile for the top or bottom side */
		public Tile getViewTile(boolean top) {
			return null;
		}
		
		/** Gets the arena with the given index */
		public static Arena get(int index) {
			return null;
		}
		
	};
	
	/** The status of the player in the match */
	public enum Status {
		;
	}
	
	/** The arena barriers */
	public static enum Barrier {
		;
	}
	
	/** An enumeration of the rule options */
	public enum RuleOption {
		;
		
		public int index;
	}
	
	/** An enumeration of the rules for Clan Wars */
	public enum Rule {
		;
		
		public List<RuleOption> options;
		
		/** Returns true if the rule has the given option */
		public boolean hasOption(RuleOption option) {
			return false;
		}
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
	
	/** Opens the clan wars rule selection interface */
	public void openRuleSelection() {
		;
	}
	
	/** Opens the clan wars rule confirmation interface */
	public void openRuleConfirmation() {
		;
	}

	/** Opens the clan wars join interface. */
	public void openJoin() {
		;
	}
	
	/** Opens the clan wars join tournament interface. */
	public void openJoinTournament() {
		;
	}
	
	/** Opens the clan wars viewing interface. */
	public void openView() {
		;
	}
	
	/** Opens the rule confirmation info interface */
	public void sendRuleConfirmationInfo() {
		;
	}
	
	/** Closes the Clan Wars interface */
	public void close() {
		;
	}
	
	/** Accepts the rule selection */
	public void acceptRuleSelection() {
		;
	}
	
	/** Accepts the rule confirmation */
	public void acceptRuleConfirmation() {
		;
	}
	
	/** Accepts joining the match */
	public void acceptJoin() {
		;
	}
	
	/** Accepts joining the tournament */
	public void acceptJoinTournament() {
		;
	}
	
	/** Accepts viewing the match */
	public void acceptViewing() {
		;
	}
	
	/** Teleports to the arena */
	public void teleport() {
		;
	}
	
	/** Teleports to the spectator arena */
	public void teleportViewing() {
		;
	}
	
	/** Opens the completed match interface. */
	public void openCompleted() {
		;
	}
	
	/** Loads the given barrier. */
	public void loadBarrier(Barrier id) {
		;
	}
	
	/** Sets the varp for the rules selections */
	public void setVarp92() {
		;
	}
	
	/** Returns true if the rule option is selected */
	public boolean ruleSelected(Rule rule, RuleOption index) {
		return false;
	}
	
	/** Changes the rule option */
	public void changeRule(Rule rule, RuleOption option) {
		;
	}
	
	/** Changes the rule option */
	public void changeRule(Rule rule, int offset) {
		;
	}

	public void sendOverlayConfig(int index, int configId, Player player) {
		;
	}

	/** Teleports the player to the viewing arena with the given arena id. */
	public void teleportViewing(int arenaId) {
		;
	}

	/** Gets the current arena */
	public Arena getArena() {
		return null;
	}

	/** Gets the rules */
	public int[] getRules() {
		return null;
	}

	/** Sets the rule at the given index to value */
	public void setRule(int index, int value) {
		;
	}

	/** Sets the rules */
	public void setRules(int[] rules) {
		;
	}

	public Status getStatus() {
		return null;
	}

	public void setStatus(Status status) {
		;
	}

	public Player getWarring() {
		return null;
	}

	public void setWarring(Player warring) {
		;
	}

	public boolean isTop() {
		return false;
	}

	public void setTop(boolean top) {
		;
	}

	public int getCountDown() {
		return 0;
	}

	public void setCountDown(int countDown) {
		;
	}

	public int getTime() {
		return 0;
	}

	public void setTime(int time) {
		;
	}

	public int getTotalKills() {
		return 0;
	}

	public void incrimentTotalKills() {
		;
	}

	public Completed getCompleted() {
		return null;
	}

	public void setCompleted(Completed completed) {
		;
	}
	
	/** Returns true if the player is competing in a tournament */
	public boolean isTournament() {
		return false;
	}

	/** Returns the tournament that the participant is in */
	public ClanWarsTournament getTournament() {
		return null;
	}

	/** Sets the tournament that the participant is in */
	public void setTournament(ClanWarsTournament tournament) {
		;
	}

	public int getCompetitiveTournamentWins() {
		return 0;
	}

	public void setCompetitiveTournamentWins(int wins) {
		;
	}

	public int getTournamentFightDelay() {
		return 0;
	}

	public void setTournamentFightDelay(int tournamentFightDelay) {
		;
	}
	
	/** The player's clan wars instance */
	public ClanWars(Player player) {
		;
	}

	/** Gets the default rules */
	public static int[] getDefaultRules() {
		return null;
	}

	/**
	 * A WidgetManager.CloseEvent owned by ClanWars; execute is its close hook.
	 */
	private static final class RuleSelectionCloseEvent extends WidgetManager.CloseEvent {

		@Override
		public void execute() {
			;
		}

	}

	/**
	 * A WidgetManager.CloseEvent owned by ClanWars; execute is its close hook.
	 */
	private static final class RuleConfirmationCloseEvent extends WidgetManager.CloseEvent {

		@Override
		public void execute() {
			;
		}

	}

	/**
	 * A WidgetManager.CloseEvent owned by ClanWars; execute is its close hook.
	 */
	private static final class JoinCloseEvent extends WidgetManager.CloseEvent {

		@Override
		public void execute() {
			;
		}

	}

	/**
	 * A WidgetManager.CloseEvent owned by ClanWars; execute is its close hook.
	 */
	private static final class JoinTournamentCloseEvent extends WidgetManager.CloseEvent {

		@Override
		public void execute() {
			;
		}

	}

	/**
	 * A WidgetManager.CloseEvent owned by ClanWars; execute is its close hook.
	 */
	private static final class ViewCloseEvent extends WidgetManager.CloseEvent {

		@Override
		public void execute() {
			;
		}

	}

}
