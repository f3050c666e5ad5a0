package com.cydaro.meatball.background;

/**
 * Ranked by how many of the level's coins were collected; computed in EndlessLevel.getMedal.
 */
public enum MedalTier {
	/**
	 * Any result that is not silver or gold.
	 */
	BRONZE,
	/**
	 * At most two thirds of the level's coins missed.
	 */
	SILVER,
	/**
	 * All coins collected.
	 */
	GOLD;
}
