package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.view.View;

/**
 * Host of an ad panel: told when an ad loaded and asked for another network when one failed.
 */
public interface FallbackNetworkListener {
    void resetFallback();

    /**
     * view is the ad view that failed; the host may read its id.
     */
    void showNextFallback(Activity activity, View view);
}
