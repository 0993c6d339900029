package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

final class ActionBarHelper {
    /**
     * The theme resource the manifest gives the activity, or 0 when it has none.
     */
    static int getThemeId(Activity activity) {
        try {
            // A missing component also gives 0, the same value as no theme, so callers cannot tell
            // the two apart.
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    static Activity findParent(Activity activity) {
        return activity.getParent();
    }

    static void applyHomeAsUp(ActionBar actionBar, boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /**
     * Home goes back to the dashboard and About shows the About dialog (dialog 0); false for any
     * other item.
     */
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            Intent intent = new Intent(activity, Dashboard_000.class);
            // CLEAR_TOP finishes the screens above an existing dashboard instead of stacking a
            // second one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            return true;
        case R.id.about:
            // Dialog 0 is the About dialog built in AppScreenActivity.onCreateDialog.
            activity.showDialog(0);
            return true;
        default:
            return false;
        }
    }
}
