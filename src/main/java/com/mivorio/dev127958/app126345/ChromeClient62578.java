/*
 * Tracks load progress for Website62578: below 100 it sets showProgressOnMenu and calls
 * showProgress; at 100 it clears the flag and calls hideProgress.
 */
package com.mivorio.dev127958.app126345;

final class ChromeClient62578 extends PageProgressClient {
    private final Website62578 activity;

    ChromeClient62578(Website62578 activity) {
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
