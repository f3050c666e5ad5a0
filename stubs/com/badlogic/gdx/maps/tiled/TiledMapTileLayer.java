// Stand-in for libGDX's TiledMapTileLayer: width and height in cells, y 0 being the
// bottom row.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayer;

public class TiledMapTileLayer extends MapLayer {

    public final int width;
    public final int height;
    private final Cell[][] cells;

    public TiledMapTileLayer(int width, int height) {
        this.width = width;
        this.height = height;
        this.cells = new Cell[width][height];
    }

    /** getCell: null outside the layer or where the cell is empty. */
    public Cell getCell(int x, int y) {
        if (x < 0 || x >= width || y < 0 || y >= height) return null;
        return cells[x][y];
    }

    public void setCell(int x, int y, Cell cell) {
        if (x < 0 || x >= width || y < 0 || y >= height) return;
        cells[x][y] = cell;
    }

    /** A non-empty cell. */
    public static class Cell {
    }
}
