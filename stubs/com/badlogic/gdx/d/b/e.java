// Stand-in for libGDX's TiledMapRenderer under its obfuscated name e (a(k) = setView, a(int[]) = render(layers),
// a(h) = renderTileLayer).
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.graphics.k;

public interface e {

    void a(k camera);

    void a(int[] layers);

    void a(h layer);
}
