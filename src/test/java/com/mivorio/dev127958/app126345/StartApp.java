/*
 * Runs as a single JUnit test. It starts TwitterApiServer, builds Dashboard_000 from a launcher
 * intent, waits for the grid's last icon and prints the dashboard. It may then tap one button and
 * build the activity that tap asked for from the recorded intent. AppHost does the waiting, the
 * text reading and the screenshots, and the server is stopped at the end.
 */
package com.mivorio.dev127958.app126345;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import twitterapi.TwitterApiServer;

/**
 * The start command (see README): hosts the app under Robolectric with the Twitter API stand-in
 * on 127.0.0.1, starts the dashboard as the launcher does and prints what it shows; with
 * -Dbutton=N (1 to 10) it taps that button and prints the screen it opens. Screenshots go to
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The consumer key and secret must match the app's own, or the timelines show the
        // missing-credentials text instead of tweets.
        TwitterApiServer api = new TwitterApiServer("app126345-consumer-key", "app126345-consumer-secret", 100, 60);
        api.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class, launch).setup().get();
        GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        // The result is ignored: after ten seconds the dashboard is printed as it stands.
        AppHost.waitFor(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.dashboard_thumbnail)).getDrawable() != null);
        show(dashboard, "dashboard");

        String button = System.getProperty("button");
        if (button != null) {
            // Buttons are numbered from 1 and grid positions from 0, so -Dbutton=9 taps position
            // 8.
            int position = Integer.parseInt(button) - 1;
            grid.performItemClick(grid.getChildAt(position), position, position);
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            System.out.println("Tapped button " + button + ": started " + started.getComponent().getShortClassName());
            // Robolectric only records the started intent, so the screen is built here from it;
            // asSubclass throws if the named class is no Activity.
            Class<? extends Activity> screenClass = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, started).setup().get();
            ListView list = (ListView) screen.findViewById(R.id.twitter_list);
            // Only timeline screens have this list; any other screen is printed without waiting.
            if (list != null) {
                TextView message = (TextView) screen.findViewById(R.id.twitter_message);
                AppHost.waitFor(() -> list.getChildCount() > 0 || message.getVisibility() == TextView.VISIBLE);
                // A null tag on the first row's thumbnail is taken as its avatar being set, the
                // same check TwitterTest relies on.
                AppHost.waitFor(() -> list.getChildCount() == 0
                        || ((ImageView) list.getChildAt(0).findViewById(R.id.thumbnail)).getTag() == null);
            }
            // The short class name starts with a dot, so .Twitter7516 becomes Twitter7516 and the
            // file target/screen-Twitter7516.png.
            show(screen, started.getComponent().getShortClassName().substring(1));
        }
        api.stop();
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + " shows:");
        for (String text : AppHost.shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File file = new File("target/screen-" + name + ".png");
        AppHost.screenshot(activity, file);
        System.out.println("Screenshot: " + file);
    }
}
