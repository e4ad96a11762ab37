package com.syrorel.osrs.model.player.combat;

import com.syrorel.osrs.model.player.PScript;
import com.syrorel.osrs.model.player.Player;

import java.util.Map;

/**
 * Tracks Elo ratings.
 */

public class EloRating implements PScript {

	/**
	 * Outcome variables
	 */
	public static final double WIN = 1.0;
	/**
	 * DRAW is half of WIN, so the two scores of one match always add up to 1.0: WIN with LOSS, or
	 * DRAW with DRAW.
	 */
	public static final double DRAW = 0.5;
	public static final double LOSS = 0.0;

	/**
	 * Starting rating
	 */
	public static final int DEFAULT_ELO_START_RATING = 1200;

	/**
	 * How far one match moves a rating.
	 */
	public static final int K_FACTOR = 32;

	private int rating = DEFAULT_ELO_START_RATING;

	/**
	 * Controller
	 * 
	 * @param p
	 *            the player
	 */
	public EloRating(Player p) {
		// Nothing of the player is needed.
	}

	/**
	 * Loads player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public void load(Map<String, Object> map) {
		rating = (Integer) map.getOrDefault("elo_rating", DEFAULT_ELO_START_RATING);
	}

	/**
	 * Saves player info
	 * 
	 * @param map
	 *            the player info
	 */
	@Override
	public boolean save(Map<String, Object> map) {
		map.put("elo_rating", rating);
		return true;
	}

	/**
	 * Verifies the monthly ratings
	 */
	public void verifyMonthly() {
		throw new RuntimeException();
	}

	/**
	 * Updates an Elo rating
	 * 
	 * @param target
	 *            the enemy in combat
	 * @param opponentsRating
	 *            their rating
	 * @param score
	 *            the outcome
	 * @param playersRating
	 *            player's rating
	 * @param entryFee
	 *            money entry fee
	 * @param ranked
	 *            if it was ranked
	 */
	public void updateRating(Player target, int opponentsRating, double score, int playersRating, int entryFee, boolean ranked) {
		rating = getRating(rating, target, opponentsRating, score, playersRating, K_FACTOR, ranked);
	}

	/**
	 * Updates a monthly Elo rating
	 * 
	 * @param target
	 *            the enemy in combat
	 * @param opponentsRating
	 *            their rating
	 * @param score
	 *            the outcome
	 * @param playersRating
	 *            player's rating
	 * @param entryFee
	 *            money entry fee
	 * @param ranked
	 *            if it was ranked
	 */
	public void updateMonthlyRating(Player target, int opponentsRating, double score, int playersRating, int entryFee, boolean ranked) {
		throw new RuntimeException();
	}

	/**
	 * Gets the new rating for the combatant
	 * 
	 * @param rating
	 *            the rating
	 * @param target
	 *            the enemy
	 * @param opponentsRating
	 *            their rating
	 * @param endScore
	 *            the result
	 * @param playersRating
	 *            the player's rating
	 * @param kFactor
	 *            the k-factor
	 * @param ranked
	 *            if it was ranked
	 * @return the Elo Rating
	 */
	public int getRating(int rating, Player target, int opponentsRating, double endScore, int playersRating, int kFactor, boolean ranked) {
		// The score against the one expected from the two ratings.
		final double expected = 1 / (1 + Math.pow(10, (opponentsRating - playersRating) / 400.0));
		return rating + (int) Math.round(kFactor * (endScore - expected));
	}

	/**
	 * @return the rating
	 */
	public int getRating() {
		return rating;
	}

	/**
	 * @return the monthly Elo rating
	 */
	public int getMonthlyRating() {
		throw new RuntimeException();
	}

}
