package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Keeps the icon TypedArray and a loader thread for icons in R.array.activity_000_icons.
 */
public final class ImageCache {
    final IconCache cache;
    Thread thread;
    final ArrayList pendingIcons;
    final Handler handler = new Handler();
    final DrawableQueueRunner runner = new DrawableQueueRunner(this);
    WeakReference contextRef = null;
    WeakReference typedArrayRef = null;
    private int iconArrayId = 0;
    // Whether a thread is draining pendingIcons; both are used under this cache's lock.
    boolean draining = false;

    ImageCache(IconCache cache, Context context) {
        this.cache = cache;
        this.pendingIcons = new ArrayList();
        this.iconArrayId = R.array.activity_000_icons;
        this.contextRef = new WeakReference(context);
        Resources resources = context.getResources();
        if (resources != null) {
            // With null resources, typedArrayRef stays null and no array is held.
            this.typedArrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons));
        }
        // The thread is created here but not started.
        this.thread = new Thread(this.runner);
    }

    public final void recycleTypedArray() {
        if (this.typedArrayRef != null) {
            TypedArray typedArray = (TypedArray) this.typedArrayRef.get();
            if (typedArray != null) {
                typedArray.recycle();
            }
            // A recycled array can't be used or recycled again, so it is no longer held.
            this.typedArrayRef = null;
        }
    }

    /** The next pending slot, or null once none is left, which ends the current drain. */
    final synchronized FallbackSlot nextSlot() {
        draining = !pendingIcons.isEmpty();
        return draining ? (FallbackSlot) pendingIcons.remove(0) : null;
    }

    public final void reloadTypedArray(Resources resources) {
        // The old array is recycled before a new one is obtained.
        recycleTypedArray();
        if (resources != null) {
            this.typedArrayRef = new WeakReference(resources.obtainTypedArray(this.iconArrayId));
        }
    }
}
