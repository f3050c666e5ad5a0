/*
 * Same shape as ch$1: forwards the byte array to bm and returns k.a's result from b().
 */
package com.google.android.gms.common;

final class ch$2 extends bm {
    ch$2(final byte[] array) {
        super(array);
    }
    
    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
