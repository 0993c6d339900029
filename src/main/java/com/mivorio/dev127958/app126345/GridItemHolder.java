/*
 * Caches one grid row's views; ButtonGridAdapter stores it as the row's tag.
 */
package com.mivorio.dev127958.app126345;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemHolder
{
    TextView title = null;
    TextView subtitle = null;
    ImageView thumbnail = null;

    int index = 0;
}
