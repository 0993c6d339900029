/*
 * String-keyed bitmap store; callers null-check get even after containsKey, since
 * MemoryBitmapCache entries can be cleared.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.Bitmap;

public interface BitmapCache
{
    public abstract Bitmap get(String key);

    public abstract void put(String key, Bitmap b);

    public abstract boolean containsKey(String key);
}
