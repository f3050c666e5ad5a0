// Stand-in for Google Play services' certificate byte holder (obfuscated name k), base of bm and its subclasses.
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class k {
    /** Nothing checks a certificate here, so the bytes are not kept. */
    k(byte[] bytes) {
    }

    /** The certificate's bytes, as the subclass gives them. */
    abstract byte[] a();

    /** The string's characters as bytes (ISO-8859-1), as they stand. */
    static byte[] a(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
