/*
 * Base for a panel that is inflated from a subclass's layout, added to a container and later slid
 * out of view. Subclasses supply the layout id, decide through canShow whether the panel appears,
 * and fill the inflated view. show calls these in that order, then schedules the exit animation
 * according to the anchor.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInPanel {
	FallbackNetworkListener host = null;
	boolean shown = false;
	private boolean pending = false;

	protected abstract int getLayoutId();

	/**
	 * Populates the panel with data before it is displayed
	 * 
	 * @param container
	 *            The inflated layout view
	 */
	protected abstract boolean populateView(Activity activity, View container);

	/**
	 * Override to check for suppression rules.
	 * 
	 * @return True if the panel should be shown, false otherwise.
	 */
	protected abstract boolean canShow();

	protected void onActivityAttached(Activity activity) {
	}

	/**
	 * Returns false when activity or container is null, when canShow refuses or when inflation
	 * yields nothing; otherwise returns true once the panel is added.
	 */
	public boolean show(Activity activity, ViewGroup container,
			AdPlacement anchor) {
		boolean result = false;

		if (activity != null && container != null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			View panel = null;

			int layoutId = getLayoutId();

			if (canShow() && inflater != null) {
				panel = inflater.inflate(layoutId, null);

				if (panel != null)
					result = populateView(activity, panel);
				else
					result = false;
			}

			// actually show the panel
			if (panel != null) {
				// The panel stays in the container unless an UP or DOWN anchor schedules its
				// slide; a null anchor makes the switch below throw NullPointerException.
				container.addView(panel);

				// slide the panel out after a delay
				switch (anchor) {
				case UP:
					if (ActivityChecks.isActivityReady(activity)) {
						// new Handler() binds to the calling thread's Looper, so show must run on
						// a thread that has one, such as the UI thread.
						Handler handler = new Handler();
						// The panel moves by its own full height, upward here, over 500 ms,
						// starting 20 seconds after it was added.
						TranslateAnimation animation = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, -1.0f);
						animation.setDuration(500);
						animation.setInterpolator(new AccelerateInterpolator(
								1.0f));
						animation
								.setAnimationListener(new ViewRemovingListener(
										panel));

						handler.postDelayed(new ViewAnimationRunner(panel,
								animation), 20000);
					}
					break;
				case DOWN:
					if (ActivityChecks.isActivityReady(activity)) {
						Handler handler = new Handler();
						// Same slide as for UP, but downward by the panel's full height.
						TranslateAnimation animation = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 1.0f);
						animation.setDuration(500);
						animation.setInterpolator(new AccelerateInterpolator(
								1.0f));
						animation
								.setAnimationListener(new ViewRemovingListener(
										panel));

						handler.postDelayed(new ViewAnimationRunner(panel,
								animation), 20000);
					}
					break;
				}

				result = true;
			}
		}

		return result;
	}
}
