package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks every screen calls: the ad banner panel, the interstitial gate in front of
 * launches, and the fallback networks' own hooks.
 */
final class ActivityLifecycleHelper {
    /** The one interstitial, made by the first screen that is created. */
    static AppLovinInterstitialHelper interstitial = null;

    static void onCreate(Activity activity, LinearLayout layout, AdPlacement placement) {
        String appKey = activity.getString(R.string.applovin_sdk_key);
        // Each screen gets a new banner with its own fallback host.
        AppLovinBannerAdapter banner = new AppLovinBannerAdapter(appKey);
        banner.host = new FallbackNetworkManager();
        banner.show(activity, layout, placement);
        // The interstitial is static and shared, so a launch from any screen goes through the same
        // gate and the same pending request.
        if (interstitial == null) {
            interstitial = new AppLovinInterstitialHelper(appKey);
        }
        // This runs on every create, so the ad is set up for the newest activity too.
        interstitial.createInterstitial(activity);
    }

    static void prepareLaunch() {
        if (interstitial != null) {
            interstitial.dropPendingRequest();
        }
    }

    static void launch(Activity activity, ActionCallback request) {
        // Before any screen has been created there is no gate, and the launch runs at once.
        if (interstitial != null) {
            interstitial.launch(activity, request);
        } else {
            request.onAction();
        }
    }

    static void onStart(Activity activity) {
        FallbackNetworkManager.prepareNetworks();
    }

    static void onResume(Activity activity) {
        FallbackNetworkManager.refreshNetworks();
    }

    static void onPause(Activity activity) {
        FallbackNetworkManager.cacheNetworks();
    }

    static void onStop(Activity activity) {
        FallbackNetworkManager.releaseNetworks();
    }

    static void onDestroy(Activity activity) {
        // The networks drop what they hold of this activity.
        FallbackNetworkManager.onActivityAttached(activity);
        if (interstitial != null) {
            interstitial.destroy(activity);
        }
    }

    static void onBackPressed(Activity activity) {
        FallbackNetworkManager.clearNetworks();
    }
}
