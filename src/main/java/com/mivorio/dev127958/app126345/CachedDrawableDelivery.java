/*
 * Handler-posted delivery of an icon drawable that DrawableQueueRunner found cached by slot index;
 * the drawable is fetched at run time, and a null result delivers nothing.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable {
	private final DrawableQueueRunner worker;
	private final FallbackSlot request;

	CachedDrawableDelivery(DrawableQueueRunner aRunner, FallbackSlot aRequest) {
		super();

		worker = aRunner;
		request = aRequest;
	}

	@Override
	public final void run() {
		if (request.callback != null) {
			Drawable drawable = worker.loader.cache.get(request.index);
			if (drawable != null)
				request.callback.onImageLoaded(drawable);
		}
	}
}
