/*
 * Website62577's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class DownloadListener62577 extends PageDownloadListener {
    DownloadListener62577(Website62577 activity) {
        super(activity);
    }
}
