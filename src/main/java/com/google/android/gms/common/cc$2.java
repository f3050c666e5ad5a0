/*
 * Same shape as cc$1: forwards its bytes to bm, and b returns k.a of an empty string.
 */
package com.google.android.gms.common;

final class cc$2 extends bm {
  cc$2(final byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] b() {
    return k.a("");
  }
}
