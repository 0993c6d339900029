/*
 * Hands each WebView download URL to the system as an ACTION_VIEW intent; PageLinkClient reuses
 * viewInSystem for links that are neither network nor file URLs.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A website screen's download listener: the system's viewer takes the download.
 */
class PageDownloadListener implements DownloadListener {
    private final Activity activity;

    PageDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; the user agent, disposition, MIME type and length are ignored.
        viewInSystem(activity, url);
    }

    static void viewInSystem(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
