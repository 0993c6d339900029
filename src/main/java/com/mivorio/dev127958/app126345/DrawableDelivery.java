/*
 * Posted by DrawableQueueRunner after it loads an icon from the typed array, this passes that
 * drawable to the slot's callback on the Handler's thread, skipping slots with no callback.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	private final DrawableQueueRunner worker;
	private final FallbackSlot request;
	private final Drawable drawable;

	DrawableDelivery(DrawableQueueRunner aRunner, FallbackSlot aRequest,
			Drawable aDrawable) {
		super();

		worker = aRunner;
		request = aRequest;
		drawable = aDrawable;
	}

	@Override
	public final void run() {
		if (request.callback != null)
			request.callback.onImageLoaded(drawable);
	}
}
