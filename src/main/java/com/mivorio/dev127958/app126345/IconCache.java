/*
 * Drawable cache keyed by int id, offering get, contains and put.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.drawable.Drawable;

public interface IconCache {
    Drawable get(int i);

    boolean contains(int i);

    void put(int i, Drawable drawable);
}
