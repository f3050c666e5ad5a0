/*
 * Builds pooled analytics events and sends them through the game's dispatcher. Each log method
 * obtains an event from a static pool, which resets the type and clears the properties, then fills
 * string properties, calls MeatballGame's dispatchEvent and frees the event straight afterwards.
 * Because a freed event is reused and cleared by the next obtain, a handler that keeps the event
 * or its payload after dispatch would see it rewritten. obtainContinue is the exception that hands
 * ownership to the caller.
 */
package com.cydaro.meatball.analytics;

import com.badlogic.gdx.utils.Pool;
import com.cydaro.event.EventData;
import com.cydaro.event.EventType;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.World;

public final class GameplayEvent extends EventData<EventPayload> {
    /**
     * Shared by every log method; newObject builds events whose payload object is allocated once
     * and then reused for the event's whole life.
     */
    private static Pool<GameplayEvent> pool = new Pool<GameplayEvent>() {
        @Override
        protected final GameplayEvent newObject() {
            return new GameplayEvent();
        }
    };

    /**
     * Reuse depends on the clear: without it, a recycled DEATH event's keys such as "speed" would
     * still be present when the same object is obtained again for MENU_START.
     */
    public static GameplayEvent obtain(AnalyticsEventType type) {
        GameplayEvent event = pool.obtain();
        event.payload.type = type;
        event.payload.properties.clear();
        return event;
    }

    public static void free(GameplayEvent obtain) {
        pool.free(obtain);
    }

    public GameplayEvent() {
        super(EventType.ANALYTICS_CUSTOM_EVENT, new EventPayload());
    }

    /**
     * Unlike the log methods, this neither dispatches nor frees; the caller must hand the event to
     * free when done.
     */
    public static GameplayEvent obtainContinue() {
        return obtain(AnalyticsEventType.CONTINUE);
    }

    /**
     * Numbers are stored with String.valueOf, so x = 1.5f becomes "1.5"; a null level is logged
     * and skipped by PropertyMap rather than stored.
     */
    public static void logDeath(String level, float x, float y, float speed, int coinCount) {
        GameplayEvent event = obtain(AnalyticsEventType.DEATH);
        event.payload.properties.put("level", level);
        event.payload.properties.put("positionX", String.valueOf(x));
        event.payload.properties.put("positionY", String.valueOf(y));
        event.payload.properties.put("speed", String.valueOf(speed));
        event.payload.properties.put("coins", String.valueOf(coinCount));
        MeatballGame.getInstance().dispatchEvent(event);
        pool.free(event);
    }

    public static void logFinishLevel(String levelId, float time, int coinCount) {
        GameplayEvent event = obtain(AnalyticsEventType.FINISH_LEVEL);
        event.payload.properties.put("levelId", levelId);
        event.payload.properties.put("stopwatch", String.valueOf(time));
        event.payload.properties.put("coins", String.valueOf(coinCount));
        MeatballGame.getInstance().dispatchEvent(event);
        pool.free(event);
    }

    public static void logStartLevel(String levelId) {
        GameplayEvent event = obtain(AnalyticsEventType.START_LEVEL);
        event.payload.properties.put("levelId", levelId);
        MeatballGame.getInstance().dispatchEvent(event);
        pool.free(event);
    }

    /**
     * Sends the world's effectName under "name"; world itself must not be null.
     */
    public static void logSelectWorld(World world) {
        GameplayEvent event = obtain(AnalyticsEventType.SELECT_WORLD);
        event.payload.properties.put("name", world.effectName);
        MeatballGame.getInstance().dispatchEvent(event);
        pool.free(event);
    }

    public static void logLoadingScreen(String type, String id){
        GameplayEvent event = obtain(AnalyticsEventType.LOADING_SCREEN);
        event.payload.properties.put("type", type);
        event.payload.properties.put("id", id);

        MeatballGame.getInstance().dispatchEvent(event);
        pool.free(event);
    }


    // Log function for analytics
    public static void logMenuStart() {
        GameplayEvent event = obtain(AnalyticsEventType.MENU_START);
        MeatballGame.getInstance().dispatchEvent(event);
        pool.free(event);
    }
}
