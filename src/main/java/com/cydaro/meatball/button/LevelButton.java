/*
 * A map-selection tile for one level: clicking an unlocked level records an analytics event and
 * switches to a LoadingScreen for that level's MapLoader, while clicking a locked one opens an
 * unlock popup. Lock state, best score and visit flag come from the LevelProgress passed in, and
 * drawButton uses them to draw either the lock icon or the label, the progress text and a
 * completion ribbon.
 */
package com.cydaro.meatball.button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.LevelProgress;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.World;
import com.cydaro.meatball.analytics.EventPayload;
import com.cydaro.meatball.analytics.AnalyticsEventType;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.ButtonSize;
import com.cydaro.meatball.screen.DialogType;
import com.cydaro.meatball.screen.LoadingScreen;
import com.cydaro.meatball.screen.MapLoader;
import com.cydaro.meatball.screen.UnlockPopup;

/**
 * Action to load a map
 */
public final class LevelButton extends Button {

    public Level level;

    public boolean locked;
    private TextureRegion lockIcon;
    private BitmapFont font;

    private String label;
    private GlyphLayout textBounds = new GlyphLayout();
    private String progressText;

    private LevelProgress info;

    public LevelButton(int column, int row, Level level, String label, LevelProgress info) {
        // Grid placement: x = column * 3.3 and y = -row * 2.3333, e.g. column 2, row 1 gives (6.6,
        // -2.3333).
        super(column + column * 2.3f, row - row * (3.3333f), 2f, 2f);
        this.level = level;
        this.label = label;
        this.locked = info.locked;
        this.lockIcon = Assets.findRegion("icon_lock");
        this.font = Assets.getBigFont();
        this.info = info;
        // Built once, e.g. a best score of 2 with variant 3 gives "2 / 3".
        this.progressText = info.bestScore + " / " + info.variant;
    }

    @Override
    public void onClick() {

        if (!locked) {
            GameplayEvent event = GameplayEvent.obtain(AnalyticsEventType.SELECT_LEVEL);
            event.payload.properties.put("levelId", this.level.fileName);
            MeatballGame.getInstance().dispatchEvent(event);
            // The pooled event is freed right after dispatch.
            GameplayEvent.free(event);

            MapLoader loader = new MapLoader(level);
            MeatballGame.getInstance().setScreen(new LoadingScreen(loader));
        } else {
            // The level before this one in its world is passed to the popup; a world's first level
            // is opened by the last level of the world before it.
            Array<Level> levels = level.world.levels;
            int index = levels.indexOf(level, true);
            if (index == 0) {
                levels = World.values()[level.world.ordinal() - 1].levels;
                index = levels.size;
            }
            // Ad-supported builds get the dialog that offers watching a video to unlock.
            if (MeatballGame.getInstance().isAdSupported()) {
                UnlockPopup.showWithCallbacks(DialogType.UNLOCK_LEVEL_WATCH_VIDEO, MeatballGame.getInstance().screen, levels.get(index - 1), level);
            } else {
                UnlockPopup.showWithCallbacks(DialogType.UNLOCK_LEVEL, MeatballGame.getInstance().screen, levels.get(index - 1), level);
            }
        }
    }

    /*
     * @see com.cydaro.meatball.scene.Button#drawButton(float, com.badlogic.gdx.graphics.g2d.SpriteBatch, float, float, float, float)
     */
    @Override
    public void drawButton(float percent, SpriteBatch batch, float width, float height, float originX, float originY) {
        if (locked) {
            // Chosen before super.drawButton so the base draw uses the lock on locked levels and
            // no icon otherwise.
            icon = lockIcon;
        } else {
            icon = null;
        }

        super.drawButton(percent, batch, width, height, originX, originY);

        // Only draw items if unlocked
        if (!locked) {

            // Label size scales with originX, e.g. originX 1 gives a scale of 0.025.
            font.data.setScale(0.025f * originX, 0.025f * originX);
            textBounds.setText(font, label);

            // Shadow
            font.setColor(Assets.brownColor);
            // width and height serve here as the button's drawing position; the label is centered
            // on the button from its measured bounds.
            font.draw(batch, label, width + ButtonSize.WIDTH / 2f - (textBounds.width / 2f), height + ButtonSize.HEIGHT / 2f + (textBounds.height / 2f));

            // Normal font color
            font.setColor(Assets.creamColor);
            // Offset 0.03 left and down from the brown copy so the brown shows as a shadow.
            font.draw(batch, label, width + ButtonSize.WIDTH / 2f - (textBounds.width / 2f) - 0.03f, height + ButtonSize.HEIGHT / 2f + (textBounds.height / 2f) - 0.03f);

            if (info.visited) {
                font.data.setScale(0.0125f, 0.0125f);
                TextRenderer.draw(progressText, width + 1f, height - 0.2f, batch);
            }

            // The ribbon needs the best score to reach a positive variant, e.g. 3 of 3 draws it
            // while a variant of 0 never does.
            if (info.bestScore >= info.variant && info.variant > 0) {
                batch.draw(Assets.findRegion("ribbon0000"), width + 1.9f, height, 0.5f, -0.5f, 1f, 1f, 1f, 1f, 0f);
            }
        }
    }

}
