/*
 * Website62576's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class WebViewClient62576 extends PageLinkClient {
    WebViewClient62576(Website62576 activity) {
        super(activity);
    }
}
