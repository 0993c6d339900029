package com.mivorio.dev127958.app126345;

/**
 * An action to run later, for example a launch held back while an interstitial shows.
 */
public interface ActionCallback {
    /**
     * The gate clears its reference before calling this, so each launch runs at most once.
     */
    void onAction();
}
