package com.mivorio.dev127958.app126345;

import android.app.Activity;

/**
 * No analytics service is part of this app: tracking is disabled and records nothing.
 */
final class AnalyticsTracker {
    static boolean isEnabled() {
        return false;
    }

    /**
     * Does nothing, so callers may call it on every create.
     */
    static void trackActivity(Activity activity) {
    }
}
