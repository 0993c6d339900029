package com.mivorio.dev127958.app126345;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Removes the panel from its parent once its slide-out animation has ended.
 */
final class ViewRemovingListener implements Animation.AnimationListener {
    private final View view;

    ViewRemovingListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted, so the parent is not changed while it is still drawing its children.
        view.post(new Runnable() {
            @Override
            public void run() {
                // The panel may already be detached when this runs; then nothing is removed.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        });
    }
}
