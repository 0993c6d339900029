/*
 * Pending icon request: an index, the callback to notify and the owning ImageCache.
 */
package com.mivorio.dev127958.app126345;

final class FallbackSlot {
    public int index;
    public ImageLoadCallback callback;

    final ImageCache imageCache;

    FallbackSlot(ImageCache imageCache) {
        this.imageCache = imageCache;
    }
}
