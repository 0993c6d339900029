package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.content.Context;

/**
 * Gate in front of a launch: a ready interstitial is shown first and the launch waits for it;
 * with no ad ready the launch runs at once.
 */
abstract class InterstitialHelperBase {
    /** The activity an interstitial is showing over, while one is. */
    static Context currentContext = null;

    private ActionCallback pendingRequest = null;

    protected abstract boolean createInterstitial(Activity activity);

    protected abstract AdDisplayMode getDisplayMode();

    protected abstract boolean isAdReady();

    protected abstract boolean showAd();

    /**
     * Runs the request through the interstitial: it waits while a ready ad shows.
     */
    final void launch(Activity activity, ActionCallback request) {
        // The request is stored before showing, so a close or failure callback can find it. A
        // newer launch replaces an older waiting request.
        pendingRequest = request;
        // showAd is tried only when an ad is ready. If it returns false, the request runs at once.
        if (isAdReady() && showAd()) {
            currentContext = activity;
        } else {
            runPendingRequest();
        }
    }

    /**
     * Drops a request still waiting from an earlier launch.
     */
    final void dropPendingRequest() {
        pendingRequest = null;
    }

    protected final void onAdFailed() {
        runPendingRequest();
    }

    protected final void onAdClosed() {
        if (getDisplayMode() == AdDisplayMode.RUN_ON_CLOSED) {
            runPendingRequest();
        }
    }

    protected void release(Activity activity) {
        if (currentContext == activity) {
            currentContext = null;
        }
    }

    public void destroy(Activity activity) {
        release(activity);
    }

    private void runPendingRequest() {
        ActionCallback request = pendingRequest;
        // Cleared before running, so a second close or a nested launch cannot run the same request
        // twice.
        pendingRequest = null;
        if (request != null) {
            request.onAction();
        }
    }
}
