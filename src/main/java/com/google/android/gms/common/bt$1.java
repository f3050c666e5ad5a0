/*
 * Hands its byte array to bm and overrides b to return bytes from k.a.
 */
package com.google.android.gms.common;

final class bt$1 extends bm {
    bt$1(byte[] binary) {
        super(binary);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
