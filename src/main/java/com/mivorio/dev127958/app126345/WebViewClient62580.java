/*
 * Website62580's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class WebViewClient62580 extends PageLinkClient {
    WebViewClient62580(Website62580 activity) {
        super(activity);
    }
}
