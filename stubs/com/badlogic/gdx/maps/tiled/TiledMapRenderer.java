// Stand-in for libGDX's TiledMapRenderer.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.graphics.OrthographicCamera;

public interface TiledMapRenderer {

    void setView(OrthographicCamera camera);

    /**
     * The no-argument render() that libGDX declares is absent here.
     */
    void render(int[] layers);

    void renderTileLayer(TiledMapTileLayer layer);
}
