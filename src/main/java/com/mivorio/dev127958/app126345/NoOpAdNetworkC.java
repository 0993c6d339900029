package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Slide-in ad panel that never displays anything. canShow, populateView and show all return false
 * and its layout id is 0, so any caller checking these results moves past it.
 */
public final class NoOpAdNetworkC extends SlideInPanel {
    @Override // com.mivorio.dev127958.app126345.SlideInPanel
    protected boolean canShow() {
        return false;
    }

    @Override // com.mivorio.dev127958.app126345.SlideInPanel
    protected int getLayoutId() {
        return 0;
    }

    @Override // com.mivorio.dev127958.app126345.SlideInPanel
    protected boolean populateView(Activity activity, View view) {
        return false;
    }

    @Override // com.mivorio.dev127958.app126345.SlideInPanel
    public boolean show(Activity activity, ViewGroup viewGroup, AdPlacement adPlacement) {
        return false;
    }
}
