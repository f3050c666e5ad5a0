/*
 * Subclass of bm whose b() rebuilds the weakly cached bytes through k.a whenever needed.
 */
package com.google.android.gms.common;

final class bk$1 extends bm {

    bk$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return k.a("");
    }
}
