/*
 * Website62582's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class Website62582WebClient extends PageLinkClient {
    Website62582WebClient(Website62582 activity) {
        super(activity);
    }
}
