package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class bm extends k {

	private static final WeakReference<byte[]> b;
	private WeakReference<byte[]> a;

	static {
		b = new WeakReference(null);
	}

	bm(byte[] bytes) {
		super(bytes);
		this.a = b;
	}

	// Recomputes the bytes whenever the weakly held copy has been collected.
	@Override
	final byte[] a() {
		synchronized (this) {
			byte[] bytes = this.a.get();
			if (bytes == null) {
				bytes = this.b();
				this.a = new WeakReference(bytes);
			}

			return bytes;
		}
	}

	protected abstract byte[] b();
}
