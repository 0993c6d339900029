/*
 * Website62578's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class WebViewClient62578 extends PageLinkClient {
    WebViewClient62578(Website62578 activity) {
        super(activity);
    }
}
