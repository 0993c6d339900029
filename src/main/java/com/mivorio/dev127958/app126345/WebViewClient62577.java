/*
 * Website62577's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class WebViewClient62577 extends PageLinkClient {
    WebViewClient62577(Website62577 activity) {
        super(activity);
    }
}
