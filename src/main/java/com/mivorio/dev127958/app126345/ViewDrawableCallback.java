package com.mivorio.dev127958.app126345;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a downloaded drawable on an ImageView unless the view was reused for another URL.
 */
public final class ViewDrawableCallback implements DrawableCallback {
	private final SoftReference viewRef;

	private final String url;

	public ViewDrawableCallback(ImageView view, String aUrl) {
		super();

		viewRef = new SoftReference(view);
		url = aUrl;
	}

	@Override
	public final void onDrawableLoaded(Drawable d) {
		// make sure that the view still exists
		ImageView view = (ImageView) viewRef.get();

		if (view != null) {
			String tag = (String) view.getTag();
			// An untagged view counts as current; the URL compare ignores case.
			boolean isCurrent = tag != null ? tag.equalsIgnoreCase(url) : true;

			// only assign the bitmap if we are still the last request
			if (isCurrent) {
				view.setImageDrawable(d);
				view.setTag(null);
			}
		}
	}

}
