/*
 * Receives a loaded drawable on the loader Handler's thread.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.drawable.Drawable;

public interface DrawableCallback
{
    public void onDrawableLoaded(Drawable d);
}
