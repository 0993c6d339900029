/*
 * Stand-in for the AppLovin ad SDK (an ad service, not part of this build): only the members the
 * app calls. No ad is ever filled.
 */
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

/** Interstitials are never ready, unless a test's own call says one is. */
public final class AppLovinInterstitialAd {
    private static boolean adReadyForTest = false;

    /** For tests only: whether the interstitials made from now on have an ad ready. */
    public static void setAdReadyForTest(boolean ready) {
        adReadyForTest = ready;
    }

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
        final boolean ready = adReadyForTest;
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener displayListener;

            // Ignored here, so no load callback ever comes.
            @Override
            public void setAdLoadListener(AppLovinAdLoadListener listener) {
            }

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                displayListener = listener;
            }

            @Override
            public boolean isAdReadyToDisplay() {
                return ready;
            }

            // No adHidden ever follows, unlike the real SDK.
            @Override
            public void show() {
                if (ready && displayListener != null) {
                    displayListener.adDisplayed(new AppLovinAd() {
                    });
                }
            }

            @Override
            public void dismiss() {
            }
        };
    }
}
