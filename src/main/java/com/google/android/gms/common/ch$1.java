/*
 * Hands its byte array to the bm constructor and overrides b() to return the result of k.a.
 */
package com.google.android.gms.common;

final class ch$1 extends bm {
    ch$1(final byte[] array) {
        super(array);
    }
    
    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
