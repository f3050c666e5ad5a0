/*
 * Listens for the cross-promo HTTP response, parses its body into a CrossPromoJson, and decides
 * whether the game should show a new campaign. Every outcome that reaches the game goes through
 * Gdx.app.postRunnable, so refreshCrossPromo and the Configuration update run on the render thread
 * and not on the network callback thread. refreshCrossPromo gets true only when the campaign is
 * enabled and its id differs from the stored one. Disabled campaigns, the same campaign and
 * network failures all pass false. A body that cannot be parsed is only logged, and no refresh is
 * posted.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.cydaro.meatball.screen.CrossPromoScreen;
import com.cydaro.meatball.screen.crosspromo.CrossPromoJson;

import java.io.IOException;

final class CrossPromoListener implements Net.HttpResponseListener {

    final MeatballGame game;

    /**
     * Called if request was successful. The parameters contain the response.
     */
    @Override
    public final void handleHttpResponse(final Net.HttpResponse httpResponse) {
        Gdx.app.log("MeatballGame", "Got JSON response.");

        // getResult reads the whole response body as bytes, which Jackson then maps directly onto
        // CrossPromoJson.
        final byte[] resultBytes = httpResponse.getResult();
        try {
            final CrossPromoJson crossPromoJson = CrossPromoScreen.mapper.readValue(resultBytes, CrossPromoJson.class);
            final String campaignId = crossPromoJson.getCampaignId();
            final Boolean enabled = crossPromoJson.getCampaignEnabled();
            // A missing flag counts as disabled, so a null Boolean is never unboxed.
            if (enabled == null || !enabled) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        MeatballGame.refreshCrossPromo(game, false);
                    }
                });
            } else {
                final Configuration configuration = Configuration.get();
                final String currentCampaignId = configuration.getCampaignId();
                // Example: stored id null and received "A" leads to a refresh with true, and "A"
                // is saved. On the next response carrying "A", the refresh gets false.
                if (currentCampaignId == null || !currentCampaignId.equals(campaignId)) {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // Store the new campaign id
                            configuration.setCampaignId(campaignId);
                            // The id is stored before the refresh, so a later response with the
                            // same campaign is treated as already seen.
                            Configuration.store();
                            MeatballGame.refreshCrossPromo(game, true);
                        }
                    });
                } else {
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            MeatballGame.refreshCrossPromo(game, false);
                        }
                    });
                }
            }
        } catch (IOException ex) {
            Gdx.app.log("MeatballGame", "Failed to parse JSON.", ex);
        }
    }

    /**
     * Called if request failed.
     */
    @Override
    public final void failed(final Throwable t) {
        // A failed request still posts a refresh with false, so the game continues without a new
        // campaign.
        Gdx.app.log("MeatballGame", "Failed to get JSON response.", t);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                MeatballGame.refreshCrossPromo(game, false);
            }
        });
    }

    CrossPromoListener(final MeatballGame game) {
        this.game = game;
    }
}
