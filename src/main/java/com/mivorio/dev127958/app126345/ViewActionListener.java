/*
 * Callback that receives a View to act on.
 */
package com.mivorio.dev127958.app126345;

import android.view.View;

public interface ViewActionListener {
    public void onView(View view);
}
