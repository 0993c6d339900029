package com.mivorio.dev127958.app126345;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A website screen's chrome client: the refresh item shows progress while a page loads.
 */
abstract class PageProgressClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // 100 means done. Any lower value, including 0 at page start, shows progress.
        setProgressShown(newProgress < 100);
    }

    /**
     * Sets the screen's progress flag and shows or hides the refresh item's progress.
     */
    abstract void setProgressShown(boolean shown);
}
