// Stand-in for BaseGameUtils' GameHelper. Sign-in connects when asked (onStart with
// mConnectOnStart, connect, or resolveConnectionResult); no resolution activity is ever needed.
package com.google.example.games.basegameutils;
import android.app.Activity;
import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;
public class GameHelper {
    private static final String TAG = "GameHelper";

    public boolean mConnecting;
    public boolean mSignInCancelled;
    public boolean mConnectOnStart = true;
    public boolean mUserInitiatedSignIn;
    /** mConnectionResult (always null: no connection ever fails). */
    public Object mConnectionResult;
    public GoogleApiClient mGoogleApiClient = new GoogleApiClient();
    public Activity mActivity;
    private boolean debugLog;

    public GameHelper(Activity activity, int clients) {
        mActivity = activity;
    }

    public void enableDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public void debugLog(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }

    public static void logWarn(String message) {
        Log.w(TAG, message);
    }

    /** setup(listener): the listener interface declares no callback, so it is not kept. */
    public void setup(GameHelperListener listener) {
    }

    public void onStart(Activity activity) {
        mActivity = activity;
        if (mConnectOnStart) {
            connect();
        }
    }

    public void onStop() {
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        mConnecting = false;
    }

    /** notifyListener(success): the listener interface declares no callback. */
    public void notifyListener(boolean success) {
        debugLog("Notifying listener, success=" + success);
    }

    public void connect() {
        // The connection completes at once, so mConnecting never stays true; the real helper
        // connects asynchronously and reports through its listener.
        mGoogleApiClient.connect();
        mConnecting = false;
        mUserInitiatedSignIn = false;
        notifyListener(true);
    }

    /** resolveConnectionResult: nothing to resolve, so connect. */
    public void resolveConnectionResult() {
        mConnectionResult = null;
        connect();
    }

    public boolean isSignedIn() {
        return mGoogleApiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    /** onActivityResult(request, response): no resolution activity is ever started. */
    public void onActivityResult(int requestCode, int responseCode) {
    }

    /** The game implements none of its callbacks. */
    public interface GameHelperListener {
    }
}
