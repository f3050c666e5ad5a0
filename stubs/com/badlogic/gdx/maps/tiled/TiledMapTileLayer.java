// Stand-in for libGDX's TiledMapTileLayer (f = width, g = height in cells,
// a(x, y) = getCell, y 0 being the bottom row).
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayer;

public class TiledMapTileLayer extends MapLayer {

    public final int f;
    public final int g;
    private final Cell[][] cells;

    public TiledMapTileLayer(int width, int height) {
        this.f = width;
        this.g = height;
        this.cells = new Cell[width][height];
    }

    /** getCell: null outside the layer or where the cell is empty. */
    public Cell a(int x, int y) {
        if (x < 0 || x >= f || y < 0 || y >= g) return null;
        return cells[x][y];
    }

    public void setCell(int x, int y, Cell cell) {
        if (x < 0 || x >= f || y < 0 || y >= g) return;
        cells[x][y] = cell;
    }

    /** A non-empty cell. */
    public static class Cell {
    }
}
