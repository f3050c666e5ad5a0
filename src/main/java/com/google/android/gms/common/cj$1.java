/*
 * Passes its byte array to the superclass constructor and overrides b to return the result of k.a.
 */
package com.google.android.gms.common;

final class cj$1 extends bm {
  cj$1(byte[] value) {
    super(value);
  }

  @Override
  protected final byte[] b() {
    return k.a("");
  }
}
