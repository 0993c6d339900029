package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's page when the About dialog's logo or banner is tapped.
 */
final class AboutDialogClickListener implements View.OnClickListener {
    private final Context context;

    AboutDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Every tap starts one more view intent, and the system picks the app that opens the page.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AboutDialogFactory.DEVELOPER_PAGE)));
    }
}
