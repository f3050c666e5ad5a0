/*
 * Built like cj$1: the constructor hands its bytes to the superclass, and b returns k.a's result.
 */
package com.google.android.gms.common;

final class cj$2 extends bm {
  cj$2(byte[] value) {
    super(value);
  }

  @Override
  protected final byte[] b() {
    return k.a("");
  }
}
