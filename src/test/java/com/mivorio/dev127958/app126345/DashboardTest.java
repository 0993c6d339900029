/*
 * Drives the dashboard under Robolectric at a fixed 411x891 dp size. Each test builds a resumed
 * Dashboard_000 and checks one of these: its grid rows and icons, its column count, the intent a
 * tap starts, or how AppLauncher resolves a class name. The icon test calls ImageCache directly.
 * The launcher test records its reflective call in a static field of a nested class.
 */
package com.mivorio.dev127958.app126345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DashboardTest {
    /**
     * setup() takes the activity through create, start and resume, so the grid is laid out before
     * any test reads its children.
     */
    private static Dashboard_000 start() {
        return Robolectric.buildActivity(Dashboard_000.class).setup().get();
    }

    @Test
    public void listsTheTenButtonsWithIconsAndHidesAnEmptySubtitle() throws Exception {
        Dashboard_000 dashboard = start();
        GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        String[] titles = dashboard.getResources().getStringArray(R.array.activity_000_titles);
        String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_000_subtitles);
        // getChildCount counts only laid-out rows, so all ten must fit on this screen height.
        assertEquals(10, grid.getChildCount());
        // Icons are set asynchronously, so this polls the main looper for up to ten seconds until
        // every thumbnail has a drawable.
        assertTrue(AppHost.waitFor(() -> {
            for (int i = 0; i < 10; i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }));
        for (int i = 0; i < 10; i++) {
            View row = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            assertEquals(subtitles[i], subtitle.getText().toString());
            // An empty subtitle string must hide its view with GONE, and any other subtitle stays
            // VISIBLE.
            assertEquals(subtitles[i].isEmpty() ? View.GONE : View.VISIBLE, subtitle.getVisibility());
        }
        // Pins that the sixth entry of the subtitles array is the empty one.
        assertEquals(View.GONE, grid.getChildAt(5).findViewById(R.id.dashboard_subtitle).getVisibility());
    }

    @Test
    public void theIconArrayCanBeReleasedTwiceAndReloadedAfterwards() {
        Dashboard_000 dashboard = start();
        ImageCache icons = new ImageCache(new LruImageCache(dashboard), dashboard);
        // A second release must not throw, and reloading after it must still work; the test passes
        // as long as no exception escapes.
        icons.recycleTypedArray();
        icons.recycleTypedArray();
        icons.reloadTypedArray(dashboard.getResources());
    }

    @Test
    public void aNarrowGridHasTwoColumns() {
        // At Robolectric's default mdpi density 411dp is 411 px, which is under a thousand, so the
        // grid has two columns.
        assertEquals(2, ((GridView) start().findViewById(R.id.gridview)).getNumColumns());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aGridWiderThanAThousandPixelsHasThree() {
        // xxhdpi scales by 3, so 411dp becomes 1233 px, which is over a thousand, giving three
        // columns.
        assertEquals(3, ((GridView) start().findViewById(R.id.gridview)).getNumColumns());
    }

    @Test
    public void aTapStartsTheNamedScreenOnTopOfItsOwnStack() {
        Dashboard_000 dashboard = start();
        GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        // Position and id 8 are the ninth button; Robolectric only records the started intent and
        // does not run it.
        grid.performItemClick(grid.getChildAt(8), 8, 8);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Twitter7516.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void anUnknownClassOpensNothingAndANonActivityIsRun() {
        Dashboard_000 dashboard = start();
        AppLauncher.launchActivityByName(dashboard, "NoSuchScreen", "test");
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // The name has no package and uses $ for the nested class, so the launcher is expected to
        // resolve it within this package. A class that is no Activity is run through its runIntent
        // and starts nothing.
        AppLauncher.launchActivityByName(dashboard, "DashboardTest$RunIntentTarget", "test");
        assertEquals(dashboard, RunIntentTarget.ranWith);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /** A class that is no Activity: the launcher runs its runIntent. */
    public static final class RunIntentTarget {
        /**
         * Static because the launcher calls runIntent on its own instance, which the test never
         * sees.
         */
        static Activity ranWith;

        public void runIntent(Activity activity) {
            ranWith = activity;
        }
    }
}
