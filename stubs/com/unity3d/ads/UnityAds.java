/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here). It keeps only the calls the app
 * makes: initialize marks the SDK ready, load and show write what they would do to the log.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class UnityAds {

    private static boolean initialized;

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
        Log.i("UnityAds", "initialize " + gameId + " testMode=" + testMode);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
        Log.i("UnityAds", "load " + placementId);
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
    }
}
