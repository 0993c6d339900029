/*
 * Holds a row's child views so TweetListAdapter looks them up only when it inflates the row.
 */
package com.mivorio.dev127958.app126345;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView nameView = null;
	TextView screenNameView = null;
	TextView textView = null;
	TextView dateView = null;
	ImageView avatarView = null;
	int rowFlags = 0;
}
