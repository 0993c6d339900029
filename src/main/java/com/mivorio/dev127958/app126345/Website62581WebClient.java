/*
 * Website62581's link routing: network and file URLs load in place, and others open externally.
 */
package com.mivorio.dev127958.app126345;

final class Website62581WebClient extends PageLinkClient {
    Website62581WebClient(Website62581 activity) {
        super(activity);
    }
}
