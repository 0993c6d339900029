/*
 * Holds static ad network panels and moves on to a fallback panel when one fails.
 * onActivityAttached forwards an activity to each panel that exists, and resetFallback zeroes the
 * shared index. showNextFallback advances that index and scans for a panel to inflate in the
 * failed view's place through AdLayoutHelper, making itself that panel's host. All state is
 * static, so every instance shares one fallback position.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.view.View;

public final class FallbackNetworkManager implements FallbackNetworkListener {
    private static LeadBoltNetwork leadBoltNetwork;
    private static MediaPreviewHandler offerwallNetwork;
    private static NativeAdNetwork nativeNetwork;
    private static BannerAdNetwork bannerNetwork;
    private static InterstitialAdNetwork interstitialNetwork;
    private static AppLovinBannerAdapter applovinNetwork;
    private static FullscreenAdNetwork fullscreenNetwork;
    private static VideoAdNetwork videoNetwork;
    private static NoOpAdNetwork noOpNetwork = null;
    private static NoOpAdNetworkB noOpNetworkB = null;
    private static NoOpAdNetworkC noOpNetworkC = null;
    private static NoOpAdNetworkD noOpNetworkD = null;
    private static NoOpAdNetworkE noOpNetworkE = null;
    private static NoopMediaHandler noopMediaHandler = null;
    /**
     * Shared by all instances: zero after resetFallback, and raised by one on each
     * showNextFallback call with a non-null view.
     */
    private static int currentFallbackIndex;
    /**
     * Compile-time false; both maxFallbackIndex and the scan in showNextFallback read it.
     */
    private static final boolean leadBoltFallbackEnabled = false;
    private static final boolean otherFallbackEnabled = false;
    private static int networkIndex0 = -1;
    private static int networkIndex1 = -1;
    private static int networkIndex2 = -1;
    private static int networkIndex3 = -1;
    private static int networkIndex4 = -1;
    private static int networkIndex5 = 0;
    private static int networkIndex6 = -1;
    private static int networkIndex7 = -1;
    private static int networkIndex8 = -1;
    private static int networkIndex9 = -1;
    private static int networkIndex10 = -1;
    private static int networkIndex11 = -1;
    private static int networkIndex12 = -1;
    private static int networkIndex13 = -1;
    private static int networkIndex14 = -1;
    private static int networkIndex15 = -1;
    private static int networkIndex16 = -1;
    private static int networkIndex17 = -1;
    private static int networkIndex18 = -1;
    private static int networkIndex19 = -1;
    private static int networkIndex20 = -1;
    private static int networkIndex21 = -1;
    private static int networkIndex22 = -1;
    private static int networkIndex23 = -1;
    private static int networkIndex24 = -1;
    private static int networkIndex25 = -1;
    private static int networkIndex26 = -1;
    private static int networkIndex27 = -1;
    private static boolean fallbackStateFlag = false;
    private static final int maxFallbackIndex;

    static {
        // With leadBoltFallbackEnabled false this is max(0, 9) = 9, the highest index the scan in
        // showNextFallback tries before giving up.
        maxFallbackIndex = Math.max(leadBoltFallbackEnabled ? 1 : 0, 9);
    }

    /**
     * Forwards the activity only to panels that have been created; a null field is skipped, so a
     * panel created later gets no earlier activity.
     */
    static void onActivityAttached(Activity activity) {
        if (noOpNetwork != null) {
            noOpNetwork.onActivityAttached(activity);
        }
        if (fullscreenNetwork != null) {
            fullscreenNetwork.onActivityAttached(activity);
        }
        if (videoNetwork != null) {
            videoNetwork.onActivityAttached(activity);
        }
        if (noOpNetworkB != null) {
            noOpNetworkB.onActivityAttached(activity);
        }
        if (bannerNetwork != null) {
            bannerNetwork.onActivityAttached(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityAttached(activity);
        }
        if (interstitialNetwork != null) {
            interstitialNetwork.onActivityAttached(activity);
        }
        if (noOpNetworkE != null) {
            noOpNetworkE.onActivityAttached(activity);
        }
        if (nativeNetwork != null) {
            nativeNetwork.onActivityAttached(activity);
        }
        if (applovinNetwork != null) {
            applovinNetwork.onActivityAttached(activity);
        }
        if (offerwallNetwork != null) {
            offerwallNetwork.onActivityAttached(activity);
        }
        if (noOpNetworkD != null) {
            noOpNetworkD.onActivityAttached(activity);
        }
        if (noOpNetworkC != null) {
            noOpNetworkC.onActivityAttached(activity);
        }
        if (noopMediaHandler != null) {
            noopMediaHandler.onActivityAttached(activity);
        }
    }

    static void prepareNetworks() {
    }

    static void refreshNetworks() {
    }

    static void cacheNetworks() {
    }

    static void releaseNetworks() {
    }

    static void clearNetworks() {
    }

    @Override
    public final void resetFallback() {
        // Only the index is reset; the panels and their host links stay as they are.
        currentFallbackIndex = 0;
    }

    @Override
    public final void showNextFallback(Activity activity, View view) {
        if (view != null) {
            // The index is stored before the scan starts one past it: after resetFallback the
            // first call scans from 1 and leaves the stored index at 1.
            int networkIndex = currentFallbackIndex + 1;
            currentFallbackIndex = networkIndex;
            SlideInPanel newPanel;
            // LeadBolt is the only network that can be chosen as a fallback
            while (true) {
                // Once the scan passes maxFallbackIndex (9 here), no panel is chosen and the call
                // ends without inflating anything.
                if (networkIndex > maxFallbackIndex) {
                    newPanel = null;
                    break;
                }
                // An index passes only when leadBoltFallbackEnabled is true and the index equals
                // -1; every other index is skipped and the scan moves to the next one.
                if (!leadBoltFallbackEnabled || networkIndex != -1) {
                    networkIndex++;
                    continue;
                }
                // The panel is created on first use and reused after that.
                if (leadBoltNetwork == null) {
                    leadBoltNetwork = new LeadBoltNetwork();
                }
                newPanel = leadBoltNetwork;
                break;
            }
            if (newPanel != null) {
                // host lets the chosen panel call back into this manager; shown is set before
                // inflation is tried.
                newPanel.host = this;
                newPanel.shown = true;
            }
            if (newPanel != null) {
                // The panel's layout is inflated against the failed view; populateView runs only
                // if that yields a view, and its result is not checked.
                View adPanelView = AdLayoutHelper.inflateAdLayout(view, newPanel.getLayoutId());
                if (adPanelView != null) {
                    newPanel.populateView(activity, adPanelView);
                    return;
                }
            }
        }
    }
}
