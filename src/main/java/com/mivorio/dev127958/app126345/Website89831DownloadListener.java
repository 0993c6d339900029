/*
 * Website89831's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class Website89831DownloadListener extends PageDownloadListener {
    Website89831DownloadListener(Website89831 activity) {
        super(activity);
    }
}
