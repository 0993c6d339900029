/*
 * Posted by BitmapQueueRunner through the loader's Handler, this hands a downloaded bitmap,
 * wrapped in a new BitmapDrawable, to the request's DrawableCallback on that Handler's thread.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapDelivery implements Runnable
{
    private final BitmapQueueRunner runner;
    private final BitmapRequest request;
    private final Bitmap bitmap;

    BitmapDelivery(BitmapQueueRunner inRunner,
            BitmapRequest inRequest, Bitmap inBitmap)
    {
        super();

        runner = inRunner;
        request = inRequest;
        bitmap = inBitmap;
    }

    @Override
    public final void run()
    {
        // Requests queued without a callback are skipped silently.
        if (request.callback != null)
            request.callback.onDrawableLoaded(new BitmapDrawable(bitmap));
    }
}
