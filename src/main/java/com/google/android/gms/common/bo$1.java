/*
 * Extends bm with the given bytes; b returns k.a of a constant string.
 */
package com.google.android.gms.common;

final class bo$1 extends bm {
    bo$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
