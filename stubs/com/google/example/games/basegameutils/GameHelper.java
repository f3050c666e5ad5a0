// Stand-in for BaseGameUtils' GameHelper. Sign-in connects when asked (onStart with
// mConnectOnStart, connect, or resolveConnectionResult); no resolution activity is ever needed.
package com.google.example.games.basegameutils;
import android.app.Activity;
import android.util.Log;
import com.google.android.gms.common.api.GoogleApiClient;
public class GameHelper {
    private static final String TAG = "GameHelper";

    /** mConnecting. */
    public boolean a;
    /** mSignInCancelled. */
    public boolean c;
    /** mConnectOnStart. */
    public boolean l = true;
    /** mUserInitiatedSignIn. */
    public boolean m;
    /** mConnectionResult (always null: no connection ever fails). */
    public Object n;
    /** mGoogleApiClient. */
    public GoogleApiClient j = new GoogleApiClient();
    /** mActivity. */
    public Activity e_3;
    private boolean debugLog;

    public GameHelper(Activity activity, int clients) {
        e_3 = activity;
    }

    /** enableDebugLog. */
    public void a(boolean enabled) {
        debugLog = enabled;
    }

    /** debugLog. */
    public void a(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }

    /** logWarn. */
    public static void b(String message) {
        Log.w(TAG, message);
    }

    /** setup(listener): the listener interface declares no callback, so it is not kept. */
    public void a(b_2 listener) {
    }

    /** onStart. */
    public void a(Activity activity) {
        e_3 = activity;
        if (l) {
            d();
        }
    }

    /** onStop. */
    public void c() {
        if (j.d()) {
            j.disconnect();
        }
        a = false;
    }

    /** notifyListener(success): the listener interface declares no callback. */
    public void b(boolean success) {
        a("Notifying listener, success=" + success);
    }

    /** connect. */
    public void d() {
        j.connect();
        a = false;
        m = false;
        b(true);
    }

    /** resolveConnectionResult: nothing to resolve, so connect. */
    public void e() {
        n = null;
        d();
    }

    /** isSignedIn. */
    public boolean b() {
        return j.d();
    }

    /** getApiClient. */
    public GoogleApiClient a() {
        return j;
    }

    /** onActivityResult(request, response): no resolution activity is ever started. */
    public void a(int requestCode, int responseCode) {
    }
}
