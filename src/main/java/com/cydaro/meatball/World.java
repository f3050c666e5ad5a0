/*
 * Groups the levels into three worlds, each with a background image and an effect name. Building
 * each world also sets the world field of its levels, which GameProgress uses for its per-world
 * coin checks.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.utils.Array;

public enum World {
    GRASS("worldmap_bg_grass", "grass_hopper",
            Level.GRASS_1, Level.GRASS_2, Level.GRASS_3, Level.GRASS_4, Level.GRASS_5, Level.GRASS_6, Level.GRASS_7,
            Level.GRASS_8, Level.GRASS_9, Level.GRASS_10),
    WINTER("worldmap_bg_snow", "snow_ball_effect",
            Level.WINTER_1, Level.WINTER_2, Level.EVERY_BOUNCE, Level.WINTER_3, Level.WINTER_4, Level.WINTER_5,
            Level.WINTER_6, Level.WINTER_7, Level.WINTER_8, Level.WINTER_HARDBALL),
    DESERT("worldmap_bg_desert", "dry_dry_dessert",
            Level.DESERT_1, Level.DESERT_2, Level.DESERT_3, Level.DESERT_4, Level.DESERT_5, Level.DESERT_6,
            Level.DESERT_7, Level.DESERT_8, Level.DESERT_9, Level.DESERT_10);

    public String backgroundImage;
    public String effectName;
    public Array<Level> levels;

    private World(String backgroundImage, String effectName, Level... levels) {
        this.backgroundImage = backgroundImage;
        this.effectName = effectName;
        this.levels = new Array<>();

        // Exactly the first ten levels are copied, so each world must pass at least ten. Setting
        // level.world here is the only place that links a Level to its World.
        for (int i = 0; i<10; i++) {
            this.levels.add(levels[i]);
            levels[i].world = this;
        };

    }
}
