/*
 * Website62578's download listener: each download URL opens through an ACTION_VIEW intent.
 */
package com.mivorio.dev127958.app126345;

final class DownloadListener62578 extends PageDownloadListener {
    DownloadListener62578(Website62578 activity) {
        super(activity);
    }
}
