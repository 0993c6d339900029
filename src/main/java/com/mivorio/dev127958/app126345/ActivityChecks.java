package com.mivorio.dev127958.app126345;

import android.app.Activity;

final class ActivityChecks {
    /**
     * False once the activity is finishing, so no work is scheduled for a screen that is going.
     */
    static boolean isActivityReady(Activity activity) {
        // A null activity counts as not ready, so callers need no separate null check.
        return activity != null && !activity.isFinishing();
    }
}
