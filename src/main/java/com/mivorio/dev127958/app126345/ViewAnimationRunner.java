/*
 * Runnable that starts a given animation on a view when run, holding the view weakly so a queued
 * run doesn't keep it alive.
 */
package com.mivorio.dev127958.app126345;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewAnimationRunner implements Runnable {
    private final Animation animation;
    private final WeakReference<View> viewRef;

    /**
     * The animation is held strongly; only the view may be collected before run.
     */
    public ViewAnimationRunner(View view, Animation animation) {
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.viewRef.get();
        // Skipped if the view was collected or is GONE.
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
