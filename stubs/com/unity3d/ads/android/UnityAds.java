// Stand-in for Unity Ads (SDK 1.x) UnityAds: no ad is ready unless a test calls setAdReady(true); show() then plays
// the ready ad as a shown, fully watched and closed video would (callbacks posted on the main looper, after
// show() returns), and uses it up.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static IUnityAdsListener listener;
    private static String zone;
    private static boolean adReady;

    private UnityAds() {
    }

    /** Test hook: makes an ad ready (or not). */
    public static void setAdReady(boolean ready) {
        adReady = ready;
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void setZone(String zoneId) {
        zone = zoneId;
    }

    public static boolean canShow() {
        return adReady;
    }

    public static boolean show() {
        if (!adReady) {
            return false;
        }
        adReady = false;
        final IUnityAdsListener l = listener;
        final String z = zone;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onShow();
            l.onVideoStarted();
            // The zone id goes in as the reward key; Unity Ads passes the reward item key.
            l.onVideoCompleted(z, false);
            l.onHide();
        });
        return true;
    }

    public static void changeActivity(Activity activity) {
    }
}
