/*
 * Lists the game's achievements, each pairing an internal key with a Play services ID. fromId maps
 * either string back to its constant, so callers may hold whichever form they were given.
 */
package com.cydaro.meatball.common;

public enum AchievementId {
	ONE_TRUE_GRASS_HOPPER("grp.oneTrueGrassHopper", "CgkIscyi9cwSEAIQAg"), 
	CONQUEROR_OF_WINTER("grp.conquerorOfWinter", "CgkIscyi9cwSEAIQAw"), 
	I_HAD_TOO_MUCH_DESSERT("grp.iHadTooMuchDessert", "CgkIscyi9cwSEAIQMA"), 
	GOT_ANY_CHANGE("grp.gotAnyChange", "CgkIscyi9cwSEAIQBA"), 
	YOU_REALLY_LIKE_COINS_DONT_YOU("grp.youReallyLikeCoinsDontYou", "CgkIscyi9cwSEAIQBQ"), 
	COINS_COINS_COINS("grp.coinsCoinsCOINS", "CgkIscyi9cwSEAIQMQ"), 
	A_CHALLENGING_TASK("grp.aChallengingTask", "CgkIscyi9cwSEAIQBg"), 
	JUMP_JUMP_AND_JUMP("grp.jumpJumpAndJump", "CgkIscyi9cwSEAIQBw"), 
	JUMP_A_LOT("grp.jumpALot", "CgkIscyi9cwSEAIQCA"), 
	DONT_GIVE_UP("grp.dontGiveUp", "CgkIscyi9cwSEAIQCw"), 
	DONT_GO_INTO_THE_LIGHT("grp.dontGoIntoTheLight", "CgkIscyi9cwSEAIQDA"), 
	A_REGULAR_SCROOGE("grp.aRegularScrooge", "CgkIscyi9cwSEAIQCQ"), 
	CAN_YOU_LEND_ME_SOME("grp.canYouLendMeSome", "CgkIscyi9cwSEAIQCg"), 
	A_SNAPPY_DRESSER("grp.aSnappyDresser", "CgkIscyi9cwSEAIQDQ"), 
	WHAT_SHOULD_I_WEAR_TODAY("grp.whatShouldIWearToday", "CgkIscyi9cwSEAIQDg"), 
	SQUASHED("grp.squashed", "CgkIscyi9cwSEAIQDw"), 
	CLOSE_CALL("grp.closeCall", "CgkIscyi9cwSEAIQEA"), 
	DIDNT_FEEL_A_THING("grp.didntFeelAThing", "CgkIscyi9cwSEAIQEQ"), 
	POSSESSED("grp.possessed", "CgkIscyi9cwSEAIQEg");
	
	public final String key;
	public final String playServicesId;

	private AchievementId(String key, String playServicesId) {
		this.key = key;
		this.playServicesId = playServicesId;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose key or playServicesId
	 * equals id, so the two columns must stay distinct or an earlier constant would hide a later
	 * one. A null or unmatched id never matches, because equals(null) is false, and ends in
	 * IllegalArgumentException.
	 */
	public static AchievementId fromId(String id) {
		for (int i = 0; i < AchievementId.values().length; i++) {
			AchievementId value = AchievementId.values()[i];
			if (value.key.equals(id) || value.playServicesId.equals(id)) {
				return value;
			}
		}
		
		throw new IllegalArgumentException("No such achievement value: " + id);
	}
}
