// Stand-in for libGDX's Application interface with its ApplicationType enum; the Android backend implements it.
package com.badlogic.gdx;

public interface Application {

    enum ApplicationType { Android, Desktop, iOS }

    void log(String tag, String message);

    void log(String tag, String message, Throwable exception);

    void debug(String tag, String message);

    ApplicationType getType();

    void postRunnable(Runnable runnable);

    void exit();
}
