// Stand-in for libGDX's TiledMapTileLayer under its obfuscated name h (f = width, g = height in cells,
// a(x, y) = getCell, y 0 being the bottom row).
package com.badlogic.gdx.d.b;

import com.badlogic.gdx.d.e;

public class h extends e {

    public final int f;
    public final int g;
    private final i[][] cells;

    public h(int width, int height) {
        this.f = width;
        this.g = height;
        this.cells = new i[width][height];
    }

    /** getCell: null outside the layer or where the cell is empty. */
    public i a(int x, int y) {
        if (x < 0 || x >= f || y < 0 || y >= g) return null;
        return cells[x][y];
    }

    public void setCell(int x, int y, i cell) {
        if (x < 0 || x >= f || y < 0 || y >= g) return;
        cells[x][y] = cell;
    }
}
