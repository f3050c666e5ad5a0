package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.cydaro.screen.BaseScreen;
import com.cydaro.engine.util.Strings;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.hud.GameHud;
import com.cydaro.meatball.hud.ProgressBar;
import com.cydaro.meatball.hud.TextRenderer;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.LeaderboardButton;

/**
 * Результат, который выводится после прохождения уровня.
 */
public final class ResultScreen extends BaseScreen {
    /** Игровой экран с текущим уровнем. */
    public PlayScreen playScreen;
    /** Прогресс мира. */
    public ProgressBar progressBar;
    /** Кнопка запуска следующего уровня. */
    public Button playButton;
    /** Кнопка с таблицей результатов уровня. */
    public LeaderboardButton leaderboardButton;

    public Level currentLevel;
    public Level nextLevel;
    /** Рисует затемнение. */
    private final ShapeRenderer shapeRenderer;
    /** Дополнительные спрайты. */
    public final Array<Sprite> coinSprites;
    /** Эффект затемнения игровой сцены. */
    private final Color overlayColor;
    /** Сцена с кнопками. */
    private final Stage stage;
    /** Отображение монет. */
    public final CoinIcon coinIcon;
    /** Иконка кошелька. */
    public final Sprite purseIcon;
    /** Пул спрайтов. */
    public Pool<Sprite> pool;
    /** Шрифт. */
    private final BitmapFont font;
    /** Анимация монеты. */
    private final Animation coinAnimation;
    /** Текст со счётчиком монет. */
    public String coinsText;
    /** Таймер начисления монет. */
    public float coinTimer;
    /** Время воспроизведения анимации. */
    public float coinAnimTime;
    public int coinsShown;
    public boolean checked;
    // CHECKSTYLE.OFF: LineLength - Конструктор.

    /**
     *
     * Создать экран с таблицей результатов.
     *
     * @param playScreen игровой экран
     **/
    private ResultScreen(final PlayScreen playScreen, final byte flag) {
        coinAnimTime = 0;
        coinTimer = 0;
        coinsShown = 0;
        coinsText = "";
        checked = false;

        // Пул спрайтов.
        pool = new Pool<Sprite>(10) {
            @Override
            protected Sprite newObject() {
                return new Sprite();
            }
        };

        // Запоминаем игровой экран.
        this.playScreen = playScreen;

        // Сцена с кнопками.
        stage = new Stage(uiCamera);
        // currentLevel is still null while the constructor runs, so the leaderboard button
        // receives null here.
        stage.addButton(leaderboardButton = new LeaderboardButton(-8.5f, -4.8f, 2, 2, currentLevel));

        // Создаём кнопку с переходом к меню уровней.
        stage.addButton(new Button(-4, -4.8f, 2, 2, Assets.findRegion("icon_levels")) {
            @Override
            public void onClick() {
                playScreen.level.music.stop();
                MeatballGame.getInstance().setScreen(new LevelSelectScreen(currentLevel.world));
            }
        });

        // Создаём кнопку с перезагрузкой текущего уровня.
        stage.addButton(new Button(-1, -4.8f, 2, 2, Assets.findRegion("icon_restart")) {
            @Override
            public void onClick() {
                // Restart unpauses the play screen and resets its player before making it current
                // again.
                playScreen.gamePaused = false;
                playScreen.unpause();
                playScreen.level.player.reset();
                MeatballGame.getInstance().setScreen(playScreen);
            }
        });

        // Создаём кнопку с запуском следующего уровня.
        playButton = new Button(2, -4.8f, 2, 2, Assets.findRegion("icon_play")) {
            @Override
            public void onClick() {
                playScreen.level.music.stop();
                MeatballGame.getInstance().setScreen(new LoadingScreen(new MapLoader(nextLevel)));
            }
        };
        stage.addButton(playButton);

        inputMultiplexer.addProcessor(stage);

        // Создаём анимацию вращения монеты.
        TextureRegion[] coinFrames = new TextureRegion[8];
        coinFrames[0] = Assets.findRegion("coin-front");
        coinFrames[1] = Assets.findRegion("coin-front-turning");
        coinFrames[2] = Assets.findRegion("coin-side");
        coinFrames[3] = Assets.findRegion("coin-back-turning");
        coinFrames[4] = Assets.findRegion("coin-back");
        coinFrames[5] = new TextureRegion(Assets.findRegion("coin-back-turning"));
        // Frames 5 and 7 are flipped copies of the turning frames, so the second half of the turn
        // mirrors the first; copies keep the shared regions unflipped.
        coinFrames[5].flip(true, false);
        coinFrames[6] = Assets.findRegion("coin-side");
        coinFrames[7] = new TextureRegion(Assets.findRegion("coin-front-turning"));
        coinFrames[7].flip(true, false);
        // Eight frames of 0.2 s each make one coin turn last 1.6 s.
        coinAnimation = new Animation(0.2f, coinFrames);
        coinAnimation.playMode = PlayMode.LOOP;
        font = Assets.getBigFont();

        // Рендеринг эффекта затемнения экрана.
        shapeRenderer = new ShapeRenderer();
        overlayColor = new Color(0, 0, 0, 0.6f);

        // Создаём иконку, отображающую монеты.
        coinIcon = new CoinIcon(this, (byte) 0);

        // Список дополнительных спрайтов.
        coinSprites = new Array<Sprite>();

        purseIcon = new Sprite(Assets.findRegion("icon_purse"), -8.5f, 3.3f, 1.5f, 1.5f);

        progressBar = new ProgressBar();
    }

    /**
     *
     * Создать экран с таблицей результатов.
     *
     * @param playScreen игровой экран
     **/
    public ResultScreen(final PlayScreen playScreen) {
        this(playScreen, (byte) 0);
    }
    // CHECKSTYLE.ON: LineLength

    /** {@inheritDoc} */
    @Override
    protected void updateScreen() {
        if (!checked) {
            checked = true;
            // This check runs only on the first update, so the all levels popup is offered at most
            // once per result screen.
            if (GameProgress.isAllCompleted()) {
                UnlockPopup.showOnce(DialogType.ALL_LEVELS_PASSED, this);
            }
        }
        // Увеличить время, для которого мы воспроизводим анимацию.
        coinAnimTime += 0.016666668f;

        // Обновляем кнопки и иконку монет.
        stage.update(0.016666668f);
        coinIcon.update(0.016666668f);

        // Задержка перед воспроизведением анимации и появления нового числа с количеством монет.
        coinTimer += 0.016666668f;
        // Every 0.1 s at most one coin is counted up, so a level with 25 coins takes about 2.5 s
        // to finish counting.
        if (coinTimer > 0.1f) {
            coinTimer = 0;
            // Counting stops once the shown number reaches the player's coins; later ticks change
            // nothing.
            if (coinsShown < playScreen.level.player.score) {
                if (MeatballGame.soundsEnabled) {
                    Assets.get("data/sounds/coin.mp3", Sound.class).play(0.5f);
                }
                coinsShown++;
                coinsText = Strings.pad(coinsShown) + " / " + playScreen.level.coinCount;
            }
        }

        // Обновить прогресс.
        progressBar.update(0.016666668f);

        purseIcon.update(0.016666668f);
    }

    // CHECKSTYLE.OFF: LineLength - необходимо вывести все значение.

    /** {@inheritDoc} */
    @Override
    protected void drawFrame(final float delta) {
        // Вывести игровую сцену на холст.
        playScreen.drawFrame(delta);

        // Отображение затемнения экрана в центре.
        Gdx.gl.glEnable(3042);
        Gdx.gl.glBlendFunc(770, 771);
        shapeRenderer.setProjectionMatrix(worldCamera.projection);
        shapeRenderer.begin(ShapeType.Filled);
        shapeRenderer.setColor(overlayColor);
        // The dark panel is 8.85 by 10 units, centred on the camera position by subtracting half
        // of each size.
        float x = worldCamera.position.x - 4.425f;
        float y = worldCamera.position.y - 5f;
        shapeRenderer.rect(x, y, 8.85f, 10f);
        shapeRenderer.end();
        Gdx.gl.glDisable(3042);

        // Отображение количества полученных монет в центре.
        batch.setProjectionMatrix(uiCamera.projection);
        batch.begin();
        TextRenderer.draw(coinsText, 0, 4, batch);
        GameHud.drawTime(0, 3.25f, batch, playScreen.level.player.levelTime);
        batch.draw(coinAnimation.getKeyFrame(coinAnimTime), 1.5f, 3.5f, 1, 1);
        coinIcon.draw(delta, batch);
        purseIcon.draw(delta, batch);

        // Рисуем дополнительные спрайты.
        for (int i = 0; i < coinSprites.size; i++) {
            coinSprites.get(i).draw(delta, batch);
        }

        stage.draw(batch);
        progressBar.draw(delta, batch);
        batch.end();
    }

    @Override
    public void dispose() {
        super.dispose();
        shapeRenderer.dispose();
    }

    @Override
    public void hide() {
        super.hide();
        // Выключаем музыку уровня, если она играет.
        final Music music = playScreen.level.music;
        // Music is stopped only when it exists and is playing.
        if (music != null && music.isPlaying()) {
            music.stop();
        }
    }

// CHECKSTYLE.ON: LineLength
}
