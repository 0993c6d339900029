/*
 * A SlideInPanel that turns every request down: canShow, show and populateView all return false,
 * and getLayoutId returns 0, which names no layout resource.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class MediaPreviewHandler extends SlideInPanel {
	public MediaPreviewHandler() {
	}

	@Override
	protected boolean canShow() {
		// Never show
		return false;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public boolean show(Activity activity, ViewGroup container, AdPlacement placement) {
		return false;
	}

	@Override
	protected boolean populateView(Activity activity, View panel) {
		return false;
	}

}
