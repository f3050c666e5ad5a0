/*
 * Defines every level with its map file, LevelId, coin requirement and the levels that finishing
 * it unlocks. Together these form one chain through the grass, winter and desert worlds. World's
 * constructor fills in each level's world field. GameProgress reads nextLevels and coinsRequired
 * to unlock levels and to check coin achievements.
 */
package com.cydaro.meatball;

import com.cydaro.meatball.common.LevelId;

public enum Level {
    /**
     * UNKOWN has an empty file name, belongs to no World, and is skipped by
     * GameProgress.isAllCompleted.
     */
    UNKOWN("", LevelId.UNKNOWN, 0),

    /**
     * Constants are declared from last to first because an enum constant's arguments cannot refer
     * to a constant declared after it. Each level can only name a successor that already exists.
     * GRASS_10 leads to WINTER_1, and WINTER_HARDBALL leads to DESERT_1.
     */
    DESERT_10("desert_laby.tmx", LevelId.LEVEL_3_10, 26),
    DESERT_9("desert_routes.tmx", LevelId.LEVEL_3_9, 17, DESERT_10),
    DESERT_8("desert8.tmx", LevelId.LEVEL_3_8, 15, DESERT_9),
    DESERT_7("desert7.tmx", LevelId.LEVEL_3_7, 12, DESERT_8),
    DESERT_6("desert6.tmx", LevelId.LEVEL_3_6, 12, DESERT_7),
    DESERT_5("desert5.tmx", LevelId.LEVEL_3_5, 15, DESERT_6),
    DESERT_4("desert4.tmx", LevelId.LEVEL_3_4, 17, DESERT_5),
    DESERT_3("desert3.tmx", LevelId.LEVEL_3_3, 11, DESERT_4),
    DESERT_2("desert2.tmx", LevelId.LEVEL_3_2, 14, DESERT_3),
    DESERT_1("desert1.tmx", LevelId.LEVEL_3_1, 15, DESERT_2),

    WINTER_HARDBALL("winter_hardball.tmx", LevelId.LEVEL_2_10, 19, DESERT_1),
    WINTER_8("winter8.tmx", LevelId.LEVEL_2_9, 12, WINTER_HARDBALL),
    WINTER_7("winter7.tmx", LevelId.LEVEL_2_8, 20, WINTER_8),
    WINTER_6("winter6.tmx", LevelId.LEVEL_2_7, 12, WINTER_7),
    WINTER_5("winter5.tmx", LevelId.LEVEL_2_6, 15, WINTER_6),
    WINTER_4("winter4.tmx", LevelId.LEVEL_2_5, 12, WINTER_5),
    WINTER_3("winter3.tmx", LevelId.LEVEL_2_4, 12, WINTER_4),
    EVERY_BOUNCE("winter_every_bounce_of_strength.tmx", LevelId.LEVEL_2_3, 12, WINTER_3),
    WINTER_2("winter2.tmx", LevelId.LEVEL_2_2, 7, EVERY_BOUNCE),
    WINTER_1("winter1.tmx", LevelId.LEVEL_2_1, 12, WINTER_2),

    GRASS_10("grass10.tmx", LevelId.LEVEL_1_10, 17, WINTER_1),
    GRASS_9("grass9.tmx", LevelId.LEVEL_1_9, 16, GRASS_10),
    GRASS_8("grass8.tmx", LevelId.LEVEL_1_8, 12, GRASS_9),
    GRASS_7("grass7.tmx", LevelId.LEVEL_1_7, 14, GRASS_8),
    GRASS_6("grass6.tmx", LevelId.LEVEL_1_6, 17, GRASS_7),
    GRASS_5("grass5.tmx", LevelId.LEVEL_1_5, 16, GRASS_6),
    GRASS_4("grass4.tmx", LevelId.LEVEL_1_4, 11, GRASS_5),
    GRASS_3("grass3.tmx", LevelId.LEVEL_1_3, 15, GRASS_4),
    GRASS_2("grass2.tmx", LevelId.LEVEL_1_2, 6, GRASS_3),
    GRASS_1("grass1.tmx", LevelId.LEVEL_1_1, 4, GRASS_2);

    /**
     * Only World's constructor sets this field, so it stays null until the World enum has been
     * initialized.
     */
    public World world;
    public String fileName;
    /**
     * Besides setting the coin goal, this value becomes the initial variant of a new
     * LevelProgress.
     */
    public int coinsRequired;
    /**
     * An empty array, not null, when no successors are passed.
     */
    Level[] nextLevels;
    public LevelId levelRef;

    private Level(String file, LevelId levelRef, int coinsRequired, Level... needLevelsFinished) {
        this.fileName = file;
        this.coinsRequired = coinsRequired;
        this.nextLevels = needLevelsFinished;
        this.levelRef = levelRef;
    }

    /**
     * Unknown names throw instead of returning null. An empty name matches UNKOWN.
     */
    public static Level findByFileName(String name) {
        for (Level level : Level.values()) {
            if (level.fileName.equals(name)) {
                return level;
            }
        }

        throw new RuntimeException("No level with id: " + name);
    }
}
