/*
 * Runs one level: it owns the player ball, child actors, blockers, hints, particle effects,
 * background layers and a tiled map, and update and draw step through them each frame in a fixed
 * order. Finished children leave the child list, and the smoke puffs, twirls and continue puffs
 * among them return to pools of 30 filled in the constructor, which the spawn methods take from.
 * The levelScreen field must be set before update, finish or getMedal run, since they read its
 * camera, HUD and current level. finish scores the run once, starts fireworks and fanfare, and two
 * seconds later fills and shows the result screen.
 */
package com.cydaro.meatball.background;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Linear;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.cydaro.actor.BaseActor;
import com.cydaro.event.EventData;
import com.cydaro.event.EventType;
import com.cydaro.event.Pair;
import com.cydaro.engine.state.Timing;
import com.cydaro.engine.util.SignedRandom;
import com.cydaro.engine.util.Strings;
import com.cydaro.engine.util.Timer;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.LevelProgress;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.common.RandomUtils;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.entities.Blocker;
import com.cydaro.meatball.entities.TutorialHint;
import com.cydaro.meatball.entity.puff.ContinuePuff;
import com.cydaro.meatball.entity.puff.SmokePuff;
import com.cydaro.meatball.entity.puff.SmokeTwirl;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.hud.FloatingTextStyle;
import com.cydaro.meatball.screen.CoinIcon;
import com.cydaro.meatball.screen.PlayScreen;
import com.cydaro.meatball.screen.CoinTickListener;
import com.cydaro.meatball.screen.ResultScreen;
import com.cydaro.meatball.tween.BoardTweenAccessor;

import java.util.Iterator;

/**
 * A running level: holds its actors, blockers and hints and drives them.
 */
public final class EndlessLevel extends BaseActor implements Disposable {

  public static final int[] MAP_LAYERS = {0, 1, 2};
  /**
   * Particle effects currently playing.
   */
  private final Array<ParticleEffectPool.PooledEffect> particleEffects = new Array<ParticleEffectPool.PooledEffect>();
  /**
   * Blockers of the level.
   */
  public final Array<Blocker> blockers = new Array<Blocker>();
  public final Array<TutorialHint> hints = new Array<TutorialHint>();
  public final PlayerBall player;
  public final Music music;
  public final TiledMapRenderer mapRenderer;
  public final BackgroundLayers backgroundLayers;
  public final int[][] grid;
  public final int coinCount;
  public PlayScreen levelScreen;
  /**
   * The level being played.
   */
  public Level levelInfo;
  public ParticleEffectPool landingDustPool;
  public boolean finished;
  public Music fanfareSound;
  public final Rectangle overlayRect;
  public float bestTime;
  private boolean musicStarted;
  private final TiledMap map;
  private final ParticleEffect weatherEffect;

  /**
   * Each player, actor, blocker and hint is pointed at this level through its world field before
   * being stored; the background type picks both the weather effect and the dust pool for
   * landings.
   */
  public EndlessLevel(PlayerBall levelData, Array<Actor> actors, Array<Blocker> blockers,
      Array<TutorialHint> hints, TiledMap stage, int[][] grid, int coins, final int backgroundType,
      String music, Level levelInfo) {
    musicStarted = false;

    overlayRect = new Rectangle();
    finished = false;

    // Reference level data.
    this.player = levelData;
    this.coinCount = coins;
    this.music = Assets.get(music, Music.class);
    levelData.world = this;
    Iterator<Actor> ia = actors.iterator();
    while (ia.hasNext()) {
      ia.next().world = this;
    }
    Iterator<Blocker> ic = blockers.iterator();
    while (ic.hasNext()) {
      ic.next().world = this;
    }
    Iterator<TutorialHint> ih = hints.iterator();
    while (ih.hasNext()) {
      ih.next().world = this;
    }

    children.addAll(actors);
    this.blockers.addAll(blockers);
    this.hints.addAll(hints);

    this.map = stage;
    this.mapRenderer = new OrthogonalTiledMapRenderer(stage);

    this.grid = grid;

    backgroundLayers = new BackgroundLayers(backgroundType);
    // Grass and winter backgrounds get a weather effect; any other type gets none, so update and
    // draw skip it, and uses the sand dust pool.
    if (backgroundType == BackgroundStyle.GRASS) {
      this.weatherEffect = Assets.grassWindEmitter.obtain();
      this.landingDustPool = Assets.grassEmitter;
    } else if (backgroundType == BackgroundStyle.WINTER) {
      this.weatherEffect = Assets.snowfallEmitter.obtain();
      this.landingDustPool = Assets.snowEmitter;
    } else {
      this.weatherEffect = null;
      this.landingDustPool = Assets.sandEmitter;
    }

    this.levelInfo = levelInfo;
    this.name = levelInfo.fileName;
    this.bestTime = GameProgress.getProgress(levelInfo).bestTime;

    // Pools of reusable puffs.
    for (int i = 0; i < 30; i++) {
      SmokePuff smu = new SmokePuff();
      smu.loadAssets();
      smokePuffs.add(smu);
      SmokeTwirl st = new SmokeTwirl(0, 0);
      st.loadAssets();
      smokeTwirls.add(st);
      ContinuePuff cp = new ContinuePuff(0, 0, Color.WHITE);
      cp.loadAssets();
      cp.setVisible(false);
      continuePuffs.add(cp);
    }
  }

  public static void prepare() {
  }

  @Override
  public void update(float dt) {
    // Music starts on the first update that finds sounds enabled and a track loaded; musicStarted
    // keeps it from being restarted on later frames.
    if (MeatballGame.soundsEnabled) {
      if (musicStarted == false && music != null) {
        music.setLooping();
        music.play();
        musicStarted = true;
      }
    }
    // While updatesEnabled is false nothing below advances, so actors, timers, tweens and effects
    // all freeze; only the music start above still runs.
    if (updatesEnabled) {
      for (int i = 0; i < children.size; i++) {
        com.cydaro.scene.Actor effect = children.get(i);
        effect.update(dt);
        if (effect.isFinished()) {
          // removeIndex shifts later children down, so i steps back to visit the element that
          // moved into this slot.
          children.removeIndex(i--);
          // ContinuePuff and SmokePuff both extend SmokeTwirl, so they must be tested before
          // SmokeTwirl or they would land in the twirl pool.
          if (effect instanceof SmokePuff) {
            smokePuffs.add((SmokePuff) effect);
          } else if (effect instanceof ContinuePuff) {
            continuePuffs.add((ContinuePuff) effect);
          } else if (effect instanceof SmokeTwirl) {
            smokeTwirls.add((SmokeTwirl) effect);
          }
        }
      }

      player.update(dt);
      timers.update(dt);

      tweens.update(dt);
      for (int i = 0; i < particleEffects.size; i++) {
        ParticleEffectPool.PooledEffect ps = particleEffects.get(i);
        ps.update(dt);

        // An effect ends only when every emitter is past its start delay, has run its full
        // duration and has no live particles; it is then freed to its pool and dropped from the
        // list.
        boolean end = true;
        for (int i2 = 0, n2 = ps.emitters.size; i2 < n2; i2++) {
          ParticleEmitter p = ps.emitters.get(i2);
          if (!(!(p.delayTimer < p.delay) && p.durationTimer >= p.duration && p.activeCount == 0)) {
            end = false;
            break;
          }
        }

        if (end) {
          ps.free();
          particleEffects.removeIndex(i--);
        }
      }

      for (int i = 0; i < blockers.size; i++) {
        Blocker bef = blockers.get(i);
        bef.update(dt);
        if (bef.isFinished()) {
          blockers.removeIndex(i--);
        }
      }

      Vector3 camera = levelScreen.worldCamera.position;
      backgroundLayers.scroll(dt, camera, player.velocity.x);
      // overlayRect is 20.2 by 10 world units, vertically centred on the camera and running from
      // 11.35 left of it to 8.85 right of it.
      overlayRect.set(camera.x - 8.85F - 2.5F, camera.y - 5F, 20.2F, 10F);
      if (weatherEffect != null) {
        weatherEffect.setPosition(camera.x + 8, camera.y + 5);
        weatherEffect.update(dt);
      }

      for (int i = 0; i < hints.size; i++) {
        TutorialHint coin = hints.get(i);
        coin.update(dt);
        if (coin.isFinished()) {
          hints.removeIndex(i--);
        }
      }
    }
  }

  /**
   * Draws in layers: whatever super.draw draws, then blockers and the player, then the map's
   * overlay tile layer, then particle effects, weather and hints on top. It must be called between
   * begin and end on the given batch, which it leaves begun.
   */
  @Override
  public void draw(float dt, SpriteBatch batch) {
    super.draw(dt, batch);

    // Permit effects to render under ball.
    for (int i = 0; i < blockers.size; i++) {
      Blocker bef = blockers.get(i);
      bef.draw(dt, batch);
      if (bef.isFinished()) {
        blockers.removeIndex(i--);
      }
    }
    player.draw(dt, batch);
    // The caller's batch is ended so the map renderer's own sprite batch can draw the overlay
    // layer, then begun again for the effects; a map with no layer named overlay skips this step.
    batch.end();
    TiledMapTileLayer overlay = (TiledMapTileLayer) map.layers.get("overlay");
    if (overlay != null) {
      ((OrthogonalTiledMapRenderer) mapRenderer).getSpriteBatch().begin();
      mapRenderer.renderTileLayer(overlay);
      ((OrthogonalTiledMapRenderer) mapRenderer).getSpriteBatch().end();
    }
    batch.begin();
    for (int i = 0; i < particleEffects.size; i++) {
      ParticleEffectPool.PooledEffect ps = particleEffects.get(i);
      ps.draw(batch);
    }
    if (weatherEffect != null) {
      weatherEffect.draw(batch);
    }

    for (int i = 0; i < hints.size; i++) {
      TutorialHint c = hints.get(i);
      c.draw(dt, batch);
    }
  }

  public void shake(float duration) {
    Timer timer = levelScreen.wobbler;
    // Restarts the camera shake for the given duration, with no action at its end.
    timer.duration = duration;
    timer.onFinish = null;
    timer.active = true;
    timer.time = 0f;
  }

  /**
   * Each run launches one firework at a random spot around the camera; MathUtils.random(100) gives
   * 0 to 100, so 0 to 29 picks the first pool, 31 to 59 the second, and 30 or 60 and above the
   * third.
   */
  private Runnable fireworkAction = new Runnable() {
    @Override
    public void run() {
      ParticleEffectPool fx = null;
      int dirr = MathUtils.random(100);
      if (dirr < 30) {
        fx = Assets.fireworksEmitter;
      } else if (dirr < 60 && dirr > 30) {
        fx = Assets.fireworks2Emitter;
      } else {
        fx = Assets.fireworks3Emitter;
      }
      addEffect(fx.obtain(), levelScreen.worldCamera.position.x + SignedRandom.randomSigned(5.0f),
          levelScreen.worldCamera.position.y + SignedRandom.randomSigned(3.0f));

      if (MeatballGame.soundsEnabled) {
        Assets.get("data/sounds/fireworks.mp3", Sound.class).play();
      }
    }
  };

  /**
   * The effect is then updated and drawn every frame until all its emitters are done, when update
   * frees it back to its pool, so callers pass an effect obtained from a pool.
   */
  public void addEffect(ParticleEffectPool.PooledEffect effect, float x, float y) {
    effect.setPosition(x, y);
    particleEffects.add(effect);
  }

  public void spawnEmitter(ParticleEffectPool.PooledEffect effect, float x, float y) {
    addEffect(effect, x, y);
  }

  @Override
  public void dispose() {
    map.dispose();
  }

  public void setZoom(float factor) {
    levelScreen.zoom = factor;
  }

  public void addZoom(float amount) {
    levelScreen.zoom += amount;
  }

  /**
   * Clears the finished flag and passes the visibility on to all children, blockers and hints.
   */
  @Override
  public void setVisible(boolean visible) {
    finished = false;
    for (com.cydaro.scene.Actor a : children) {
      a.setVisible(visible);
    }
    for (Blocker b : blockers) {
      b.setVisible(visible);
    }
    for (TutorialHint h : hints) {
      h.setVisible(visible);
    }
  }

  public void setActive(boolean active) {
    setVisible(active);
  }

  /**
   * Guarded by finished, which is set true below, so calls after the first do nothing until
   * setVisible clears the flag.
   */
  public void finish() {
    if (!finished) {
      GameplayEvent.logFinishLevel(levelInfo.fileName, player.levelTime,
          player.score);
      MedalTier medal = getMedal();
      // The medal sets how many fireworks go off, 5 for bronze, 10 for silver and 20 for gold,
      // each on a timer named by its index that fires once after a random delay of up to a second.
      int count = 5;
      if (MedalTier.GOLD.equals(medal)) {
        count = 20;
      } else if (MedalTier.SILVER.equals(medal)) {
        count = 10;
      }
      for (int i = 0; i < count; i++) {
        timers.schedule("fireworks" + i, Timing.ONCE, MathUtils.random(1.0F), fireworkAction);
      }
      levelScreen.hud.bottomButtons.active = false;

      // A time counts as a record when it beats the stored best or when none is stored yet, and
      // then the HUD, a floating message and a leaderboard update event all get the new value.
      if (bestTime > player.levelTime || bestTime <= 0) {
        bestTime = player.levelTime;
        levelScreen.hud.setBestTime(bestTime);

        levelScreen.hud.showText(MathUtils.random(-3.5F, 1.0F),
            MathUtils.random(3.0F, 2.0F),
            "New record time!", FloatingTextStyle.RECORD);

        MeatballGame.getInstance()
            .postEvent(
                new EventData(EventType.UPDATE_LEADERBOARD, new Pair(
                    Level.findByFileName(levelInfo.fileName).levelRef, Float.valueOf(bestTime))));
      }

      // The return value of recordResult drives the coin-record message here and the progress
      // bar's record flag in the callback below, which is why it is final.
      final boolean newCoinRecord = GameProgress.recordResult(levelInfo, player, coinCount);
      if (newCoinRecord) {
        levelScreen.hud.showText(MathUtils.random(3.5F, -1.0F),
            MathUtils.random(1.0F, -1.0F),
            "New coin record!", FloatingTextStyle.RECORD);
      }

      if (music != null) {
        music.stop();
      }
      finished = true;

      // Two seconds after finishing, this fills the result screen from the current level and
      // switches to it.
      timers.schedule("levelFinished", Timing.ONCE, 2F, new Runnable() {
        @Override
        public void run() {
          Gdx.app.log("EndlessLevel", "onLevelFinishedScreen");
          MeatballGame game = MeatballGame.getInstance();
          ResultScreen resultScreen = levelScreen.resultScreen;
          EndlessLevel lolrobot = levelScreen.level;
          resultScreen.currentLevel = lolrobot.levelInfo;
          resultScreen.nextLevel = GameProgress.getNextLevel(resultScreen.currentLevel);
          if (resultScreen.nextLevel == null) {
            resultScreen.playButton.visible = false;
          }

          int coins = lolrobot.player.score;
          MedalTier medal = lolrobot.getMedal();
          CoinIcon coin = resultScreen.coinIcon;
          coin.setX(-1.5f);
          coin.setY(-2);

          coin.width = 3f;
          coin.height = 3f;
          coin.setScale(1.0f);
          // Old tweens on the icon are killed before new endlessly repeating yoyo tweens are
          // added, so showing this screen again does not stack animations.
          coin.getTweenManager().killAll();

          // The icon's face and bounce follow the medal: gold squashes every 0.25 s and also bobs
          // vertically, silver squashes gently every second, bronze every 2 s.
          if (medal == MedalTier.GOLD) {
            coin.region = Assets.findRegion("level_finished_meatball_happy");
            Tween action = Tween.to(coin, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.25F).target(0.8f, 1.1f);
            action.equation = Back.OUT;
            coin.getTweenManager().add(action.repeatYoyo(-1));

            action = Tween.to(coin, BoardTweenAccessor.TWEEN_TYPE_SETY, 0.5F).target(coin.getX() + 1.5f);
            action.equation = Cubic.OUT;
            coin.getTweenManager().add(action.repeatYoyo(-1));
          } else if (medal == MedalTier.SILVER) {
            coin.region = Assets.findRegion("level_finished_meatball_content");

            Tween action = Tween.to(coin, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 1F).target(0.95f, 1.05f);
            action.equation = Back.OUT;
            coin.getTweenManager().add(action.repeatYoyo(-1));
          } else {
            coin.region = Assets.findRegion("level_finished_meatball_ok");
            Tween action = Tween.to(coin, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 2F).target(1.1f, 0.9f);
            action.equation = Back.OUT;
            coin.getTweenManager().add(action.repeatYoyo(-1));
          }

          // Sprites from the previous showing go back to the pool first, then one coin sprite is
          // taken per coin collected, as given by the player's score.
          resultScreen.tweenManager.killAll();
          resultScreen.pool.freeAll(resultScreen.coinSprites);
          resultScreen.coinSprites.clear();

          for (int i = 0; i < coins; i++) {
            Sprite coin2 = resultScreen.pool.obtain();
            coin2.setRegion(Assets.findRegion("coin-front"),
                1.5f, 3.5f, 1.0f, 1.0f);
            resultScreen.coinSprites.add(coin2);
          }

          // Every coin waits at least coins times 0.1 s, and the i-th adds i times a random step
          // scaled by 0.1; with 10 coins the first starts after exactly 1 s.
          float delay = coins * 0.10F;
          for (int i = 0; i < resultScreen.coinSprites.size; i++) {
            float startDelay = i * RandomUtils.nextFloatScaled(0.1F) + delay;
            // Each coin runs three tweens in parallel from the same delay: a half-second move to
            // the purse icon carrying a CoinTickListener callback, a shrink to zero, and a
            // quarter-second hop to a random height that plays forward and back once.
            Timeline sequence = Timeline.createParallel();

            Tween action1 = Tween.to(resultScreen.coinSprites.get(i), BoardTweenAccessor.TWEEN_TYPE_SETXY, 0.5F)
                .target(resultScreen.purseIcon.getX() + 0.2F, resultScreen.purseIcon.getY());
            action1.equation = Linear.INOUT;
            BaseTween actionCompleted = action1.delay(startDelay);
            actionCompleted.callback = new CoinTickListener(resultScreen);
            sequence = sequence.push((Tween) actionCompleted);

            Tween action2 = Tween.to(resultScreen.coinSprites.get(i), BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5F).target(0f, 0f);
            action2.equation = Back.IN;
            sequence = sequence.push((Tween) action2.delay(startDelay));

            float deltaY = RandomUtils.nextFloatScaled(-3f);
            Tween action3 = Tween.to(resultScreen.coinSprites.get(i), BoardTweenAccessor.TWEEN_TYPE_SETY, 0.25F).target(deltaY);
            action3.equation = Cubic.OUT;
            Tween action4 = (Tween) action3.delay(startDelay);

            sequence = sequence.push((Tween) action4.repeatYoyo(1));
            resultScreen.tweenManager.add(sequence);
          }

          LevelProgress progress = GameProgress.getProgress(resultScreen.currentLevel);
          int coinsLeft = progress.variant - progress.bestScore;
          resultScreen.progressBar
              .setup(resultScreen.currentLevel.world, -1.5f, -2.75f, 3F, coinsLeft);
          if (newCoinRecord) {
            resultScreen.progressBar.newRecord = true;
          } else {
            resultScreen.progressBar.newRecord = false;
          }
          resultScreen.leaderboardButton.level = resultScreen.currentLevel;

          // The coin text starts at zero over the level's total, and the counters and check flag
          // below are reset for this showing.
          resultScreen.coinsText = Strings.pad(0L) + " / "
              + resultScreen.playScreen.level.coinCount;
          resultScreen.coinTimer = 0F;
          resultScreen.coinsShown = 0;
          resultScreen.coinAnimTime = 0F;
          resultScreen.checked = false;

          levelScreen.gamePaused = true;

          game.setScreen(levelScreen.resultScreen);
        }
      });

      // Gold plays the perfect fanfare and any other medal the pass fanfare, only when sounds are
      // on; the level music was already stopped above.
      if (MedalTier.GOLD.equals(medal)) {
        if (MeatballGame.soundsEnabled) {
          Gdx.app.log("EndlessLevel", "Play perfect fanfare");
          fanfareSound = Assets.get("data/sounds/fanfareperfect.mp3", Music.class);
          fanfareSound.play();
        }
      } else {
        if (MeatballGame.soundsEnabled) {
          Gdx.app.log("EndlessLevel", "Play normal fanfare");
          fanfareSound = Assets.get("data/sounds/fanfarepass.mp3", Music.class);
          fanfareSound.play();
        }
      }

      Gdx.app.log("EndlessLevel", "onFinish");
    }
  }

  private Array<SmokeTwirl> smokeTwirls = new Array<SmokeTwirl>();

  /**
   * Takes a twirl from the pool, and does nothing when all 30 are in use; setVisible here resets
   * lifetime, expiry and state time whatever its argument.
   */
  public void spawnSmokeTwirl(float x, float y, float t) {
    if (smokeTwirls.size > 0) {
      SmokeTwirl st = smokeTwirls.pop();
      st.setVisible(false);
      st.setX(x);
      st.setY(y);
      // Here t is the size; a random start time of up to 0.2 seconds keeps nearby twirls out of
      // step.
      st.width = t;
      st.height = t;
      st.setStateTime(0f + MathUtils.random(0.2f));
      st.world = this;
      addChild(st);
    }
  }

  private Array<ContinuePuff> continuePuffs = new Array<ContinuePuff>();
  private Array<SmokePuff> smokePuffs = new Array<SmokePuff>();

  /**
   * Works like spawnSmokeTwirl for smoke puffs, with t as the size; an empty pool means no puff.
   */
  public void spawnSmokePuff(float x, float y, float t) {
    if (smokePuffs.size > 0) {
      SmokePuff st = smokePuffs.pop();
      st.setVisible(false);
      st.setX(x);
      st.setY(y);
      st.width = t;
      st.height = t;
      st.setStateTime(0f + MathUtils.random(0.2f));
      st.world = this;
      addChild(st);
    }
  }

  /**
   * Missed coins decide the medal: none missed is gold, up to two thirds of the current level's
   * coin count, divided by 3 in integers first, is silver, more is bronze. With 10 coins, 10 / 3 *
   * 2 is 6, so a score of 4 gives silver and 3 gives bronze.
   */
  public MedalTier getMedal() {
    int left = player.score;
    MedalTier medal = MedalTier.BRONZE;
    if (coinCount - left <= 0) {
      medal = MedalTier.GOLD;
    } else if (coinCount - left <= levelScreen.level.coinCount / 3 * 2) {
      medal = MedalTier.SILVER;
    }
    return medal;
  }
}
