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

    // Whether a thread is draining the queue; read and written under this loader's lock, which
    // also guards the queue.
    private boolean draining;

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
    public final synchronized Drawable requestDrawable(String url,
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

        // A thread can only be started once, so a finished one, or one whose runner has already
        // found the queue empty, is replaced with a new thread on the same runner.
        if (thread.getState() == Thread.State.NEW)
        {
            thread.start();
        }
        else if (thread.getState() == Thread.State.TERMINATED || !draining)
        {
            thread = new Thread(runner);
            thread.start();
        }
        draining = true;

        return null;
    }

    // the next queued request, or null once the queue is empty, which ends the current drain
    final synchronized BitmapRequest nextRequest()
    {
        draining = !queue.isEmpty();
        return draining ? (BitmapRequest) queue.remove(0) : null;
    }
}
