/*
 * Four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev127958.app126345;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
