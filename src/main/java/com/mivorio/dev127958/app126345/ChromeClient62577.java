/*
 * Tracks load progress for Website62577: below 100 it sets showProgressOnMenu and calls
 * showProgress; at 100 it clears the flag and calls hideProgress.
 */
package com.mivorio.dev127958.app126345;

final class ChromeClient62577 extends PageProgressClient {
    private final Website62577 activity;

    ChromeClient62577(Website62577 activity) {
        this.activity = activity;
    }

    @Override
    void setProgressShown(boolean shown) {
        activity.showProgressOnMenu = shown;
        if (shown) {
            activity.showProgress();
        } else {
            activity.hideProgress();
        }
    }
}
