/*
 * Turns a Tiled TMX map into an EndlessLevel and hands it to the game's PlayScreen. load parses
 * the file and builds the level, recording the map's name in the static levelName that
 * LoadingScreen draws. create needs load to have run first; it loads assets for the built objects
 * and sets the level on the PlayScreen. The build reads background and music choices from map
 * properties, filled cells from the tiles layer, and typed objects from the objects layer. Those
 * objects become the player ball, creatures, entities, blockers and tutorial hints, and
 * unrecognised ones are logged at debug level and skipped.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.creature.Actor;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.background.BackgroundStyle;
import com.cydaro.meatball.background.EndlessLevel;
import com.cydaro.meatball.creature.BeeCreature;
import com.cydaro.meatball.creature.BirdCreature;
import com.cydaro.meatball.creature.Chef;
import com.cydaro.meatball.creature.Direction;
import com.cydaro.meatball.creature.Fox;
import com.cydaro.meatball.creature.FoxCreature;
import com.cydaro.meatball.creature.Gull;
import com.cydaro.meatball.creature.Hedgehog;
import com.cydaro.meatball.creature.LightSource;
import com.cydaro.meatball.creature.Penguin;
import com.cydaro.meatball.creature.Scorpion;
import com.cydaro.meatball.creature.Walrus;
import com.cydaro.meatball.balls.PlayerBall;
import com.cydaro.meatball.entities.Blocker;
import com.cydaro.meatball.entities.Blower;
import com.cydaro.meatball.entities.BreakableBlocker;
import com.cydaro.meatball.entities.CameraTrigger;
import com.cydaro.meatball.entities.Collectible;
import com.cydaro.meatball.entities.Flag;
import com.cydaro.meatball.entities.KillZone;
import com.cydaro.meatball.entities.MessageTrigger;
import com.cydaro.meatball.entities.SolidBlock;
import com.cydaro.meatball.entities.Spike;
import com.cydaro.meatball.entities.Teleporter;
import com.cydaro.meatball.entities.TutorialHint;
import com.cydaro.meatball.entities.TutorialText;
import com.cydaro.meatball.hud.FloatingTextStyle;

/**
	 * Loads a tiled map file and builds the level from it.
	 */
	public final class MapLoader implements Loadable<PlayScreen>
	{

	    /**
	     * Stays UNKOWN when built from a file name.
	     */
	    public Level level = Level.UNKOWN;
	    
	    /**
	     * Path relative to data/workbench/mapinput/; getName also reports it.
	     */
	    public final String mapFile;
	    
	    /**
	     * One TMX parser is shared by every MapLoader.
	     */
	    private static final TmxMapLoader tmxLoader = new TmxMapLoader();
	    
	    /**
	     * Null until load runs; create reads it directly.
	     */
	    private EndlessLevel loadedLevel;
	    
	    /** Name of the map that was loaded last. */
	    public static String levelName = null;
	    
    	@Override
	    public PlayScreen create()
	    {
	    	EndlessLevel level = this.loadedLevel;
	    	//load the assets of the level's objects
	    	for (com.cydaro.scene.Actor a : level.children)
	    	{
	    		// Only creature actors get assets loaded here; a SolidBlock is one too, with nothing
	    		// to load.
	    		if (a instanceof Actor)
	    			((Actor) a).loadAssets();
	    	}
	    	//blockers etc
	    	for (Blocker b : level.blockers)
	    	{
	    		// buildLevel keeps blockers and tutorial hints out of the actor list, so their
	    		// assets are loaded here from their own lists.
	    		b.loadAssets();
	    	}
	    	
	    	for (TutorialHint coin : level.hints)
	    	{
	    		coin.loadAssets();
	    	}
	    	
	    	level.player.loadAssets();
	    	
	        // Returns the PlayScreen held by the game instance, not a new screen, after giving it
	        // the level.
	        PlayScreen game = MeatballGame.getInstance().playScreen;
			game.setLevel(level);
	        return game;
	    }

	    public MapLoader(String mapFile)
	    {
	        this.mapFile = mapFile;
	    }

	    /**
	     * The map file comes from the Level's fileName.
	     */
	    public MapLoader(Level world)
	    {
	        this.level = world;
	        this.mapFile = world.fileName;
	    }

    	@Override
	    public void load()
	    {
	        // Passing a null ball lets the map's first start object create the player.
	        TiledMap tiledMap = tmxLoader.load("data/workbench/mapinput/" + mapFile, new TmxMapLoader.Parameters());

	        loadedLevel = buildLevel(null, tiledMap, level);
	    }

    /**
     * When ball is non-null, start objects are ignored and that ball is kept.
     */
    private static EndlessLevel buildLevel(PlayerBall ball, final TiledMap tiledMap, Level level)
	    {
	    	// Overwritten on each build; a map without a name property sets it to null, and
	    	// LoadingScreen then draws no name.
	    	levelName = (String) tiledMap.properties.get("name");
	    	
	    	String backgroundData = (String) tiledMap.properties.get("background");
	    	// A missing or unrecognised background keeps GRASS; for example, "space" selects
	    	// SPACE.
	    	int backgroundStyle = BackgroundStyle.GRASS;
	    	if (backgroundData != null)
	    	{
		    	switch (backgroundData)
		    	{
		    	case "grass":
		    		backgroundStyle = BackgroundStyle.GRASS;
		    		break;
		    		
		    	case "winter":
		    		backgroundStyle = BackgroundStyle.WINTER;
		    		break;
		    		
		    	case "desert":
		    		backgroundStyle = BackgroundStyle.DESERT;
		    		break;
		    		
		    	case "space":
		    		backgroundStyle = BackgroundStyle.SPACE;
		    		break;
		    	}
	    	}
	    	
	    	String musicData = (String) tiledMap.properties.get("music");
	    	// Music defaults to grassyknoll.mp3; only the three listed values change it.
	    	String musicPath = "data/sounds/grassyknoll.mp3";
	    	if (musicData != null)
	    	{
	        	switch (musicData)
		    	{
		    	case "iamscared":
		    		musicPath = "data/sounds/iamscared.mp3";
		    		break;
		    		
		    	case "frozen":
		    		musicPath = "data/sounds/frozen.mp3";
		    		break;
		    		
		    	case "beefup":
		    		musicPath = "data/sounds/beefup.mp3";
		    		break;
		    	}
	    	}
	    	
	    	//1 where the tile layer has a cell, 0 where it is empty; rows are flipped
	    	int [][] tiles = new int[((TiledMapTileLayer) tiledMap.layers.get("tiles")).width][((TiledMapTileLayer) tiledMap.layers.get("tiles")).height];
	        // Needs a tile layer named tiles. Example with height 20: tiles[x][0] reads cell row
	        // 19 and tiles[x][19] reads row 0.
	        for (int x = 0; x < ((TiledMapTileLayer) tiledMap.layers.get("tiles")).width; x++) 
	        {
	            for (int y = 0; y < ((TiledMapTileLayer) tiledMap.layers.get("tiles")).height; y++) 
	            {
	                if (((TiledMapTileLayer) tiledMap.layers.get("tiles")).getCell(x, ((TiledMapTileLayer) tiledMap.layers.get("tiles")).height - (y + 1)) == null)
	                {
	                    tiles[x][y] = 0;
	                }

	                else
	                {
	                    tiles[x][y] = 1;
	                }
	            }
	        }
	        
	        Array<Blocker> effects = new Array<>();
	        Array<TutorialHint> tutorialHints = new Array<>();
	        
	        int totalCoins = 0;
	        Array<Actor> actors = new Array<>();
	        // Needs a layer named objects; only texture and rectangle objects are used.
	        for (MapObject o : tiledMap.layers.get("objects").objects)
	        {
	        	if (o instanceof TextureMapObject)
	        	{
	        		TextureMapObject object = (TextureMapObject) o;
	        		String type = object.name;
	        		MapProperties oPs = object.properties;
	        		// Map pixels become world units at 16 per unit, so x = 64 gives 4.
	        		float x = object.x / 16f;
	        		float y = object.y / 16f;
	        		
	        		// Objects with no name are skipped.
	        		if (type == null || "".equals(type))
	        			continue;
	        		
	        		Actor actor = null;
	        		// Only the first start object creates the ball; once ball is set, later start
	        		// objects match no branch and add nothing.
	        		if ("start".equals(type) && ball == null)
	        		{
	        			//store the start location
	        			ball = new PlayerBall(x, y);
	        		}
	        		else if ("blocker".equals(type))
	        		{
	        			// The blocker type makes a left-facing Hedgehog, which goes into the actor
	        			// list.
	        			actor = new Hedgehog(x, y, Direction.LEFT);
	        		}
	        		else if ("slideblocker".equals(type))
	        		{
	        			// Spikes and breakable blockers go only to the blocker list, because the
	        			// check before actors.add keeps every Blocker out of actors.
	        			actor = new Spike(x, y);
	        			effects.add((Blocker) actor);
	        		}
	        		else if ("breakableblocker".equals(type))
	        		{
	        			actor = new BreakableBlocker(x, y);
	        			effects.add((Blocker) actor);
	        		}
					else if ("goal".equals(type))
					{
						actor = new KillZone(x, y);
					}
					
					else if ("blower".equals(type) || "trampoline".equals(type))
					{
						// Both blower and trampoline objects become a Blower.
						actor = new Blower(x, y);
					}
	        		else if (type.equals("coin"))
					{
						actor = new Collectible(x, y);
						// totalCoins counts coin objects, so three coins give 3.
						totalCoins++;
					}
					
					else if (type.equals("zoom"))
					{
						String valueStirng = (String) oPs.get("value");
						// A missing or non-numeric value property makes Float.valueOf throw, which
						// ends the build.
						actor = new CameraTrigger(x, y, Float.valueOf(valueStirng));
					}
					else if (type.equals("tutorial"))
					{
						String tutorialString = (String) oPs.get("type");
						actor = new TutorialHint(x, y, TutorialText.valueOf(tutorialString));
						// Hints are kept only in tutorialHints, since the final check keeps them
						// out of actors.
						tutorialHints.add((TutorialHint) actor);
					}
					
	        		else if ("continue".equals(type))
					{
						actor = new Flag(x, y);
					}
					
	        		else if ("teleport".equals(type))
					{
						String texture = (String) oPs.get("type");
						actor = new Teleporter(x, y, texture);
					}
					
					else if ("leveltext".equals(type))
					{
						
						String textStyle = (String) oPs.get("type");
						String text = (String) oPs.get("text");
						
						actor = new MessageTrigger(x, y, FloatingTextStyle.valueOf(textStyle), text);
					}
					
	        		else if ("light".equals(type))
	        		{
	        			actor = new LightSource(x, y);
	        		}
	        		
					//enemies
					else if (type.startsWith("enemy"))
					{
						// Any type starting with enemy is an enemy, and its kind comes from the
						// type property.
						String directionString = (String) oPs.get("dir");
						Direction direction = null;
	        			// A missing dir, or LEFT in any letter case, means LEFT. A value matching
	        			// none of the four leaves direction null, and it is passed on as it is.
	        			if (directionString == null || directionString.equalsIgnoreCase("LEFT"))
	        				direction = Direction.LEFT;
	        			else if (directionString.equalsIgnoreCase("RIGHT"))
	        				direction = Direction.RIGHT;
	        			else if (directionString.equalsIgnoreCase("DOWN"))
	        				direction = Direction.DOWN;
	        			else if (directionString.equalsIgnoreCase("UP"))
	        				direction = Direction.UP;
	        			
						String enemyString = (String) oPs.get("type");
						if ("birdy".equals(enemyString))
	        			{
							actor = new BirdCreature(x, y, direction);
	        			}
	        			else if ("bee".equals(enemyString))
	        			{
	        				actor = new BeeCreature(x, y, direction);
	        			}
	        			else if ("gull".equals(enemyString))
	        			{
	        				actor = new Gull(x, y, direction);
	        			}
	        			else if ("penguin".equals(enemyString))
	        			{
	        				actor = new Penguin(x, y, direction);
	        			}
	        			else if ("hedgehog".equals(enemyString))
	        			{
	        				actor = new Hedgehog(x, y, direction);
	        			}
	        			else if ("walrus".equals(enemyString))
	        			{
	        				actor = new Walrus(x, y, direction);
	        			}
	        			else if ("scorpy".equals(enemyString))
	        			{
	        				actor = new Scorpion(x, y, direction);
	        			}
	        			else if ("foxie".equals(enemyString))
	        			{
	        				actor = new Fox(x, y, direction);
	        			}
	        			else if ("angryfoxie".equals(enemyString))
	        			{
	        				actor = new FoxCreature(x, y, direction);
	        			}
	        			else if ("thechef".equals(enemyString))
	        			{
	        				// The chef is built without a direction.
	        				actor = new Chef(x, y);
	        			}
	        			else
	        			{
	        				// An unknown kind leaves actor null, so nothing is added.
	        				Gdx.app.debug("", "Unknown enemy " + enemyString);
	        			}
					}
					
	        		//blockers and tutorial hints are kept in their own lists
	        		if (actor != null && !(actor instanceof Blocker) && !(actor instanceof TutorialHint))
	        		{
		        		actors.add(actor);
	        		}
	        	}
	        	else if (o instanceof RectangleMapObject)
	        	{
	        		RectangleMapObject object = (RectangleMapObject) o;
	        		
	        		Rectangle rect = object.rectangle;
	        		
	        		Object type = object.properties.get("type");
	        		// A rectangle counts only when its type is quicksand. It becomes a SolidBlock
	        		// with position and size divided by 16, so a 32 by 16 rectangle gives 2 by 1.
	        		if ("quicksand".equals(type))
	        		{
	        			SolidBlock box = new SolidBlock(rect.x / 16f, rect.y / 16f, rect.width / 16f, rect.height / 16f);
	        			actors.add(box);
	        		}
	        		else
	        		{
	        			Gdx.app.debug("", "Unknown rectangle object type " + type);
	        		}
	        	}
	        	else
	        	{
	        		Gdx.app.debug("", "Unknown object type " + o.getClass().getName());
	        	}
	        }
	        
	        // ball is null here if the map had no start object and none was passed in.
	        return new EndlessLevel(ball, actors, effects, tutorialHints, tiledMap, tiles, totalCoins, backgroundStyle, musicPath, level);
	    }

		@Override
		public String getName() {
			// LoadingScreen logs this name when it shows.
			return mapFile;
		}
	}
