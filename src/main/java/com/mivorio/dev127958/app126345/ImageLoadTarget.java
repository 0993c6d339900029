/*
 * Delivers a loaded drawable to an ImageView only while the view still exists and its Integer tag
 * still equals the id this target was made for.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageLoadTarget implements ImageLoadCallback {
    private final int tagId;
    private final SoftReference<ImageView> viewRef;

    public ImageLoadTarget(ImageView imageView, int tagId) {
        this.viewRef = new SoftReference<>(imageView);
        this.tagId = tagId;
    }

    @Override // com.mivorio.dev127958.app126345.ImageLoadCallback
    public final void onImageLoaded(Drawable drawable) {
        // The soft reference lets the view be collected while a load is pending; if the reference
        // has been cleared, the drawable is dropped.
        ImageView imageView = this.viewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            if (tag != null && (tag instanceof Integer)) {
                int iconId = ((Integer) tag).intValue();
                // A view now tagged 7 ignores a load for 3, because it was rebound to another id.
                // Clearing the tag on a match stops a second delivery.
                if (iconId == this.tagId) {
                    imageView.setTag(null);
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }
}
