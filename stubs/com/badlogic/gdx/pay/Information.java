// Stand-in for gdx-pay's Information (product details): b is the localized price text, null when the store has none.
package com.badlogic.gdx.pay;

public class Information {
    public String localPricing;

    public Information(String priceText) {
        localPricing = priceText;
    }
}
