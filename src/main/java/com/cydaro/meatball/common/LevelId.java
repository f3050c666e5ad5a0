/*
 * Lists the playable boards, three groups of ten plus UNKNOWN, each with an internal key and an
 * Android ID. getPlatformId picks which of the two to return for the platform the game is running
 * on.
 */
package com.cydaro.meatball.common;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

public enum LevelId {
	/**
	 * Declared first, so UNKNOWN has ordinal 0 and comes before every board in values(); boards
	 * follow from 1_1 to 3_10.
	 */
	UNKNOWN("", ""),
	
	LEVEL_1_1("grp.board_1_1", "CgkIscyi9cwSEAIQAQ"), 
	LEVEL_1_2("grp.board_1_2", "CgkIscyi9cwSEAIQEw"),
	LEVEL_1_3("grp.board_1_3", "CgkIscyi9cwSEAIQFA"),
	LEVEL_1_4("grp.board_1_4", "CgkIscyi9cwSEAIQFQ"),
	LEVEL_1_5("grp.board_1_5", "CgkIscyi9cwSEAIQFg"),
	LEVEL_1_6("grp.board_1_6", "CgkIscyi9cwSEAIQFw"),
	LEVEL_1_7("grp.board_1_7", "CgkIscyi9cwSEAIQGA"),
	LEVEL_1_8("grp.board_1_8", "CgkIscyi9cwSEAIQGQ"),
	LEVEL_1_9("grp.board_1_9", "CgkIscyi9cwSEAIQGg"),
	LEVEL_1_10("grp.board_1_10", "CgkIscyi9cwSEAIQGw"),
	
	LEVEL_2_1("grp.board_2_1", "CgkIscyi9cwSEAIQHA"), 
	LEVEL_2_2("grp.board_2_2", "CgkIscyi9cwSEAIQHQ"),
	LEVEL_2_3("grp.board_2_3", "CgkIscyi9cwSEAIQHg"),
	LEVEL_2_4("grp.board_2_4", "CgkIscyi9cwSEAIQHw"),
	LEVEL_2_5("grp.board_2_5", "CgkIscyi9cwSEAIQIA"),
	LEVEL_2_6("grp.board_2_6", "CgkIscyi9cwSEAIQIQ"),
	LEVEL_2_7("grp.board_2_7", "CgkIscyi9cwSEAIQIg"),
	LEVEL_2_8("grp.board_2_8", "CgkIscyi9cwSEAIQIw"),
	LEVEL_2_9("grp.board_2_9", "CgkIscyi9cwSEAIQJA"),
	LEVEL_2_10("grp.board_2_10", "CgkIscyi9cwSEAIQJQ"),
	
	LEVEL_3_1("grp.board_3_1", "CgkIscyi9cwSEAIQJg"), 
	LEVEL_3_2("grp.board_3_2", "CgkIscyi9cwSEAIQJw"),
	LEVEL_3_3("grp.board_3_3", "CgkIscyi9cwSEAIQKA"),
	LEVEL_3_4("grp.board_3_4", "CgkIscyi9cwSEAIQKQ"),
	LEVEL_3_5("grp.board_3_5", "CgkIscyi9cwSEAIQKg"),
	LEVEL_3_6("grp.board_3_6", "CgkIscyi9cwSEAIQKw"),
	LEVEL_3_7("grp.board_3_7", "CgkIscyi9cwSEAIQLA"),
	LEVEL_3_8("grp.board_3_8", "CgkIscyi9cwSEAIQLQ"),
	LEVEL_3_9("grp.board_3_9", "CgkIscyi9cwSEAIQLg"),
	LEVEL_3_10("grp.board_3_10", "CgkIscyi9cwSEAIQLw");

	
	public final String key;
	/**
	 * Only handed out on Android; on every other platform getPlatformId returns key instead.
	 */
	public final String androidId;

	private LevelId(String key, String androidId) {
		this.key = key;
		this.androidId = androidId;
	}
	
	/**
	 * Returns androidId only when Gdx.app.getType() is ApplicationType.Android; on every other type it returns
	 * key.
	 */
	public final String getPlatformId() {
		// Reads Gdx.app, which is set only once the libGDX application is running, so calling this
		// earlier fails. For example, LEVEL_2_3 yields grp.board_2_3 on desktop and its androidId
		// on Android.
		return Gdx.app.getType() == Application.ApplicationType.Android ? androidId : key;
	}
}
