/*
 * Drains the AsyncDrawableLoader queue on a background thread: each request is served from the
 * cache if its bitmap is still there, or else downloaded, cached and delivered through the
 * loader's Handler.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.Bitmap;

final class BitmapQueueRunner implements Runnable
{
    final AsyncDrawableLoader loader;

    BitmapQueueRunner(AsyncDrawableLoader inLoader)
    {
        super();
        loader = inLoader;
    }

    @Override
    public final void run()
    {
        // The loader can start a new thread on this runner while the previous one is still
        // finishing, and this lock keeps the two from draining at once.
        synchronized (this)
        {
            BitmapRequest request;
            while ((request = loader.nextRequest()) != null)
            {
                // see if bitmap was created previously
                if (loader.cache.containsKey(request.url)
                        && loader.cache.get(request.url) != null)
                {
                    loader.handler.post(new CachedBitmapDelivery(this,
                            request));
                }
                else
                {
                    Bitmap bitmap = BitmapDownloader.loadBitmap(request.url);
                    // A failed download posts nothing, so that request's callback is never called.
                    if (bitmap != null)
                    {
                        loader.cache.put(request.url, bitmap);

                        loader.handler.post(new BitmapDelivery(this,
                                request, bitmap));
                    }
                }
            }
        }
    }
}
