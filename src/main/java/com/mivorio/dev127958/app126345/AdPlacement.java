package com.mivorio.dev127958.app126345;

/**
 * Where a panel is anchored: UP and DOWN panels slide out after a while, NONE stays.
 */
public enum AdPlacement {
    UP,
    DOWN,
    /**
     * NONE panels are never scheduled for removal.
     */
    NONE
}
