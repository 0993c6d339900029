/*
 * Tracks load progress for Website62582: below 100 it sets its showProgress field and calls
 * showRefreshProgress; at 100 it clears the field and calls hideRefreshProgress.
 */
package com.mivorio.dev127958.app126345;

final class Website62582ChromeClient extends PageProgressClient {
    private final Website62582 activity;

    Website62582ChromeClient(Website62582 activity) {
        this.activity = activity;
    }

    @Override
    void setProgressShown(boolean shown) {
        activity.showProgress = shown;
        if (shown) {
            activity.showRefreshProgress();
        } else {
            activity.hideRefreshProgress();
        }
    }
}
