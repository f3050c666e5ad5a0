// Stand-in for libGDX's TextureAtlas: parses the .atlas text format; page textures carry only their size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;

public class TextureAtlas {
    /** A region of a page, with its name from the atlas file. */
    public static class AtlasRegion extends TextureRegion {
        public final String name;

        AtlasRegion(String name, Texture page) {
            this.name = name;
            texture = page;
        }
    }

    private final ArrayList<AtlasRegion> regions = new ArrayList<AtlasRegion>();

    /**
     * Reads pages (file name line, then page lines such as size:, format:, filter:, repeat:) and
     * their regions (name line, then rotate:, xy:, size:, orig:, offset:, index: or bounds:; index: is skipped),
     * pages separated by blank lines.
     */
    public TextureAtlas(FileHandle packFile) {
        Texture page = null;
        AtlasRegion region = null;
        boolean rotate = false;
        int[] xy = {0, 0};
        int[] size = {0, 0};
        for (String raw : packFile.readString().split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                finish(region, rotate, xy, size);
                region = null;
                page = null;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                if (page == null) {
                    // Without a size: line a page stays 1x1; the page image is never loaded,
                    // unlike libGDX.
                    page = new Texture(1, 1);
                } else {
                    finish(region, rotate, xy, size);
                    region = new AtlasRegion(line, page);
                    rotate = false;
                    xy = new int[] {0, 0};
                    size = new int[] {0, 0};
                }
                continue;
            }
            String key = line.substring(0, colon).trim();
            String[] v = line.substring(colon + 1).split(",");
            for (int i = 0; i < v.length; i++) v[i] = v[i].trim();
            if (region == null) {
                if (page != null && key.equals("size")) page = new Texture(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
                continue;
            }
            switch (key) {
                case "rotate":
                    rotate = v[0].equals("true") || v[0].equals("90");
                    break;
                case "xy":
                    xy = new int[] {Integer.parseInt(v[0]), Integer.parseInt(v[1])};
                    break;
                case "size":
                    size = new int[] {Integer.parseInt(v[0]), Integer.parseInt(v[1])};
                    break;
                case "bounds":
                    xy = new int[] {Integer.parseInt(v[0]), Integer.parseInt(v[1])};
                    size = new int[] {Integer.parseInt(v[2]), Integer.parseInt(v[3])};
                    break;
                // orig:, offset: and index: are dropped here; libGDX's AtlasRegion keeps them as
                // originalWidth, offsetX and index.
                default:
                    break;
            }
        }
        finish(region, rotate, xy, size);
    }

    private void finish(AtlasRegion region, boolean rotate, int[] xy, int[] size) {
        if (region == null) return;
        region.setRegion(xy[0], xy[1], rotate ? size[1] : size[0], rotate ? size[0] : size[1]);
        regions.add(region);
    }

    /** findRegion(name): the first region of that name, or null. */
    public TextureRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) return region;
        }
        return null;
    }
}
