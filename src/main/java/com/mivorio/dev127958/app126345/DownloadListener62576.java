/*
 * Website62576's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class DownloadListener62576 extends PageDownloadListener {
    DownloadListener62576(Website62576 activity) {
        super(activity);
    }
}
