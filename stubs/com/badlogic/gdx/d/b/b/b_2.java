// Stand-in for libGDX's OrthogonalTiledMapRenderer under its obfuscated name b_2: draws nothing; b() gives its sprite batch.
package com.badlogic.gdx.d.b.b;

import com.badlogic.gdx.d.b.c_2;
import com.badlogic.gdx.d.b.e;
import com.badlogic.gdx.d.b.h;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.k;

public class b_2 implements e {

    private final ad batch = new ad((byte) 0);

    public b_2(c_2 map) {
    }

    /** getSpriteBatch */
    public ad b() {
        return batch;
    }

    @Override
    public void a(k camera) {
    }

    @Override
    public void a(int[] layers) {
    }

    @Override
    public void a(h layer) {
    }
}
