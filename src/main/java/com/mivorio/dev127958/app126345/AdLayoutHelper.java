package com.mivorio.dev127958.app126345;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class AdLayoutHelper {
    /**
     * Inflates the panel layout into the parent of the failed ad view, at that view's place.
     * Returns null when the view has no parent or the layout id is 0 (no layout).
     */
    static View inflateAdLayout(View failedView, int layoutId) {
        if (layoutId == 0 || !(failedView.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) failedView.getParent();
        View panel = LayoutInflater.from(failedView.getContext()).inflate(layoutId, parent, false);
        // Inserted at the failed view's index, so the panel takes that slot and the failed view
        // moves down one. attachToRoot is false because addView does the insert.
        parent.addView(panel, parent.indexOfChild(failedView));
        return panel;
    }
}
