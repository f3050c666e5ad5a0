/*
 * Shows one WorldButton per World value in a horizontal row, plus back, shop and story buttons and
 * a pulsing title sprite. The constructor reads saved progress, world by world, to decide whether
 * each button starts locked, whether its lock is drawn and whether it is enabled. show refreshes
 * every button and toggles the shop badge. Horizontal drags feed a scroll velocity that decays on
 * each fixed 1/60 s update, and the clamped scrollX is handed to the stage. Both the back button
 * and key codes 4 and 67 return to MainMenuScreen with the stored transitionTime.
 */
package com.cydaro.meatball.screen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.math.Vector3;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.LevelProgress;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.World;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.BackgroundLayers;
import com.cydaro.meatball.background.BackgroundStyle;
import com.cydaro.meatball.hud.ProgressBar;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.scene.Sprite;
import com.cydaro.meatball.scene.Stage;
import com.cydaro.meatball.button.ShopButton;
import com.cydaro.meatball.tween.BoardTweenAccessor;
public final class WorldSelectScreen extends BaseScreen {
   /**
    * Sized for exactly three worlds: the constructor fills one slot per World value, and show and
    * dispose dereference every slot.
    */
   private WorldButton[] worldButtons = new WorldButton[3];
   private BackgroundLayers background;
   private Stage stage;
   private ProgressBar progressBar;
   /**
    * Passed on to MainMenuScreen and, through WorldButton, to each LevelSelectScreen.
    */
   float transitionTime;
   private ShopButton shopButton;
   /**
    * scrollX is clamped to [minScrollX, maxScrollX]; both are -7, so scrolling stays pinned at -7.
    */
   private float scrollX = -7.0F;
   private float scrollVelocity = 0.0F;
   private float maxScrollX = -7.0F;
   private float minScrollX = -7.0F;
   private Vector3 touchPoint = new Vector3();
   private Sprite worldTitle;

   public WorldSelectScreen(float staggerDelay) {
      this.transitionTime = staggerDelay;
      this.background = new BackgroundLayers(BackgroundStyle.LEVEL_SELECT);
      this.stage = new Stage(this.uiCamera);
      this.stage.setScroll(this.scrollX, 0.75F);
      int i = 0;
      World previous = null;
      boolean allCompleted = true;
      int levelNum = 0;
      World[] array;
      int n = (array = World.values()).length;

      for (int worldIndex = 0; worldIndex < n; worldIndex++) {
         World world = array[worldIndex];
         // Despite their names, completed ends true only when every level is locked, and
         // noneStarted ends true only when every level is unlocked; an empty world leaves both
         // true.
         boolean completed = true;
         boolean noneStarted = true;

         for (Level level : world.levels) {
            LevelProgress progress = GameProgress.getProgress(level);
            if (!progress.locked) {
               completed = false;
            } else {
               noneStarted = false;
            }
         }

         // Buttons sit 5 units apart in x. locked starts as the all-levels-locked flag, and
         // showLock is allCompleted, which is true for the first world and after that true only if
         // every level of the previous world was unlocked.
         WorldButton levelButton = new WorldButton(
            this, 5.0F * (float)(levelNum++), -this.worldCamera.viewportHeight - 3.5F, Assets.findRegion(world.backgroundImage), previous, world, completed, allCompleted
         );
         this.worldButtons[i++] = levelButton;
         // progressBar keeps the last world's bar; dispose releases the bar of each button.
         progressBar = new ProgressBar(world, levelButton.bounds.width * 0.125F, levelButton.bounds.height / 2.0F, levelButton.bounds.width * 0.75F);
         levelButton.addChild(progressBar);
         // Example: world 0 fully unlocked gives enabled = true. World 1 fully locked gets
         // showLock = true, so it is enabled and offers the unlock popup. World 2 then gets
         // showLock = false and, if fully locked, enabled = false.
         levelButton.enabled = !completed || allCompleted;
         this.stage.addButton(levelButton);
         allCompleted = noneStarted;
         previous = world;
      }

      Button backButton = new Button(-8.5F, -4.5F, 2.0F, 2.0F, Assets.findRegion("icon_restart")) {
         @Override
         public final void onClick() {
            MeatballGame.getInstance().setScreen(new MainMenuScreen(transitionTime));
         }
      };
      backButton.inStageLayout = false;
      this.stage.addButton(backButton);
      this.shopButton = new ShopButton(true);
      this.stage.addButton(this.shopButton);
      this.shopButton.inStageLayout = false;
      Button storyButton = new Button(6.5F, -4.5F, 2.0F, 2.0F, Assets.findRegion("icon_story")) {
         @Override
         public final void onClick() {
            MeatballGame.getInstance().setScreen(new ComicScreen());
         }
      };
      storyButton.inStageLayout = false;
      this.stage.addButton(storyButton);
      this.inputMultiplexer.addProcessor(this.stage);
      this.worldTitle = new Sprite(Assets.findRegion("select_world0000"), -3.0F, 3.7F, 6.0F, 1.0F);
      TweenManager pulse = this.worldTitle.getAnimation();
      Tween pulseEffect = Tween.to(this.worldTitle, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.5F).target(1.05F, 1.05F);
      pulseEffect.equation = Cubic.INOUT;
      // The title pulses between scale 1 and 1.05 every 0.5 s, forever.
      pulse.add(((Tween)pulseEffect.repeatYoyo(-1)).start());
   }

   @Override
   protected final void updateScreen() {
      // Velocity moves toward 0 by 1/60 on each update.
      if (this.scrollVelocity < 0.0F) {
         this.scrollVelocity += 0.016666668F;
      } else if (this.scrollVelocity > 0.0F) {
         this.scrollVelocity -= 0.016666668F;
      }

      // The step of 1/60 is larger than 0.01, so without this snap the velocity would flip sign
      // forever. For example, 0.02 drops to 0.0033 and is zeroed here, instead of becoming -0.0133
      // on the next update.
      if (Math.abs(this.scrollVelocity) < 0.01F) {
         this.scrollVelocity = 0.0F;
      }

      this.scrollX += this.scrollVelocity;
      this.scrollX = Math.min(this.scrollX, this.maxScrollX);
      this.scrollX = Math.max(this.scrollX, this.minScrollX);
      // The background scrolls from the world camera's position, not from scrollX.
      this.background.scroll(0.016666668F, this.worldCamera.position, 1.0F);
      this.stage.update(0.016666668F);
      this.stage.setScroll(this.scrollX, 0.0F);
      this.worldTitle.update(0.016666668F);
   }

   @Override
   protected final void drawFrame(float delta) {
      // The background uses the world camera's projection; the stage and title use the UI
      // camera's, and the title is drawn last so it sits over the buttons.
      this.batch.setProjectionMatrix(this.worldCamera.combined);
      this.batch.begin();
      this.background.draw(delta, this.batch, this.worldCamera.position);
      this.batch.setProjectionMatrix(this.uiCamera.combined);
      this.stage.draw(this.batch);
      this.worldTitle.draw(delta, this.batch);
      this.batch.end();
   }

   @Override
   public final boolean keyDown(int keyCode) {
      boolean handled = false;
      // Both key codes return to the main menu; any other key goes to the base handler.
      if (keyCode == 4 || keyCode == 67) {
         MeatballGame.getInstance().setScreen(new MainMenuScreen(this.transitionTime));
         handled = true;
      }

      return handled ? true : super.keyDown(keyCode);
   }

   @Override
   public final boolean keyTyped(char character) {
      return super.keyTyped(character);
   }

   @Override
   public final void show() {
      super.show();
      WorldButton[] buttons = this.worldButtons;
      int count = buttons.length;

      for (int index = 0; index < count; index++) {
         WorldButton levelButton = buttons[index];
         // Re-reads progress saved since the screen was built, so locks, lock icons and pulses
         // stay current.
         levelButton.refresh();
      }

      ShopButton toggle = this.shopButton;
      // The badge is updated only when it exists and is enabled only when some product is
      // affordable.
      if (toggle.newBadge != null) {
         if (GameProgress2.get().canAffordAnyProduct()) {
            toggle.newBadge.updatesEnabled = true;
         } else {
            toggle.newBadge.updatesEnabled = false;
         }
      }
   }

   @Override
   public final void hide() {
      super.hide();
   }

   @Override
   public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
      Vector3 touch = new Vector3();
      touch.set((float)screenX, (float)screenY, 0.0F);
      // The unprojected world-space point becomes the drag origin that touchDragged measures from.
      this.worldCamera.unproject(touch);
      this.touchPoint.set(touch);
      return super.touchDown(screenX, screenY, pointer, button);
   }

   @Override
   public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
      return super.touchUp(screenX, screenY, pointer, button);
   }

   @Override
   public final boolean touchDragged(int x, int y, int pointer) {
      Vector3 touch = new Vector3();
      touch.set((float)x, (float)y, 0.0F);
      this.worldCamera.unproject(touch);
      // Example: dragging from x 2.0 to 1.0 gives 2.0 - 1.0 = 1, so velocity falls by 0.15. A
      // leftward drag gives negative velocity.
      this.scrollVelocity -= (this.touchPoint.x - touch.x) * 0.15F;
      // Resetting the origin makes each drag event add only its own movement.
      this.touchPoint.set(touch);
      // Returns true without calling super, so drags are consumed here.
      return true;
   }

   @Override
   public final void dispose() {
      // Relies on the ProgressBar being each button's first child, as the constructor adds it.
      super.dispose();
      for (WorldButton button : this.worldButtons) {
         ((ProgressBar) button.children.get(0)).shapes.dispose();
      }
   }
}
