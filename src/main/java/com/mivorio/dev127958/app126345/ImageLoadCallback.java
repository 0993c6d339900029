/*
 * Receives the drawable once an image finishes loading.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {
    void onImageLoaded(Drawable drawable);
}
