package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A website screen's web client: web and bundled pages stay in the WebView, other links (mailto:,
 * tel:, market:) go to the system.
 */
class PageLinkClient extends WebViewClient {
    private final Activity activity;

    PageLinkClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http, https and file URLs itself. Returning true
        // means this client took the URL.
        if (URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url)) {
            return false;
        }
        PageDownloadListener.viewInSystem(activity, url);
        return true;
    }
}
