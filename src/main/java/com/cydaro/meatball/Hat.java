/*
 * Lists the hats with their asset name, price, a bounce modifier and a secondary modifier, plus
 * optional supporter data. findByHatId maps a store product id back to a hat. Of the constants
 * shown, only SUPPORTER carries SupporterInfo, so it is the only hat that an id can resolve to.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.Gdx;

public enum Hat {
    NONE("empty", 0),
    BEANIE_GRAY("hat_beanie_gray", 10, 0.025f),
    BEANIE_WHITE("hat_beanie_white", 20, 0.025f),
    CAP_GREEN("hat_cap_green", 30),
    CAP_BLUE("hat_cap_blue", 40),
    PROPELLER("hat_propeller", 50),
    PIRATE("hat_pirate", 100, 0.1f),
    PUMPKIN("hat_pumpkin", 100, -0.3f),
    CHEF("hat_chef", 100, 0.33f),
    HARD_HAT("hat_hard_hat", 200),
    CYDARO("hat_cydaro", 200, -0.8f, -0.2f),
    HELMET_RED("hat_helmet_red", 300, -0.4f),
    HELMET_CENTURION("hat_helmet_centurion", 400),
    INDIAN_HAT("hat_indian_hat", 500),
    FEDORA("hat_fedora", 800),
    FINNISH("hat_finnish", 1000),
    SUPPORTER("hat_supporter", 2000, 0.2f, 0.03f,
            new SupporterInfo("supporters_hat"));

    public final String assetName;
    public final int   price;
    public final float bounceModifier;
    public final float secondaryModifier;
    public SupporterInfo supporterInfo;

    /**
     * The shorter constructors chain to the full one and default the missing modifiers to 0 and
     * supporterInfo to null.
     */
    private Hat(final String assetName, final int price) {
        this(assetName, price, 0f, 0f);
    }

    private Hat(final String assetName, final int price, float bounceMod) {
        this(assetName, price, bounceMod, 0f, null);
    }

    private Hat(final String assetName, final int price, float bounceMod, float secondaryModifier) {
        this(assetName, price, bounceMod, secondaryModifier, null);
    }

    private Hat(final String assetName, final int price, float bounceMod, float secondaryModifier,
                SupporterInfo supporterInfo) {
        this.assetName = assetName;
        this.price = price;
        this.bounceModifier = bounceMod;
        this.secondaryModifier = secondaryModifier;
        this.supporterInfo = supporterInfo;
    }

    /**
     * Hats without supporterInfo are skipped. No match, including a null id, returns null.
     * "supporters_hat" resolves to SUPPORTER.
     */
    public static Hat findByHatId(String id) {
        for (Hat hat : Hat.values()) {
            if (hat.supporterInfo != null) {
                if (hat.supporterInfo.productId.equals(id)) {
                    Gdx.app.log("Hat", "Resolved id " + id + " to hat " + hat);
                    return hat;
                }
            }
        }
        return null;
    }
}
