/*
 * Website89831's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class Website89831WebClient extends PageLinkClient {
    Website89831WebClient(Website89831 activity) {
        super(activity);
    }
}
