package com.mivorio.dev127958.app126345;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Holds bitmaps through soft references, so the collector may clear entries under memory pressure.
 */
public final class MemoryBitmapCache implements BitmapCache
{
    private final HashMap entries;

    public MemoryBitmapCache()
    {
        super();

        entries = new HashMap();
    }

    @Override
    public final Bitmap get(String key)
    {
        SoftReference ref = (SoftReference) entries.get(key);
        // A key can remain while its bitmap has been cleared, and an unknown key has no
        // reference, so this may return null.
        Bitmap result = ref != null ? (Bitmap) ref.get() : null;

        return result;
    }

    @Override
    public final void put(String key, Bitmap bitmap)
    {
        entries.put(key, new SoftReference(bitmap));
    }

    @Override
    public final boolean containsKey(String key)
    {
        return entries.containsKey(key);
    }
}
