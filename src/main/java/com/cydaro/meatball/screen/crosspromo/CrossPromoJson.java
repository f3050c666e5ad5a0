/*
 * Jackson fills these fields from the campaign JSON through the setters and writes them through
 * the getters, ignoring any key it does not know. A key the server leaves out keeps its field
 * null, so getGames may return null rather than an empty list.
 */
package com.cydaro.meatball.screen.crosspromo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The cross-promo campaign as served in JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CrossPromoJson {
	private String campaignId;
	private Boolean campaignEnabled;
	private List<CrossPromoJsonItem> games;

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	/** Null when the server leaves the flag out. */
	public Boolean getCampaignEnabled() {
		return campaignEnabled;
	}

	public void setCampaignEnabled(Boolean campaignEnabled) {
		this.campaignEnabled = campaignEnabled;
	}

	public List<CrossPromoJsonItem> getGames() {
		return games;
	}

	public void setGames(List<CrossPromoJsonItem> games) {
		this.games = games;
	}
}
