/*
 * Stand-in for the AppLovin ad SDK (an ad service, not part of this build): only the members the
 * app calls. No ad is ever filled.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    /**
     * Only creates the instance here.
     */
    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }
}
