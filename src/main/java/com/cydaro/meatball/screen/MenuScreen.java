package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Hat;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.Progress;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.BackgroundLayers;
import com.cydaro.meatball.background.BackgroundStyle;
import com.cydaro.meatball.creature.CreatureState;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.hud.GameHud;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.GridLayout;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.HatButton;
import com.cydaro.meatball.button.HelpButton;
import com.cydaro.meatball.button.RestartButton;
import com.cydaro.meatball.button.ShopButton;

/**
 * Экран инвентаря с шапками.
 */
public final class MenuScreen extends BaseScreen {
    private Stage stage;
    /** Слои заднего фона. */
    private BackgroundLayers background;
    /** Мяч, идущий по экрану. */
    private PlayerBall meatball = new PlayerBall(-0.75f, 2f, false);
    /** Анимация мяча, показываемая при паузе. */
    private Animation meatballAnimation;
    /** Флаг паузы. */
    private boolean menuPaused;
    /** Рисует затемнение при паузе. */
    private ShapeRenderer shapeRenderer;
    /** Цвет затемнения. */
    private Color overlayColor;
    /** Время для воспроизведения анимации. */
    private float elapsed;

    /** Constructor. */
    public MenuScreen() {
        this(MeatballGame.getInstance().screen);
    }

    /** Constructor. */
    private MenuScreen(final Screen game) {
        // Настраиваем мяч.
        meatball.scaleX = 2;
        meatball.scaleY = 2;
        meatball.scale = 2;
        meatball.loadAssets();
        meatball.init();
        meatball.state = CreatureState.WALK;

        // Инициализируем UI-сцену с кнопками.
        this.stage = new Stage(uiCamera);
        stage.setPosition(-6.2f, -0.25f);
        stage.layout = new GridLayout(6, 14, 6);

        // Отображаем иконки с шапками.
        for (int i = 0; i < Hat.values().length; i++) {
            Hat hat = Hat.values()[i];
            stage.addButton(new HatButton(hat));
        }

        // Создаём кнопку перезагрузки игры.
        Button restart = new RestartButton(game);
        // Buttons marked outside the layout keep their own position instead of taking a grid cell.
        restart.inStageLayout = false;
        stage.addButton(restart);

        // Кнопка возврата на предыдущий экран.
        Button shop = new ShopButton() {
            @Override
            public void onClick() {
                Screen previous = MeatballGame.getInstance().screen;
                // The screen that was current when this screen was built is restored, and the
                // inventory screen that replaced it is then disposed.
                MeatballGame.getInstance().setScreen(game);
                previous.dispose();
            }
        };
        shop.inStageLayout = false;
        stage.addButton(shop);

        // Кнопка, начисляющая игроку 10 монет.
        if (MeatballGame.getInstance().isAdSupported()) {
            Button story = new Button(-6.5f, 3f, 2f, 2f, Assets.findRegion("icon_story")) {
                @Override
                public void onClick() {
                    // Начисляем игроку 10 монет.
                    if (MeatballGame.getInstance().isPremiumUnlocked()) {
                        // Coins are added only when the premium check passes; otherwise the click
                        // does nothing.
                        GameProgress2.addCoins(10);
                    }
                }

                @Override
                public void drawExtras(float delta, SpriteBatch batch) {
                    TextRenderer.draw("+10 coins", getX() + 1, getY() - 0.3f, batch);
                }
            };
            story.inStageLayout = false;
            stage.addButton(story);
        }

        // Создаём кнопку для вывода окна с инструкцией.
        Button help = new HelpButton(DialogType.INVENTORY);
        help.inStageLayout = false;
        stage.addButton(help);

        // Добавляем сцену с кнопками.
        inputMultiplexer.addProcessor(stage);

        // Слои заднего фона.
        background = new BackgroundLayers(BackgroundStyle.DEFAULT);

        // Анимация мяча.
        TextureRegion[] frames = new TextureRegion[30];
        // Frame regions are named from 1 to 30, while the array index runs from 0 to 29, hence i -
        // 1.
        for (int i = 1; i <= frames.length; i++) {
            frames[i - 1] = new TextureRegion(Assets.findRegion("meatball" + i));
        }
        // Thirty frames at 1/30 s each give one full cycle per second.
        meatballAnimation = new Animation(1 / 30f, frames);
        meatballAnimation.playMode = PlayMode.LOOP;

        // Рендеринг затемнения при паузе.
        shapeRenderer = new ShapeRenderer();

        // Цвет наложения для затемнения при паузе.
        overlayColor = new Color(0, 0, 0, 0.5f);
    }

    /** {@inheritDoc} */
    @Override
    protected void updateScreen() {
        // Отсчитываем время.
        elapsed += 0.016666668f;

        // Переключаем паузу по вводу.
        if (Gdx.input.isCursorCatched()) {
            // Toggling goes through setPaused so the stage's active flag always matches menuPaused
            // and buttons stop reacting while paused.
            setPaused(!menuPaused);
        }

        // Если игра не на паузе, то обновляем сцену.
        if (!menuPaused) {
            // The scroll, stage and ball all advance by a fixed 1/60 s per update rather than the
            // frame delta, so speed follows the update rate; paused updates skip them, freezing
            // the scene.
            background.scroll(0.016666668f, worldCamera.position, 1);
            stage.update(0.016666668f);
            meatball.update(0.016666668f);
        }
    }

    /**
     * @param paused true, если нужно поставить игру на паузу
     */
    public void setPaused(boolean paused) {
        menuPaused = paused;
        // The stage is deactivated exactly while paused, so button clicks are ignored under the
        // dark overlay.
        stage.active = !paused;
    }

    @Override
    protected void drawFrame(float delta) {
        // Рисуем фон, кнопки и мяч.
        batch.setProjectionMatrix(worldCamera.combined);
        batch.begin();
        background.draw(delta, batch, worldCamera.position);
        batch.setProjectionMatrix(uiCamera.combined);
        stage.draw(batch);
        meatball.draw(delta, batch);
        batch.end();

        // Если игра стоит на паузе, то затемняем экран и показываем анимацию мяча.
        if (menuPaused) {
            // The half-transparent overlay only darkens the scene when drawn between the blend
            // begin and end calls.
            GameHud.beginBlend();

            // Затемняем экран.
            shapeRenderer.begin(ShapeType.Filled);
            shapeRenderer.setColor(overlayColor);
            // The overlay covers the whole window in screen pixels, from the origin to the current
            // width and height.
            shapeRenderer.rect(0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            shapeRenderer.end();

            GameHud.endBlend();

            // Воспроизводим анимацию мяча.
            batch.setProjectionMatrix(worldCamera.combined);
            batch.begin();
            // The paused animation uses elapsed, which keeps growing during pause, so it plays
            // even though the walking ball is frozen.
            batch.draw(meatballAnimation.getKeyFrame(elapsed), worldCamera.viewportWidth / 2f - 1.5f, -4.5f, 0.5f, 0.5f, 1, 1, 1, 1, 0);
            batch.end();
        }

        UnlockPopup.showOnce(DialogType.INVENTORY, this);
    }

    @Override
    public void hide() {
        super.hide();
        // Сохраняем прогресс.
        Progress.save();
    }

    @Override
    public void dispose() {
        super.dispose();
        shapeRenderer.dispose();
    }

    public void unlockCollectibles() {
        // Only hat buttons not yet owned are rechecked, so an already unlocked hat never replays
        // its unlock animation.
        for (Button actor : stage.buttons) {
            if (actor instanceof HatButton) {
                HatButton collectibleIcon = (HatButton) actor;
                if (!collectibleIcon.owned) {
                    collectibleIcon.owned = GameProgress2.get().isPurchased(collectibleIcon.hat);
                    if (collectibleIcon.owned) {
                        collectibleIcon.lockIcon.alpha = 0;
                        collectibleIcon.playUnlockAnimation();
                    }
                }
            }
        }
    }
}
