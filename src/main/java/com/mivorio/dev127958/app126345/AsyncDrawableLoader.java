package com.mivorio.dev127958.app126345;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Downloads bitmaps by URL on one background thread, caching them and delivering drawables through
 * a Handler built on the creating thread.
 */
public class AsyncDrawableLoader
{
    private static final String TAG = AsyncDrawableLoader.class
            .getName();

    final Handler handler;
    final BitmapCache cache;
    final ArrayList queue;

    private final BitmapQueueRunner runner;

    private Thread thread;

    private AsyncDrawableLoader(BitmapCache inCache)
    {
        super();

        // The Handler binds to the calling thread's looper, so instances must be created on a
        // thread that has one, normally the UI thread.
        handler = new Handler();

        runner = new BitmapQueueRunner(this);
        thread = new Thread(runner);

        cache = inCache;
        queue = new ArrayList();
    }

    public static AsyncDrawableLoader create()
    {
        return new AsyncDrawableLoader(new MemoryBitmapCache());
    }

    // public methods
    // //////////////
    // return a cached drawable for a URL string, or queue a download and
    // deliver the drawable asynchronously
    public final Drawable requestDrawable(String url,
            DrawableCallback callback)
    {
        // check to see if the bitmap is in the cache
        if (cache.containsKey(url))
        {
            Bitmap b = cache.get(url);

            if (b != null)
                return new BitmapDrawable(b);
        }

        // create a bitmap request and add it to the queue
        BitmapRequest req = new BitmapRequest(this);
        req.url = url;
        req.callback = callback;

        queue.add(req);

        // A thread can only be started once, so a finished one is replaced with a new thread on
        // the same runner.
        if (thread.getState() == Thread.State.NEW)
        {
            thread.start();
        }
        else if (thread.getState() == Thread.State.TERMINATED)
        {
            thread = new Thread(runner);
            thread.start();
        }

        return null;
    }
}
