package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Drains the shared pending queue on a background thread and posts each result back through the
 * loader's handler, so callbacks run on the handler's thread.
 */
final class DrawableQueueRunner implements Runnable {
	final ImageCache loader;

	DrawableQueueRunner(ImageCache aLoader) {
		super();
		loader = aLoader;
	}

	@Override
	public final void run() {
		// Locking on this keeps two runs of this runner apart; the queue itself is filled and
		// taken from under the loader's lock.
		synchronized (this) {
			FallbackSlot slot;
			while ((slot = loader.nextSlot()) != null) {
				if (slot != null) {
					// see if drawable was created previously
					if (loader.cache.contains(slot.index)
							&& loader.cache.get(slot.index) != null) {
						loader.handler
								.post(new CachedDrawableDelivery(this, slot));
					} else {
						Context context = null;
						if (loader.contextRef != null)
							context = (Context) loader.contextRef.get();

						TypedArray array = null;
						if (loader.typedArrayRef != null)
							array = (TypedArray) loader.typedArrayRef.get();

						// if we don't have a valid icon array, see if we can
						// reload the resources and create one
						if (array == null && context != null) {
							// The typed array is held by reference and may have been released, so
							// it is rebuilt from the current resources before giving up on the
							// slot.
							loader.reloadTypedArray(context.getResources());
							if (loader.typedArrayRef != null)
								array = (TypedArray) loader.typedArrayRef.get();
						}

						if (context != null && array != null && slot != null) {
							// make sure the index is valid
							if (slot.index >= 0
									&& slot.index < 16777215
									&& slot.index < array.length()) {
								try {
									Drawable drawable = array
											.getDrawable(slot.index);

									if (drawable != null) {
										// store the drawable in the cache
										loader.cache.put(slot.index, drawable);

										// notify the callback that this
										// drawable is available
										loader.handler
												.post(new DrawableDelivery(
														this, slot, drawable));
									}
								} catch (Resources.NotFoundException nfe) {
									// unable to load the image
								}
							}
						}
					}
				}
			}
		}
	}
}
