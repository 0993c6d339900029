/*
 * Implements IconCache on Picasso's LruCache, storing bitmaps under the decimal string of the icon
 * id. put stores a BitmapDrawable's bitmap directly and draws any other drawable into a new
 * bitmap. get wraps a cached bitmap in a BitmapDrawable, using the resources of a weakly held
 * context.
 */
package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruImageCache implements IconCache {
    private WeakReference contextRef = null;
    private final LruCache lruCache;

    public LruImageCache(Context context) {
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }

    @Override // com.mivorio.dev127958.app126345.IconCache
    public final Drawable get(int iconId) {
        Drawable retVal = null;
        Bitmap bitmap = this.lruCache.get(Integer.toString(iconId));
        Context context;
        Resources resources = null;
        if (this.contextRef != null && (context = (Context) this.contextRef.get()) != null) {
            resources = context.getResources();
        }
        if (bitmap != null && resources != null) {
            retVal = new BitmapDrawable(resources, bitmap);
        }
        return retVal;
    }

    @Override // com.mivorio.dev127958.app126345.IconCache
    public final void put(int iconId, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A size that isn't positive falls back to 1, so a drawable reporting -1 by -1, as a
            // ColorDrawable does, becomes a 1x1 bitmap filled by its own draw.
            int width = drawable.getIntrinsicWidth();
            int height = 1;
            if (width <= 0) {
                width = 1;
            }
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > 0) {
                height = intrinsicHeight;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            this.lruCache.set(Integer.toString(iconId), bitmap);
        }
    }

    @Override // com.mivorio.dev127958.app126345.IconCache
    public final boolean contains(int iconId) {
        // Needs no context, so it can report true while get returns null.
        return this.lruCache.get(Integer.toString(iconId)) != null;
    }
}
