/*
 * Decides whether to use home-as-up: true when homeUpButton isn't "none" or a parent is found for
 * the activity. The first result is cached, so later arguments are ignored.
 */
package com.mivorio.dev127958.app126345;

import android.app.Activity;

public final class HomeAsUpResolver {
	
	private boolean checked = false;
	private boolean homeAsUp = false;

	public HomeAsUpResolver() {
	}

	public boolean shouldUseHomeAsUp(Activity activity, String homeUpButton) {
		if (!checked) {
			homeAsUp = !"none".equals(homeUpButton) || (ActionBarHelper.findParent(activity) != null);
			checked = true;
		}
		return homeAsUp;
	}

}
