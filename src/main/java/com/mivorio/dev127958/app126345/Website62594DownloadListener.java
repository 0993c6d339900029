/*
 * Website62594's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class Website62594DownloadListener extends PageDownloadListener {
    Website62594DownloadListener(Website62594 activity) {
        super(activity);
    }
}
