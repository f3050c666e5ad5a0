// Stand-in for libGDX's TiledMapTileLayer.Cell under its obfuscated name i: a non-empty cell.
package com.badlogic.gdx.d.b;

public class i {
}
