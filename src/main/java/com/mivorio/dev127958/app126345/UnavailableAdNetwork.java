package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A network this build has no SDK for: like NoOpAdNetwork, it never shows anything and has no
 * layout (id 0).
 */
abstract class UnavailableAdNetwork extends SlideInPanel {
    @Override
    protected boolean canShow() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean populateView(Activity activity, View view) {
        return false;
    }

    @Override
    public boolean show(Activity activity, ViewGroup viewGroup, AdPlacement adPlacement) {
        // Returns false without adding anything, and layout id 0 also keeps AdLayoutHelper from
        // inflating.
        return false;
    }
}
