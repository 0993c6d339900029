/*
 * Delivers a bitmap already in the cache, looked up again when the Handler runs it rather than
 * when it was queued.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable
{
    private final BitmapQueueRunner runner;
    private final BitmapRequest request;

    CachedBitmapDelivery(BitmapQueueRunner inRunner,
            BitmapRequest inRequest)
    {
        super();

        runner = inRunner;
        request = inRequest;
    }

    @Override
    public final void run()
    {
        if (request.callback != null)
        {
            // MemoryBitmapCache holds soft references, so the bitmap may have been cleared
            // meanwhile, and then nothing is delivered.
            Bitmap bitmap = runner.loader.cache.get(request.url);
            if (bitmap != null)
                request.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
        }
    }
}
