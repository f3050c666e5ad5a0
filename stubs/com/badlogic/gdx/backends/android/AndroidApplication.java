// Stand-in for libGDX's Android backend AndroidApplication. initialize(listener, config) does on Robolectric what the
// real backend does on a device, without GL: fills the Gdx holders, sets a plain View as content view whose
// touch and key events go to the input processor, calls create() and resize(w, h) (the display's size while the view
// is not laid out), then renders a frame every 16 ms on the main looper (posted runnables and input events first, and
// resize again when the view's size changed). The activity's pause, resume and destroy reach the listener.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements Application {
    static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::renderFrame;
    private final List<Runnable> runnables = new ArrayList<>();
    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private boolean running;
    private boolean firstResume = true;
    private boolean disposed;
    private int width;
    private int height;

    /**
     * The config argument is ignored, so useImmersiveMode never hides the system bars here.
     * libGDX's backend hides them when the flag is set.
     */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        View view = new View(this);
        graphics = new AndroidGraphics(view, noGl());
        input = new AndroidInput(view);
        AndroidFiles files = new AndroidFiles(getAssets(), getFilesDir());
        AndroidNet net = new AndroidNet(this);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.net = net;
        Gdx.gl = graphics.getGL20();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setContentView(view);
        view.requestFocus();
        listener.create();
        width = graphics.getWidth();
        height = graphics.getHeight();
        listener.resize(width, height);
        startFrames();
    }

    /** A GL20 whose calls do nothing (no GL context on Robolectric). */
    private static GL20 noGl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "GL20 stand-in";
                    }
                    if (r == boolean.class) return false;
                    if (r == void.class || !r.isPrimitive()) return null;
                    if (r == float.class) return 0f;
                    if (r == double.class) return 0d;
                    if (r == long.class) return 0L;
                    if (r == char.class) return (char) 0;
                    if (r == byte.class) return (byte) 0;
                    if (r == short.class) return (short) 0;
                    return 0;
                });
    }

    private void startFrames() {
        if (!running && !disposed) {
            running = true;
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    private void stopFrames() {
        running = false;
        handler.removeCallbacks(frame);
    }

    private void renderFrame() {
        if (!running) {
            return;
        }
        graphics.nextFrame();
        int w = graphics.getWidth(), h = graphics.getHeight();
        if (w != width || h != height) {
            width = w;
            height = h;
            listener.resize(w, h);
        }
        Runnable[] posted;
        synchronized (runnables) {
            posted = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable r : posted) {
            r.run();
        }
        input.processEvents();
        listener.render();
        if (running) {
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    @Override
    protected void onPause() {
        if (listener != null && running) {
            stopFrames();
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        if (firstResume) {
            firstResume = false;
        } else if (!running && !disposed) {
            graphics.resumed();
            listener.resume();
        }
        startFrames();
    }

    @Override
    protected void onDestroy() {
        stopFrames();
        if (listener != null && !disposed) {
            disposed = true;
            listener.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void log(String tag, String message) {
        // Logs unconditionally; libGDX's backend drops info messages when its log level is below
        // LOG_INFO.
        Log.i(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        Log.i(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        // Always reaches Log.d, whereas libGDX's backend logs debug messages only at LOG_DEBUG,
        // which is above its default LOG_INFO level.
        Log.d(tag, message);
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void exit() {
        handler.post(this::finish);
    }
}
