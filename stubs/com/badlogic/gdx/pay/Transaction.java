// Stand-in for gdx-pay's Transaction: only the product identifier.
package com.badlogic.gdx.pay;

public class Transaction {
    /** Product identifier. */
    public String identifier;

    public Transaction(String identifier) {
        this.identifier = identifier;
    }
}
