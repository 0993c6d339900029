/*
 * Website62581's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class Website62581DownloadListener extends PageDownloadListener {
    Website62581DownloadListener(Website62581 activity) {
        super(activity);
    }
}
