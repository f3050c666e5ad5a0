// Stand-in for libGDX's TiledMapTileLayer.Cell under its obfuscated name i: a non-empty cell and its tile's global id.
package com.badlogic.gdx.d.b;

public class i {

    public final int gid;

    public i(int gid) {
        this.gid = gid;
    }
}
