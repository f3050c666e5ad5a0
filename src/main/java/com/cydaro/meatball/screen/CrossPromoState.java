package com.cydaro.meatball.screen;

/**
 * Steps of the cross-promo screen, from the JSON request to the finished cards.
 */
final class CrossPromoState {
	/**
	 * Plain ints, not an enum. READY and FAILED are the two end states.
	 */
	static final int INITIAL = 0;
	static final int LOADING_JSON = 1;
	static final int JSON_LOADED = 2;
	static final int LOADING_IMAGES = 3;
	static final int CREATING_CARDS = 4;
	static final int READY = 5;
	static final int FAILED = 6;

	private CrossPromoState() {}
}
