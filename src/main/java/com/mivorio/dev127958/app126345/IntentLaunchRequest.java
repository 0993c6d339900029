package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when the launch is let through.
 */
final class IntentLaunchRequest implements ActionCallback {
    private final Activity activity;
    private final Intent intent;

    IntentLaunchRequest(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAction() {
        // The intent starts from the activity that asked, not from whichever screen shows when the
        // ad closes.
        activity.startActivity(intent);
    }
}
