/*
 * Plays a looping meatball animation under the name of the map being loaded while a Loadable does
 * its work. show runs load directly, stops the menu music and logs the event. updateScreen then
 * counts fixed 1/60 steps and, once past two seconds, calls create once and hands the resulting
 * screen to the game. show needs a loadable, so only the one-argument constructor gives a usable
 * screen.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.screen.BaseScreen;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.analytics.GameplayEvent;
import com.cydaro.meatball.assets.Assets;

/**
	 * Shows a loading animation, loads the given {@link Loadable} and switches to its screen after two seconds.
	 */
	public final class LoadingScreen extends BaseScreen 
	{
	    
    	private float elapsed = 0;
	    
    	private boolean switched = false;
	    
    	private Animation animation;
	    private final BitmapFont font;
	    private GlyphLayout layout = new GlyphLayout();
	    private Loadable<? extends BaseScreen> loadable;
	    
    	public LoadingScreen()
	    {
	        super();
	        
	        // Frames meatball1 to meatball30 fill indices 0 to 29; at 1/30 s each, one loop lasts
	        // one second.
	        TextureRegion[] regions = new TextureRegion[30];
	        for (int i = 1; i <= 30; i++)
	        	regions[i - 1] = new TextureRegion(Assets.findRegion("meatball" + i));
	        this.animation = new Animation(1 / 30f, regions);
	        this.animation.playMode = Animation.PlayMode.LOOP;
	        
	        this.font = Assets.getBigFont();
	        this.font.setColor(Assets.creamColor);
	        this.font.data.setScale(0.015f, 0.015f);
	    }
	    
    	public LoadingScreen(Loadable<? extends BaseScreen> loadDtaa)
	    {
	    	this();
	    	this.loadable = loadDtaa;
	    }
	    
    	@Override
	    public void show()
	    {
	        super.show();
	        loadable.load();
	        
	        if (MeatballGame.soundsEnabled)
	        	Assets.get("data/sounds/ballby.mp3", Music.class).stop();
	        
	        GameplayEvent.logLoadingScreen(loadable.getClass().toString(), loadable.getName());
	    }
	    
    	@Override
	    protected void updateScreen()
	    {
	        this.elapsed += 1 / 60f;
	        
	        // The switched flag keeps create from running again on later updates; the switch comes
	        // after about 120 fixed steps.
	        if (!switched && elapsed > 2f)
	        {
	        	BaseScreen screen = loadable.create();
	            MeatballGame.getInstance().setScreen(screen);
	            switched = true;
	            
	            System.gc();
	        }
	    }
	    
    	@Override
	    public void drawFrame(float deltaTime)
	    {
	        this.batch.setProjectionMatrix(worldCamera.combined);
	        
	        this.batch.begin();
	        
	        if (MapLoader.levelName != null)
	        {
		        //centre the level name horizontally
		        this.layout.setText(this.font, MapLoader.levelName);
		        // Offsetting by half the measured text width centres the name on x = 0.
		        this.font.draw(this.batch, MapLoader.levelName, -0 - this.layout.width / 2f, 1);
	        }
	        
	        // The frame is picked from elapsed, and the LOOP mode wraps it every second. It is
	        // drawn 1 by 1 with its origin at its centre.
	        this.batch.draw(this.animation.getKeyFrame(this.elapsed), this.worldCamera.viewportWidth / 2f - 1.5f, -4.5f, 0.5f, 0.5f, 1, 1, 1, 1, 0);
	        
	        this.batch.end();
	    }
	}
