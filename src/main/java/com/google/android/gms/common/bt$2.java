/*
 * Passes its byte array to bm and overrides b with bytes from k.a.
 */
package com.google.android.gms.common;

final class bt$2 extends bm {
    bt$2(byte[] binary) {
        super(binary);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
