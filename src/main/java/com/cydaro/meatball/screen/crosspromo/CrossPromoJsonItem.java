/*
 * Holds one entry of the campaign's games array as Jackson binds it, ignoring unknown keys; each
 * field stays null when its key is absent.
 */
package com.cydaro.meatball.screen.crosspromo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One promoted game of the cross-promo campaign.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CrossPromoJsonItem {
	private String name;
	private String description;
	/**
	 * Address of the card image, fetched separately from the campaign JSON, as CrossPromoTest
	 * serves it.
	 */
	private String imgUrl;
	private String appStoreUrl;
	/**
	 * The link the download icon opens on Android, per CrossPromoTest.
	 */
	private String playStoreUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getAppStoreUrl() {
		return appStoreUrl;
	}

	public void setAppStoreUrl(String appStoreUrl) {
		this.appStoreUrl = appStoreUrl;
	}

	public String getPlayStoreUrl() {
		return playStoreUrl;
	}

	public void setPlayStoreUrl(String playStoreUrl) {
		this.playStoreUrl = playStoreUrl;
	}
}
