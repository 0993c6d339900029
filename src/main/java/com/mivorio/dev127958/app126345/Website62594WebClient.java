/*
 * Website62594's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class Website62594WebClient extends PageLinkClient {
    Website62594WebClient(Website62594 activity) {
        super(activity);
    }
}
