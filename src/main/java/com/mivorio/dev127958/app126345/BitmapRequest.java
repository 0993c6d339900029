/*
 * One queued download: requestDrawable fills url and callback after construction, then queues it.
 */
package com.mivorio.dev127958.app126345;

final class BitmapRequest
{
    public String url;
    public DrawableCallback callback;

    final AsyncDrawableLoader loader;

    BitmapRequest(AsyncDrawableLoader inLoader)
    {
        super();

        loader = inLoader;
    }
}
