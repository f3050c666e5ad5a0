/*
 * Passes bytes to the parent constructor and overrides b to return one fixed call's result.
 */
package com.google.android.gms.common;

final class bq$1 extends bm {
    bq$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
