/*
 * Website62582's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class Website62582DownloadListener extends PageDownloadListener {
    Website62582DownloadListener(Website62582 activity) {
        super(activity);
    }
}
