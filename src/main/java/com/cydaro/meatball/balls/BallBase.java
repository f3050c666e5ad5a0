/*
 * Provides the shared body for each ball variant a PlayerBall can take on. The constructor loads a
 * 30-frame run animation named after the variant, a horizontally mirrored copy of it, a looping
 * six-frame fireball animation and a dying frame, all from Assets. Subclasses share the player
 * reference and override the empty hooks for tile collision, fire, launch and reset to add
 * behavior. By default a ball is ready only while the player is grounded, and contact with a
 * creature kills the player.
 */
package com.cydaro.meatball.balls;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.creature.Creature;

public abstract class BallBase extends Actor
{
    protected PlayerBall player;
    Animation runFrames;
    Animation flippedFrames;
    Animation fireballFrames;
    TextureRegion dyingFrame;
    protected BallBase(PlayerBall ball, String baseName)
    {
        player = ball;
        // Regions are looked up as baseName plus 1 to 30, for example "meatball1" to "meatball30",
        // so each variant needs all thirty regions.
        int count = 30;


        TextureRegion[] frames;
        frames = new TextureRegion[count];
        for(int i = 1; i <= count; i++)
        {
            frames[i - 1] = new TextureRegion(Assets.findRegion(baseName + i));

        }
        // At 0.02 seconds per frame, the 30-frame run cycle spans 0.6 seconds.
        runFrames = new Animation(0.02f, frames);

        // same frames mirrored horizontally
        frames = new TextureRegion[count];
        for(int i = 1; i <= count; i++)
        {
            frames[i - 1] = new TextureRegion(Assets.findRegion(baseName + i));
            // Each mirrored frame is flipped on its own new TextureRegion, so the frames in
            // runFrames stay unmirrored.
            frames[i - 1].flip(true, false);
        }
        flippedFrames = new Animation(0.02f, frames);

        frames = new TextureRegion[6];
        for(int i = 1; i <= 6; i++)
        {
            frames[i-1] = new TextureRegion(Assets.findRegion("fireball-" + i));
        }
        fireballFrames = new Animation(0.03f, frames);
        // Only the fireball animation is set to loop here.
        fireballFrames.playMode = PlayMode.LOOP;

        dyingFrame = Assets.findRegion(baseName + "dying");
    }

    public void onTileCollide(float dt)
    {

    }

    public boolean isReady()
    {

        return player.grounded;
    }

    public void onFire()
    {

    }

    public void reset()
    {

    }

    public void playSlideSound()
    {
        if(MeatballGame.soundsEnabled)
            Assets.get("data/sounds/slide.mp3", Sound.class).play(0.4f);
    }

    public void onLaunch()
    {

    }

    public void onCollide(Creature ground) {
            // Any creature collision kills the player.
            player.die(true);
    }

    public void playRunSound()
    {
        if(MeatballGame.soundsEnabled)
            Assets.get("data/sounds/run.mp3", Sound.class).play();
    }

    @Override
    public void update(float dt) {
        super.update(dt);


    }

    @Override
    public void draw(float dt, SpriteBatch batch) {
        super.draw(dt, batch);

    }


}
