/*
 * A leaderboard icon tied to one level; clicking it dispatches an OPEN_LEADERBOARD event carrying
 * that level's levelRef.
 */
package com.cydaro.meatball.button;

import com.cydaro.event.EventData;
import com.cydaro.event.EventType;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.scene.Button;

public final class LeaderboardButton extends Button {

    /**
     * Public, so it can be replaced after construction; onClick reads it at click time.
     */
    public Level level;

    public LeaderboardButton(float x, float y, float size, float iconSize, Level level) {
        super(x, y, size, iconSize, Assets.findRegion("icon_leaderboard"));

        this.level = level;
    }

    @Override
    public void onClick() {
        MeatballGame.getInstance().dispatchEvent(new EventData(EventType.OPEN_LEADERBOARD, level.levelRef));
    }
}
