/*
 * Sets the dashboard grid's column count once its width is known after layout.
 */
package com.mivorio.dev127958.app126345;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class DashboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final Dashboard_000 dashboard;

    DashboardLayoutListener(Dashboard_000 inDashboard)
    {
        super();

        dashboard = inDashboard;
    }

    @Override
    public final void onGlobalLayout()
    {
        // pick the number of grid columns from the laid-out width
        GridView grid = (GridView) dashboard.findViewById(R.id.gridview);

        if (grid != null)
        {
            // Removing itself first makes this run only on the first layout pass.
            grid.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            // Width is in pixels: 1080 gives 3 columns, 720 gives 2.
            if (grid.getWidth() > 1000)
                grid.setNumColumns(3);
            else
                grid.setNumColumns(2);
        }
    }
}
