package com.mivorio.dev127958.app126345;

/**
 * When an interstitial lets its pending request run.
 */
enum AdDisplayMode {
    /** The request runs once the ad has closed. */
    RUN_ON_CLOSED
}
