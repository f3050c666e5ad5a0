/*
 * Runs one gameplay screen for an EndlessLevel: each update advances the HUD, the level, a camera
 * shake and a smoothed follow camera at a fixed step, and each frame draws the scene into an
 * offscreen buffer before showing it on screen. The offscreen image is shown in one of three ways:
 * as it is, with a horizontal blur while the ball is inactive, or with a two-pass blur that is
 * built once when the game is paused and then reused. The HUD score panel, timers, buttons and
 * floating texts are drawn on top. setLevel must be called before the screen updates, draws or
 * takes key input, because those paths read the level and its player.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.cydaro.engine.util.SignedRandom;
import com.cydaro.screen.BaseScreen;
import com.cydaro.engine.util.Timer;
import com.cydaro.meatball.GameProgress2;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.PlayerStats;
import com.cydaro.meatball.Progress;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.background.EndlessLevel;
import com.cydaro.meatball.common.QuadMeshFactory;
import com.cydaro.meatball.creature.CreatureState;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.hud.FloatingTextStyle;
import com.cydaro.meatball.hud.GameHud;
import com.cydaro.meatball.scene.Button;

public final class PlayScreen
extends BaseScreen
{
    public EndlessLevel level;
    /**
     * Counts down by 1/60 per update; while it is above zero, drawFrame paints the whole window
     * white instead of the scene.
     */
    public float flashTimer;

    /**
     * Reused every normal frame to show the main buffer's texture without allocating a new region.
     */
    private TextureRegion screenRegion = new TextureRegion();

    /**
     * Window-sized target with a depth buffer; the background, tile map and level are drawn here
     * first and then copied or blurred onto the screen.
     */
    private final FrameBuffer mainBuffer;
    /**
     * Set once the pause blur has been rendered, so later paused frames reuse the result instead
     * of blurring again; cleared by the next frame drawn while not paused.
     */
    private boolean blurStarted;
    public boolean gamePaused;

    /**
     * Horizontal lead of the camera ahead of the ball, chosen by aspect ratio in setLevel.
     */
    private float cameraOffsetX;
    /**
     * Where the camera wants to be: the ball position plus the lead in x and 2 units in y.
     */
    private final Vector2 targetCamera;
    /**
     * The smoothed camera position, moved a fraction of the way to the target on each update.
     */
    protected final Vector2 cameraPos;
    private final Vector3 touchPoint;
    private final Vector3 dragPoint;

    public GameHud hud;

    private final Mesh quadMesh;
    private final ShaderProgram blurShader;
    /** The score panel's shade, a copy of the shared black. */
    private final Color shadeColor = new Color();
    /**
     * Blur ping-pong targets: pass one writes A, pass two reads A and writes B.
     */
    private final FrameBuffer blurBufferA;
    private final FrameBuffer blurBufferB;
    /**
     * Both result regions wrap blurBufferB's colour texture, flipped vertically, so either one
     * shows the output of the second pass.
     */
    private TextureRegion blurResultA;
    private TextureRegion blurResultB;
    /**
     * Camera shake timer built on the world camera; updateScreen jitters the camera while it is
     * active and runs onFinish when it ends.
     */
    public final Timer wobbler;
    public ContinueScreen overlay;
    public ResultScreen resultScreen;
    /** Set by EndlessLevel.setZoom. */
    public float zoom;
    /** Hidden by MainActivity once an ad has closed. */
    public final Button adButton = new Button(0f, 0f, 2f, 2f, Assets.findRegion("icon_story"));

    /**
     * Builds the render targets and the blur shader from the current window size, so the offsets
     * baked into the shader match the blur buffers created here.
     */
    public PlayScreen()
    {
        super();

        this.mainBuffer = new FrameBuffer(Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        this.gamePaused = false;

        this.targetCamera = new Vector2();
        this.cameraPos = new Vector2();
        this.touchPoint = new Vector3();
        this.dragPoint = new Vector3();

        this.hud = new GameHud(this);

        this.quadMesh = QuadMeshFactory.createQuadMesh();
        
        // On platforms other than desktop, the blur buffers are a quarter of the window size in
        // each axis; for example, 1920x1080 gives 480x270, and FBO_W and FBO_H become 480.0 and
        // 270.0.
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();

        if (Gdx.app.getType() != ApplicationType.Desktop)
        {
            width = width / 4;
            height = height / 4;
        }

        String widthStr = Integer.toString(width);
        String heightStr = Integer.toString(height);

        // When the render config asks for RGB only, every read and the write are swizzled to .rgb,
        // so only the colour channels are blurred and written.
        String alpha = "";
        if (RenderConfig.current.rgbOnly)
        {
            alpha = ".rgb";
        }

        // Each vertex sends five coordinates along dir: the centre, and two on each side, at
        // 1.3846 and 3.2308 texels of the blur buffer scaled by dir. With dir (0,0), all five land
        // on the same point.
        String VERTEX_SHADER = "" + 
            "attribute vec4 a_position;\n" +
            "uniform vec2  dir;\n" +
            "attribute vec2 a_texCoord;\n" +
            "varying vec2 v_texCoords0;\n" +
            "varying vec2 v_texCoords1;\n" +
            "varying vec2 v_texCoords2;\n" +
            "varying vec2 v_texCoords3;\n" +
            "varying vec2 v_texCoords4;\n" +
            "#define FBO_W "+widthStr+".0\n" +
            "#define FBO_H "+heightStr+".0\n" +
            "const vec2 futher = vec2(3.2307692308 / FBO_W, 3.2307692308 / FBO_H );\n" +
            "const vec2 closer = vec2(1.3846153846 / FBO_W, 1.3846153846 / FBO_H );\n" +
            "void main()\n" +
            "{\n" +
              "vec2 f = futher * dir;\n" +
              "vec2 c = closer * dir;\n" +
              "v_texCoords0 = a_texCoord - f;\n" +
              "v_texCoords1 = a_texCoord - c;\n" +
                "v_texCoords2 = a_texCoord;\n" +
              "v_texCoords3 = a_texCoord + c;\n" +
              "v_texCoords4 = a_texCoord + f;\n" +
              "gl_Position = a_position;\n" +
            "}\n";
        // The five samples are weighted far, close, centre, close, far; 2*0.0703 + 2*0.3162 +
        // 0.2270 adds up to about 1, so a blurred image keeps its brightness.
        String FRAGMENT_SHADER = "" +
            "#ifdef GL_ES\n" +
            "precision lowp float;\n" +
            "#define MED mediump\n" +
            "#else\n" +
            "#define MED \n" +
            "#endif\n" +
            "uniform sampler2D u_texture;\n" +
            "varying MED vec2 v_texCoords0;\n" +
            "varying MED vec2 v_texCoords1;\n" +
            "varying MED vec2 v_texCoords2;\n" +
            "varying MED vec2 v_texCoords3;\n" +
            "varying MED vec2 v_texCoords4;\n" +
            "const float center = 0.2270270270;\n" +
            "const float close  = 0.3162162162;\n" +
            "const float far    = 0.0702702703;\n" +
            "void main()\n" +
            "{\t \n" +
            "gl_FragColor"+alpha+" = far    * texture2D(u_texture, v_texCoords0)"+alpha+"\n" +
            "\t      \t\t+ close  * texture2D(u_texture, v_texCoords1)"+alpha+"\n" +
            "\t\t\t\t+ center * texture2D(u_texture, v_texCoords2)"+alpha+"\n" +
            "\t\t\t\t+ close  * texture2D(u_texture, v_texCoords3)"+alpha+"\n" +
            "\t\t\t\t+ far    * texture2D(u_texture, v_texCoords4)"+alpha+";\n" +
            "}\n";

        // With pedantic off, libGDX does not throw when a uniform or attribute is set but absent
        // from the compiled program.
        ShaderProgram.pedantic = false;

        this.blurShader = new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);

        // A failed compile is only logged; construction carries on with the shader object anyway.
        if (!this.blurShader.isCompiled)
        {
            Gdx.app.log("ERROR", this.blurShader.getLog());
        }

        this.blurBufferA = new FrameBuffer(Format.RGBA8888, width, height, false);
        this.blurBufferB = new FrameBuffer(Format.RGBA8888, width, height, false);

        // FrameBuffer textures are stored bottom-up, so the regions are flipped vertically to draw
        // upright with the SpriteBatch.
        this.blurResultA = new TextureRegion(this.blurBufferB.getColorBufferTexture());
        this.blurResultA.flip(false, true);
        this.blurResultB = new TextureRegion(this.blurBufferB.getColorBufferTexture());
        this.blurResultB.flip(false, true);

        this.wobbler = new Timer(this.worldCamera);

        this.overlay = new ContinueScreen(this);
        this.resultScreen = new ResultScreen(this);
    }

    /**
     * Binds a level to this screen: points the HUD at its player, updates persisted unlock flags,
     * snaps the camera straight onto the ball and logs the level start. It ends with the bottom
     * buttons inactive; showControls turns them back on.
     */
    public final void setLevel(EndlessLevel level)
    {
        PlayerBall ball = level.player;

        this.hud.ball = level.player;
        this.hud.setBestTime(level.bestTime);
        this.hud.shownScore = 0;
        this.hud.bottomButtons.active = true;
        this.hud.topButtons.active = false;

        GameProgress2 progress = GameProgress2.get();

        // While the flag is off, it is switched on and the run button enabled as soon as a level
        // whose name is not in levelsBeforeRun is loaded; the duck button follows the same rule
        // with levelsBeforeDuck.
        if (!progress.soundsOn)
        {
            if (!GameHud.levelsBeforeRun.contains(level.name, false))
            {
                progress.soundsOn = true;

                this.hud.runButton.enabled = true;
            }
        }

        if (!progress.musicOn)
        {
            if (!GameHud.levelsBeforeDuck.contains(level.name, false))
            {
                progress.musicOn = true;

                this.hud.duckButton.enabled = true;
            }
        }

        // Persists any flags changed above.
        GameProgress2.save();

        level.levelScreen = this;

        // A lead of 6 units, or 5 on screens narrower than 16:9; for example, 4:3 gives 1.33,
        // which is below 1.78, so the lead is 5.
        this.cameraOffsetX = 6.0F;
        if ((Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight()) < (16/9.0F))
        {
            this.cameraOffsetX = 5.0F;
        }

        this.centerOn(ball);
        // The camera and the smoothed position start exactly on the target, so the first updates
        // do not sweep in from an old position.
        this.worldCamera.position.set(this.targetCamera.x, this.targetCamera.y, 0.0F);
        this.worldCamera.zoom = 1.0F;
        this.worldCamera.update();

        this.cameraPos.set(this.targetCamera.x, this.targetCamera.y);

        GameplayEvent.logStartLevel(level.levelInfo.fileName);

        this.level = level;
        this.gamePaused = false;

        this.hud.bottomButtons.active = false;
    }

    /**
     * Advances one fixed step of 1/60 s per call, whatever the real frame time. While freezeTime
     * is positive only the timers count down; otherwise the HUD updates, and unless paused, the
     * level, the shake and the camera follow update too.
     */
    @Override
    protected final void updateScreen()
    {
        if (this.flashTimer > 0.0F)
        {
            this.flashTimer -= 0.016666668F;
        }

        if (this.freezeTime > 0.0F)
        {
            this.freezeTime -= 0.016666668F;
        }
        else
        {
            GameHud hud = this.hud;
            hud.camera = hud.screen.uiCamera;
            hud.bottomButtons.update(0.016666668F);
            hud.topButtons.update(0.016666668F);
            hud.floatingTexts.update(0.016666668F);

            // Show the score change as a floating text
            if (hud.shownScore != hud.ball.score || Gdx.input.isKeyPressed(29))
            {
                // Example: shownScore 10 and score 13 give "+3" in the positive colour. A drop, or
                // 0 while the debug key is held, gets no plus sign and the negative colour.
                int gained = hud.ball.score - hud.shownScore;
                hud.deltaText.setLength(0);

                if (gained > 0)
                {
                    hud.deltaText.append('+');
                }

                hud.deltaText.append(gained);

                Color color = gained > 0 ? Assets.positiveColor : GameHud.negativeColor;
                hud.floatingTexts.spawnText(hud.scoreX, hud.scoreY, hud.deltaText, FloatingTextStyle.FALLING, color);
                // Syncing shownScore makes each score change spawn exactly one floating text.
                hud.shownScore = hud.ball.score;
            }

            if (!this.gamePaused)
            {
                // Desktop-only debug keys: two nudge the zoom by 0.01 per update, and one finishes
                // the level.
                if (Gdx.app.getType() == ApplicationType.Desktop)
                {
                    if (Gdx.input.isKeyPressed(45))
                    {
                        this.worldCamera.zoom -= 0.01F;
                        this.worldCamera.update();
                    }
    
                    if (Gdx.input.isKeyPressed(33))
                    {
                        this.worldCamera.zoom += 0.01F;
                        this.worldCamera.update();
                    }
    
                    if (Gdx.input.isKeyPressed(34))
                    {
                        this.level.finish();
                    }
                }

                this.level.update(0.016666668F);

                Timer wobbler = this.wobbler;
                wobbler.time += 0.016666668F;

                // While active, the shake adds a signed random offset to the camera each update,
                // scaled by the 1/60 step. Because cameraPos is read back from the camera below,
                // the jitter feeds into the smoothing.
                if (wobbler.active)
                {
                    Vector3 position = wobbler.camera.position;
                    position.x += SignedRandom.randomSigned(4.0F) * 0.016666668F;
                    position.y += SignedRandom.randomSigned(4.0F) * 0.016666668F;
                    wobbler.camera.update();

                    // On expiry the shake stops, its time resets to zero and the optional onFinish
                    // callback runs once.
                    if (wobbler.time > wobbler.duration)
                    {
                        wobbler.active = false;
                        wobbler.time = 0.0F;
                        wobbler.camera.update();

                        if (wobbler.onFinish != null)
                        {
                            wobbler.onFinish.run();
                        }
                    }
                }

                PlayerBall ball = this.level.player;
                this.centerOn(ball);

                float zoomSpeed = 25.0F;

                // While the ball is inactive, the follow speed grows with its per-frame distance,
                // with 25 as the floor; for example, a distance of 2 gives 50.
                if (ball.isInactive())
                {
                    float zoom = ball.getFrameDistance() * 25.0F;

                    if (zoom < 25.0F)
                    {
                        zoom = 25.0F;
                    }

                    zoomSpeed = zoom;
                }

                this.cameraPos.set(this.worldCamera.position.x, this.worldCamera.position.y);

                // Move the camera smoothly towards the target
                float step = zoomSpeed * 0.016666668F;
                // Each update closes the fraction step of the gap to the target; at the default
                // speed, step = 25/60 ≈ 0.417, so with x at 0 and the target at 10, x becomes
                // about 4.17.
                float keep = 1.0F - step;
                this.cameraPos.x = this.cameraPos.x * keep + this.targetCamera.x * step;
                this.cameraPos.y = step * this.targetCamera.y + keep * this.cameraPos.y;

                // Once the level is finished and the ball is not inactive, only the vertical
                // position follows, and the camera's x stays where it is.
                if (this.level.finished && !ball.isInactive())
                {
                    this.worldCamera.position.y = this.cameraPos.y;
                }
                else
                {
                    this.worldCamera.position.set(this.cameraPos.x, this.cameraPos.y, 0.0F);
                }

                this.worldCamera.update();
            }
        }
    }

    /**
     * Only the target moves here; updateScreen eases the camera towards it.
     */
    private final void centerOn(PlayerBall ball)
    {
        this.targetCamera.set(ball.getX() + this.cameraOffsetX, ball.getY() + 2.0F);
    }

    /**
     * Renders the world into mainBuffer, shows it on screen (plain, motion-blurred or
     * pause-blurred), then draws the HUD layers on top with the HUD camera.
     */
    @Override
    protected final void drawFrame(float delta)
    {
        // A flash replaces the whole frame, including the HUD, with a full-window white quad.
        if (this.flashTimer > 0.0F)
        {
            this.batch.setProjectionMatrix(projection);
            this.batch.begin();
            this.batch.draw(Assets.findRegion("white"), 0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            this.batch.end();
        }
        else
        {
            this.mainBuffer.begin();

            // The background layers are drawn at zoom 1, so desktop zoom changes affect only the
            // tile map and the level; the saved zoom is restored straight after.
            float zoom = this.worldCamera.zoom;
            this.worldCamera.zoom = 1.0F;
            this.worldCamera.update();

            this.batch.setProjectionMatrix(this.worldCamera.combined);
            this.batch.begin();
            this.level.backgroundLayers.draw(delta, this.batch, this.level.levelScreen.worldCamera.position);
            this.batch.end();

            this.worldCamera.zoom = zoom;
            this.worldCamera.update();

            this.level.mapRenderer.setView(this.worldCamera);

            this.level.mapRenderer.render(EndlessLevel.MAP_LAYERS);

            this.batch.setProjectionMatrix(this.worldCamera.combined);
            this.batch.begin();
            this.level.draw(delta, this.batch);
            this.batch.end();

            // Ends the offscreen pass, so the drawing below goes to the screen.
            FrameBuffer.end();

            PlayerBall ball = this.level.player;

            // Motion blur runs only while the ball is inactive and not spawning; its strength is
            // 20 times the ball's per-frame distance, so a distance of 0.5 gives dir (10, 0).
            if (ball.state != CreatureState.SPAWN && ball.isInactive())
            {
                // Horizontal motion blur behind the ball
                float power = 20.0F * ball.getFrameDistance();

                this.mainBuffer.getColorBufferTexture().bind();

                this.blurBufferA.begin();

                this.blurShader.begin();
                this.blurShader.setUniformi("u_texture", 0);
                this.blurShader.setUniformf("dir", power, 0.0F);
                this.quadMesh.render(this.blurShader, 6, 4);
                ShaderProgram.end();

                FrameBuffer.end();

                // The second pass uses dir (0,0), so all five samples hit the same point and the
                // weights add up to about 1: it copies A into B without further blur.
                this.blurBufferA.getColorBufferTexture().bind();

                this.blurBufferB.begin();

                this.blurShader.begin();
                this.blurShader.setUniformi("u_texture", 0);
                this.blurShader.setUniformf("dir", 0.0F, 0.0F);
                this.quadMesh.render(this.blurShader, 6, 4);
                ShaderProgram.end();

                FrameBuffer.end();

                this.batch.setProjectionMatrix(projection);
                this.batch.begin();
                this.batch.draw(this.blurResultB, 0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                this.batch.end();

                // The ball is drawn again over the blurred image with the world camera, so it
                // stays sharp while the scene behind it is blurred.
                this.batch.setProjectionMatrix(this.worldCamera.combined);
                this.batch.begin();

                ball.draw(delta, this.batch);

                this.batch.end();
            }
            else if (this.gamePaused)
            {
                // The pause blur uses a strength of 1, or 2 on desktop, where the blur buffers are
                // full size and not quartered.
                float power = 1.0F;
                if (Gdx.app.getType() == ApplicationType.Desktop)
                {
                    power = 2.0F;
                }

                // Blur the paused frame once: horizontal pass, then vertical pass
                if (!this.blurStarted)
                {
                    // Horizontal then vertical passes are rendered once; every later paused frame
                    // draws the stored result.
                    this.blurStarted = true;

                    this.mainBuffer.getColorBufferTexture().bind();

                    this.blurBufferA.begin();

                    this.blurShader.begin();
                    this.blurShader.setUniformi("u_texture", 0);
                    this.blurShader.setUniformf("dir", power, 0.0F);
                    this.quadMesh.render(this.blurShader, 6, 4);
                    ShaderProgram.end();

                    FrameBuffer.end();

                    this.blurBufferA.getColorBufferTexture().bind();

                    this.blurBufferB.begin();

                    this.blurShader.begin();
                    this.blurShader.setUniformi("u_texture", 0);
                    this.blurShader.setUniformf("dir", 0.0F, power);
                    this.quadMesh.render(this.blurShader, 6, 4);
                    ShaderProgram.end();

                    FrameBuffer.end();
                }

                this.batch.setProjectionMatrix(projection);
                this.batch.begin();
                this.batch.draw(this.blurResultA, 0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                this.batch.end();
            }
            else
            {
                // Clearing the flag here makes the next pause blur a fresh frame.
                if (this.blurStarted)
                {
                    this.blurStarted = false;
                }

                Texture texture = this.mainBuffer.getColorBufferTexture();
                this.screenRegion.texture = texture;
                // setRegion resets the UVs before the flip, so the region is flipped exactly once
                // each frame rather than toggling between upright and upside down.
                this.screenRegion.setRegion(0, 0, texture.getWidth(), texture.getHeight());
                this.screenRegion.flip(false, true);

                this.batch.setProjectionMatrix(projection);
                this.batch.begin();
                this.batch.draw(this.screenRegion, 0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                this.batch.end();
            }

            // From here on, everything is drawn with the HUD camera over whichever image was shown
            // above.
            GameHud hud = this.hud;
            SpriteBatch batch = this.batch;
            // The alpha of 0.5 goes into a copy, so the shared colour constant stays as it is.
            Color shade = this.shadeColor.set(Color.BLACK);
            shade.a = 0.5F;
            batch.setProjectionMatrix(hud.camera.combined);
            batch.begin();

            // The score panel is skipped while the result screen is the active screen.
            if (!(MeatballGame.getInstance().screen instanceof ResultScreen))
            {
                // The SpriteBatch is ended before the ShapeRenderer draws and begun again after,
                // because the two cannot be drawing at the same time.
                batch.end();
                GameHud.beginBlend();
                hud.shapes.setProjectionMatrix(hud.camera.combined);
                hud.shapes.begin(ShapeType.Filled);
                hud.shapes.setColor(shade);
                float left = hud.camera.position.x - 4.425F;
                hud.shapes.rect(left, 3.75F, 8.85F, 10.0F);
                hud.shapes.end();
                GameHud.endBlend();
                batch.begin();

                batch.draw(hud.coinIcon, hud.scoreX - 0.72F, hud.scoreY, 0.5F, 0.5F);

                // The score string is rebuilt only when the score changes, so steady frames reuse
                // the same text.
                if (hud.ball.score != hud.drawnScore)
                {
                    hud.drawnScore = hud.ball.score;
                    hud.scoreText.setLength(0);
                    hud.scoreText.append(hud.drawnScore);
                }

                // The score is drawn twice: first a darker copy offset by (0.02, 0.03), then the
                // light text on top, which gives a drop shadow.
                hud.font.data.setScale(0.017F, 0.017F);
                hud.font.setColor(0.72F, 0.5F, 0.0F);
                hud.font.draw(batch, hud.scoreText, hud.scoreX + 0.02F, hud.scoreY + 0.45F);
                hud.font.setColor(0.98F, 0.91F, 0.57F);
                hud.font.draw(batch, hud.scoreText, hud.scoreX, hud.scoreY + 0.42F);

                if (hud.ball != null)
                {
                    float timeY = hud.scoreY + 0.5F;
                    float time = hud.ball.levelTime;
                    GameHud.drawTime(-2.0F, timeY, batch, time);
                    GameHud.drawTime(2.0F, hud.scoreY + 0.5F, batch, hud.recordTime);
                }
            }

            // The HUD buttons are drawn only while this screen is the active one: the top set over
            // a shaded side panel when paused, otherwise the bottom set.
            if (MeatballGame.getInstance().screen instanceof PlayScreen)
            {
                if (hud.screen.gamePaused)
                {
                    batch.end();
                    GameHud.beginBlend();
                    hud.shapes.setProjectionMatrix(hud.camera.combined);
                    hud.shapes.begin(ShapeType.Filled);
                    hud.shapes.setColor(shade);
                    hud.shapes.rect(-9.0F, -5.0F, 4.0F, 18.0F);
                    hud.shapes.end();
                    GameHud.endBlend();
                    batch.begin();
                    hud.topButtons.draw(batch);
                }
                else
                {
                    hud.bottomButtons.draw(batch);
                }
            }

            // Floating texts are drawn last, above the panels and buttons, and the batch opened
            // for the HUD is closed here.
            hud.floatingTexts.draw(delta, batch);
            batch.end();
        }
    }

    /**
     * Stores the touch in world coordinates and returns false, so the event stays unhandled and
     * other processors can still take it.
     */
    @Override
    public final boolean touchDown(int x, int y, int pointer, int button)
    {
        this.touchPoint.set(x, y, 0);
        this.worldCamera.unproject(this.touchPoint);

        return false;
    }

    /**
     * Stores the drag in world coordinates; drags count as handled only while the game is not
     * paused.
     */
    @Override
    public final boolean touchDragged(int x, int y, int pointer)
    {
        this.dragPoint.set(x, y, 0);
        this.worldCamera.unproject(this.dragPoint);

        return !this.gamePaused;
    }

    /**
     * Maps key codes to ball actions, pause, level reload and debug helpers. It returns false for
     * any other code, so the key stays unhandled.
     */
    @Override
    public final boolean keyDown(int key)
    {
        boolean processed = true;
        PlayerBall ball = this.level.player;

        if (key == 19 || key == 51)
        {
            ball.jump();
        }
        else if (key == 20)
        {
            ball.duck();
        }
        else if (key == 22)
        {
            ball.run();
        }
        else if (key == 4 || key == 67)
        {
            this.hud.togglePause(true);
        }
        else if (key == 46)
        {
            if (MeatballGame.customLevel != null)
            {
                MeatballGame.getInstance().dispatchEvent(new LoadingScreen(new MapLoader(MeatballGame.customLevel)));
            }
            else
            {
                MeatballGame.getInstance().dispatchEvent(new LoadingScreen(new MapLoader(this.level.levelInfo)));
            }
        }
        else if (key == 81)
        {
            ball.score++;
        }
        else if (key == 48)
        {
            this.hud.showText(MathUtils.random(-3.5F, 1.0F), MathUtils.random(3.0F, 2.0F), "New record time!", FloatingTextStyle.RECORD);
            this.hud.showText(MathUtils.random(3.5F, -1.0F), MathUtils.random(1.0F, -1.0F), "New coin record!", FloatingTextStyle.RECORD);
            this.level.levelScreen.hud.floatingTexts.addText(-5.0F + MathUtils.random(-2.0F, 2.0F), -1.5F + MathUtils.random(-2.0F, 2.0F), "Good job!", FloatingTextStyle.FALLING);
        }
        else
        {
            processed = false;
        }

        return processed;
    }

    /**
     * Only one key code is handled on release, and it stops ducking; every other code returns
     * false.
     */
    @Override
    public final boolean keyUp(int key)
    {
        PlayerBall ball = this.level.player;
        boolean processed = true;

        if (key == 20)
        {
            ball.stopDuck();
        }
        else
        {
            processed = false;
        }

        return processed;
    }

    /**
     * After the base setup, adds the HUD's two button groups to the input multiplexer and starts
     * the level music when sounds are enabled.
     */
    @Override
    public final void show()
    {
        super.show();

        this.inputMultiplexer.addProcessor(this.hud.bottomButtons);
        this.inputMultiplexer.addProcessor(this.hud.topButtons);

        EndlessLevel level = this.level;
        if (MeatballGame.soundsEnabled)
        {
            level.music.play();
        }
    }

    /**
     * Releases the GPU resources created in the constructor, along with the level, the HUD shapes
     * and both child screens; the level must be set by then.
     */
    @Override
    public final void dispose()
    {
        super.dispose();

        this.level.dispose();
        this.hud.shapes.dispose();
        this.mainBuffer.dispose();
        this.blurBufferA.dispose();
        this.blurBufferB.dispose();
        this.quadMesh.dispose();
        this.blurShader.dispose();

        this.overlay.dispose();
        this.resultScreen.dispose();
    }

    /**
     * On app pause, calls EndlessLevel.prepare and then saves player stats, progress and game
     * progress.
     */
    @Override
    public final void pause()
    {
        super.pause();

        EndlessLevel.prepare();
        PlayerStats.save();
        Progress.save();
        GameProgress2.save();
    }

    /**
     * Re-enables the bottom buttons that setLevel leaves inactive.
     */
    public final void showControls()
    {
        this.level.levelScreen.hud.bottomButtons.active = true;
    }

    /**
     * Outside desktop, a game that was running when the app was paused is toggled through the HUD
     * on resume; a game already paused, or any game on desktop, is left as it is.
     */
    @Override
    public final void resume()
    {
        super.resume();

        if (!this.gamePaused && !Gdx.app.getType().equals(ApplicationType.Desktop))
        {
            this.hud.togglePause(false);
        }
    }
}
