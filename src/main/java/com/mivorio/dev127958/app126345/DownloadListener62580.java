/*
 * Website62580's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class DownloadListener62580 extends PageDownloadListener {
    DownloadListener62580(Website62580 activity) {
        super(activity);
    }
}
