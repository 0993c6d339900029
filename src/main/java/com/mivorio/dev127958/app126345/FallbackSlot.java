package com.mivorio.dev127958.app126345;

/**
 * Pairs an index with a callback for one ImageCache.
 */
final class FallbackSlot {
    public int index;
    public ImageLoadCallback callback;

    final ImageCache imageCache;

    private FallbackSlot(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    /**
     * The byte argument is ignored.
     */
    FallbackSlot(ImageCache imageCache, byte b) {
        this(imageCache);
    }
}
