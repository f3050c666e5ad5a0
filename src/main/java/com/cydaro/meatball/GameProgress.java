/*
 * Keeps per-level progress in a static map keyed by the level's enum name. The map is loaded once,
 * when the class is initialized, from the local file "meatballgame.progress", and the whole map is
 * written back after each change. getProgress creates missing entries on demand. recordResult
 * updates the entry for a finished level, unlocks the levels it leads to, saves, and then
 * dispatches achievement events through MeatballGame.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.common.MenuActions;

import java.io.IOException;
import java.util.HashMap;

/**
 * Simple helper class to store the game progress info. E.g. which levels are locked / unlocked / completed.
 * Progress is stored into a flat json file.
 */
public final class GameProgress {
    /**
     * New progress entries start unlocked only for levels in this list. Any other level stays
     * locked until a preceding level unlocks it.
     */
    private static Array<Level> startingLevels = Array.with(Level.GRASS_1);

    private static ObjectMapper mapper = new ObjectMapper();

    /**
     * Keys are Level.toString(), which for this enum is the constant name, e.g. "GRASS_1".
     */
    private static HashMap<String, LevelProgress> progress;

    static {
        FileHandle progressFile = Gdx.files.local("meatballgame.progress");
        if (progressFile.exists()) {
            try {
                // The TypeReference keeps the generic value type, so entries come back as
                // LevelProgress objects rather than plain maps.
                progress = mapper.readValue(progressFile.file(), new TypeReference<HashMap<String, LevelProgress>>() {
                });
            } catch (JsonParseException jex) {
                jex.printStackTrace();
                Gdx.app.log("GameProgress", "Invalid game progress file found, deleting");
                progressFile.delete();
                progress = new HashMap<>();
            } catch (IOException ex) {
                ex.printStackTrace();
                Gdx.app.log("GameProgress", "Unable to read game progress file");
                progress = new HashMap<>();
            }
        } else {
            progress = new HashMap<>();
        }
    }

    /**
     * Record the given result for the level.
     *
     * @return <code>true</code> if the given score beat the previous high score or the level variant changed.
     */
    public static boolean recordResult(Level level, PlayerBall ball, int variant) {
        LevelProgress lvlProgress = getProgress(level);
        // This is read before visited is set below, so it records whether this is the level's
        // first completion.
        boolean firstVisit = !lvlProgress.visited;

        int score = 0;
        if (ball != null) {
            score = ball.score;
        }
        // Coins are added for every result, whether or not the score improved.
        GameProgress2.addCoins(score);

        lvlProgress.visited = true;
        lvlProgress.locked = false;
        boolean scoreImproved = false;

        // Update the score, compare the bestScore only if the levels variant matches previous
        if ((lvlProgress.bestScore < score) || (lvlProgress.variant != variant)) {
            lvlProgress.previousScore = lvlProgress.bestScore;
            lvlProgress.bestScore = score;
            lvlProgress.variant = variant;
            scoreImproved = true;
        }

        if (ball != null) {
            // A bestTime of 0 or less means no time has been recorded yet; otherwise the lower
            // time wins.
            if ((lvlProgress.bestTime <= 0) || (lvlProgress.bestTime > ball.levelTime)) {
                lvlProgress.bestTime = ball.levelTime;
            }
        } else if (lvlProgress.bestTime <= 0) {
            // Without a ball a level with no real best time gets 9999.
            lvlProgress.bestTime = 9999.0f;
        }

        /** Unlock next levels if available */
        if (level.nextLevels != null){
            // The nextLevels array holds the levels this one opens, e.g. finishing GRASS_1
            // unlocks GRASS_2.
            for (int i = 0; i < level.nextLevels.length; i++) {
                Level neededLevel = level.nextLevels[i];
                GameProgress.getProgress(neededLevel).locked = false;
            }
        }

        GameProgress.save();

        // This event fires on every result scoring 15 or more, not only the first time.
        if (score >= 15) {
            MeatballGame.getInstance().dispatchEvent(MenuActions.challengingTaskAction);
        }

        // visited was set to true above, so this condition holds only on a level's first
        // completion.
        if (firstVisit && lvlProgress.visited) {
            if (Level.GRASS_10.equals(level)) {
                MeatballGame.getInstance().dispatchEvent(MenuActions.oneTrueGrassHopperAction);
            } else if (Level.WINTER_HARDBALL.equals(level)) {
                MeatballGame.getInstance().dispatchEvent(MenuActions.conquerorOfWinterAction);
            } else if (Level.DESERT_10.equals(level)) {
                MeatballGame.getInstance().dispatchEvent(MenuActions.iHadTooMuchDessertAction);
            }
        }

        if (level == null) {
            Gdx.app.log("GameProgress", "Ignoring coin check for null level");
        } else {
            World world = level.world;
            if (world == null) {
                Gdx.app.log("GameProgress", "Ignoring coin check, level is null");
            } else {
                // The current level is checked first. If it fails, the per-world scan is skipped.
                // Example: GRASS_1 needs 4 coins, and a best score of 3 ends the check
                // immediately.
                boolean allCoins = lvlProgress.bestScore >= level.coinsRequired;

                if (allCoins) {
                    for (Level lev : world.levels) {
                        if (lev.world.equals(world)) {
                            if (getProgress(lev).bestScore < lev.coinsRequired) {
                                allCoins = false;
                                break;
                            }
                        }
                    }
                }

                // The world's event fires on every result while all of its levels meet their coin
                // requirement.
                if (allCoins) {
                    if (world.equals(World.GRASS)) {
                        MeatballGame.getInstance().dispatchEvent(MenuActions.gotAnyChangeAction);
                    } else if (world.equals(World.WINTER)) {
                        MeatballGame.getInstance().dispatchEvent(MenuActions.youReallyLikeCoinsDontYouAction);
                    } else if (world.equals(World.DESERT)) {
                        MeatballGame.getInstance().dispatchEvent(MenuActions.coinsCoinsCoinsAction);
                    } else {
                        Gdx.app.log("GameProgress", "Unknown world " + world);
                    }
                }
            }
        }

        return scoreImproved;
    }

    /**
     * A level counts as completed once it has been visited. Each lookup may create and save a new
     * entry.
     */
    public static boolean isAllCompleted() {
        for (World world : World.values()) {
            for (Level level : world.levels) {
                if (level.equals(Level.UNKOWN)) {
                    continue;
                }

                LevelProgress levelProgress = getProgress(level);
                if (!levelProgress.visited) {
                    // Not visited, not completed
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A lookup can write to disk. A new entry takes coinsRequired as its initial variant and is
     * saved immediately. level must not be null, because toString is called on it.
     */
    public static LevelProgress getProgress(Level level) {
        LevelProgress lvlProgress = progress.get(level.toString());
        if (lvlProgress == null) {
            // If null, create new one
            lvlProgress = new LevelProgress();
            lvlProgress.levelFile = level.fileName;
            lvlProgress.variant = level.coinsRequired;

            if (startingLevels.contains(level, false)) {
                lvlProgress.locked = false;
            }

            progress.put(level.toString(), lvlProgress);
            save();
        }
        return lvlProgress;
    }

    private static void save() {
        // Save to disk
        FileHandle progressFile = Gdx.files.local("meatballgame.progress");
        try {
            // Writes the whole map, replacing the file. Failures are only logged, so the in-memory
            // state can run ahead of the file.
            mapper.writeValue(progressFile.file(), progress);
        } catch (IOException e) {
            Gdx.app.log("GameProgress", "Unable to save game progress");
            e.printStackTrace();
        }
    }

    /**
     * Returns the first follow-up level, or null. For example, GRASS_10 gives WINTER_1, and
     * DESERT_10 gives null because its varargs array is empty.
     */
    public static Level getNextLevel(Level level) {
        if (level == null) {
            return null;
        }

        if (level.nextLevels == null || level.nextLevels.length == 0) {
            return null;
        }

        return level.nextLevels[0];
    }
}
