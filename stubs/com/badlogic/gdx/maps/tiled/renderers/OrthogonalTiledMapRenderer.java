// Stand-in for libGDX's OrthogonalTiledMapRenderer: draws nothing.
package com.badlogic.gdx.maps.tiled.renderers;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public class OrthogonalTiledMapRenderer implements TiledMapRenderer {

    private final SpriteBatch batch = new SpriteBatch();

    /**
     * The map is ignored; libGDX keeps it in order to render it.
     */
    public OrthogonalTiledMapRenderer(TiledMap map) {
    }

    public SpriteBatch getSpriteBatch() {
        return batch;
    }

    @Override
    public void setView(OrthographicCamera camera) {
    }

    @Override
    public void render(int[] layers) {
    }

    @Override
    public void renderTileLayer(TiledMapTileLayer layer) {
    }
}
