// Stand-in for the Universal Tween Engine's BaseTween: delay, repeat (yoyo), start, kill, callback, time stepping.
package aurelienribon.tweenengine;
/**
 * The library's repeatYoyo also takes a delay between plays, and its callback is set with
 * setCallback; this stub has neither.
 */
public abstract class BaseTween {
    /** callback, told TweenCallback.COMPLETE once the object finishes all its repetitions */
    public TweenCallback callback;

    float delay;
    /** repetitions after the first play; -1 repeats forever */
    int repeatCnt;
    boolean yoyo;
    boolean started;
    boolean killed;
    boolean completed;
    /** start values read (tween) / children reached (timeline) */
    boolean initialized;
    private float time;

    /**
     * repeatYoyo(count, 0): plays count more times, every other play backwards; -1 = forever.
     * Every caller in the game uses it for a pulse, squash, shake or bob that has to swing back
     * (e.g. scale to 1.05 and back, forever; the purse pulse with 1 goes out and returns once), so
     * the one-argument form is read as repeatYoyo rather than a plain repeat that would jump back.
     */
    public BaseTween repeatYoyo(int count) {
        repeatCnt = count;
        yoyo = true;
        return this;
    }

    /** delay(seconds), added to any delay set before */
    public BaseTween delay(float seconds) {
        delay += seconds;
        return this;
    }

    /** start(): the time runs from zero on the next update */
    public BaseTween start() {
        started = true;
        time = 0f;
        return this;
    }

    public void kill() {
        killed = true;
    }

    public boolean isFinished() {
        return completed || killed;
    }

    /** Length of one play, without delay and repetitions. */
    abstract float duration();

    /** Reads the start state when the object is first reached. */
    abstract void initialize();

    /** Sets the state at the given time inside one play (0 = start, duration() = end). */
    abstract void apply(float local);

    abstract boolean containsTarget(Object target);

    /** Delay plus all plays; infinite when repeating forever. */
    final float totalDuration() {
        float d = duration();
        if (repeatCnt < 0 || Float.isInfinite(d)) return Float.POSITIVE_INFINITY;
        return delay + d * (repeatCnt + 1);
    }

    public void update(float delta) {
        if (!started || killed) return;
        time += delta;
        render(time);
    }

    /** Puts the object in its state at time t since its start (delay included). */
    final void render(float t) {
        if (t < delay) {
            if (initialized && !completed) apply(0f);
            return;
        }
        if (completed && t >= totalDuration()) return;
        if (!initialized) {
            initialized = true;
            initialize();
        }
        float d = duration();
        float it = t - delay;
        if (repeatCnt >= 0 && it >= d * (repeatCnt + 1)) {
            apply(yoyo && repeatCnt % 2 == 1 ? 0f : d);
            completed = true;
            if (callback != null) callback.onEvent(TweenCallback.COMPLETE);
            return;
        }
        int play = d > 0f && !Float.isInfinite(d) ? (int) (it / d) : 0;
        float local = Float.isInfinite(d) ? it : d > 0f ? it - play * d : d;
        if (yoyo && play % 2 == 1) local = d - local;
        apply(local);
    }
}
