/*
 * Holds prebuilt, shared EventData objects that menu items fire. The first four carry an event
 * type plus an optional string payload for opening pages or showing an ad. The rest wrap one
 * AchievementId each in an UnlockAchievementEvent. All are built once when the class loads, so
 * every user gets the same instance.
 */
package com.cydaro.meatball.common;

import com.cydaro.event.EventData;
import com.cydaro.event.EventType;
import com.cydaro.meatball.analytics.UnlockAchievementEvent;

public final class MenuActions {
	/**
	 * Payload is the address the OPEN_MEATBALL_STORE_PAGE handler receives; the ad action carries
	 * a null payload instead.
	 */
	public final static EventData storePageAction = new EventData<String>(EventType.OPEN_MEATBALL_STORE_PAGE, "https://play.google.com/store/apps/details?id=com.example.app");
	public final static EventData showAdAction = new EventData<Void>(EventType.SHOW_AD, null );
	public final static EventData twitterAction = new EventData<String>(EventType.OPEN_TWITTER, "http://www.twitter.com/ExampleStudio" );
	public final static EventData facebookAction = new EventData<String>(EventType.OPEN_FACEBOOK, "http://www.facebook.com/ExampleStudio");
	
	/**
	 * One unlock event per AchievementId constant, nineteen in all; a new achievement needs its
	 * own line here to get a prebuilt action.
	 */
	public final static EventData oneTrueGrassHopperAction = new UnlockAchievementEvent(AchievementId.ONE_TRUE_GRASS_HOPPER);
	public final static EventData conquerorOfWinterAction = new UnlockAchievementEvent(AchievementId.CONQUEROR_OF_WINTER);
	public final static EventData iHadTooMuchDessertAction = new UnlockAchievementEvent(AchievementId.I_HAD_TOO_MUCH_DESSERT);
	public final static EventData gotAnyChangeAction = new UnlockAchievementEvent(AchievementId.GOT_ANY_CHANGE);
	public final static EventData youReallyLikeCoinsDontYouAction = new UnlockAchievementEvent(AchievementId.YOU_REALLY_LIKE_COINS_DONT_YOU);
	public final static EventData coinsCoinsCoinsAction = new UnlockAchievementEvent(AchievementId.COINS_COINS_COINS);
	public final static EventData challengingTaskAction = new UnlockAchievementEvent(AchievementId.A_CHALLENGING_TASK);
	public final static EventData jumpJumpAndJumpAction = new UnlockAchievementEvent(AchievementId.JUMP_JUMP_AND_JUMP);
	public final static EventData jumpALotAction = new UnlockAchievementEvent(AchievementId.JUMP_A_LOT);
	public final static EventData dontGiveUpAction = new UnlockAchievementEvent(AchievementId.DONT_GIVE_UP);
	public final static EventData dontGoIntoTheLightAction = new UnlockAchievementEvent(AchievementId.DONT_GO_INTO_THE_LIGHT);
	public final static EventData regularScroogeAction = new UnlockAchievementEvent(AchievementId.A_REGULAR_SCROOGE);
	public final static EventData canYouLendMeSomeAction = new UnlockAchievementEvent(AchievementId.CAN_YOU_LEND_ME_SOME);
	public final static EventData snappyDresserAction = new UnlockAchievementEvent(AchievementId.A_SNAPPY_DRESSER);
	public final static EventData whatShouldIWearTodayAction = new UnlockAchievementEvent(AchievementId.WHAT_SHOULD_I_WEAR_TODAY);
	public final static EventData squashedAction = new UnlockAchievementEvent(AchievementId.SQUASHED);
	public final static EventData closeCallAction = new UnlockAchievementEvent(AchievementId.CLOSE_CALL);
	public final static EventData didntFeelAThingAction = new UnlockAchievementEvent(AchievementId.DIDNT_FEEL_A_THING);
	public final static EventData possessedAction = new UnlockAchievementEvent(AchievementId.POSSESSED);
}
