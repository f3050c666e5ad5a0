package com.google.android.gms.common;

final class bp$2 extends bm {
  bp$2(byte[] bytes) {
    super(bytes);
  }

  // Returns the bytes that k.a produces for an empty string.
  @Override
  protected final byte[] b() {
    return k.a("");
  }
}
