// Stand-in for gdx-pay's Transaction (obfuscated name h): only the product identifier.
package com.badlogic.gdx.pay;

public class h {
    /** Product identifier. */
    public String a;

    public h(String identifier) {
        a = identifier;
    }
}
