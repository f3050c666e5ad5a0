// Stand-in for gdx-pay's Transaction: only the product identifier.
package com.badlogic.gdx.pay;

public class Transaction {
    /** Product identifier. */
    public String a;

    public Transaction(String identifier) {
        a = identifier;
    }
}
