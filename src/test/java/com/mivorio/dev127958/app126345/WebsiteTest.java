/*
 * Checks the eight Website screens by running every test over their class-name suffixes. Each
 * screen is built by reflection, and the Robolectric shadow of its WebView is driven and read. The
 * tests cover the start URL and a page named in an intent extra, saved history, refresh and back,
 * and the progress item. They also cover links and downloads handed to the system, the About
 * dialog and home navigation.
 */
package com.mivorio.dev127958.app126345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The eight website screens, each check run over all eight: two code shapes stand behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
    /**
     * Each suffix names a class Website<suffix>, its start-URL string resource and its asset
     * folder.
     */
    private static final String[] SCREENS = {"62576", "62577", "62578", "62580", "62581", "62582", "62594", "89831"};

    private static ActivityController<? extends Activity> controller(String screen, Intent intent) throws Exception {
        // Class.forName throws if a screen class is missing, and asSubclass throws if it is no
        // Activity.
        Class<? extends Activity> type = Class.forName("com.mivorio.dev127958.app126345.Website" + screen).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent);
    }

    private static Activity start(String screen) throws Exception {
        return controller(screen, null).setup().get();
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView1));
    }

    @Test
    public void loadsTheStartUrlOrTheNamedBundledPage() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            // The string field is found by name and read with getInt(null), since R fields are
            // static.
            int startUrl = R.string.class.getField("Website" + screen + "_webview_content").getInt(null);
            assertEquals(activity.getString(startUrl), web(activity).getLastLoadedUrl());

            // A page path in this extra is loaded from the screen's own asset folder, so
            // /help.html becomes Website<suffix>/help.html under the app's assets.
            Intent intent = new Intent().putExtra("com.mivorio.dev127958.app126345.NAVIGATION_PAGE", "/help.html");
            Activity named = controller(screen, intent).setup().get();
            assertEquals("file:///android_asset/Website" + screen + "/help.html", web(named).getLastLoadedUrl());
        }
    }

    @Test
    public void restoresItsSavedPageHistory() throws Exception {
        for (String screen : SCREENS) {
            ActivityController<? extends Activity> first = controller(screen, null).setup();
            // The pushed entry becomes the last page in history. Saving and then building with the
            // bundle must reload it rather than the start URL.
            web(first.get()).pushEntryToHistory("https://www.example.com/visited");
            Bundle saved = new Bundle();
            first.saveInstanceState(saved);

            Activity restored = controller(screen, null).setup(saved).get();
            assertEquals("https://www.example.com/visited", web(restored).getLastLoadedUrl());
        }
    }

    @Test
    public void refreshReloadsAndBackWalksThePageHistory() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            // true means the activity handled the refresh item.
            assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
            assertEquals(1, web(activity).getReloadInvocations());

            // With history to go back to, the back key must step back in the WebView and leave the
            // activity running.
            web(activity).setCanGoBack(true);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(1, web(activity).getGoBackInvocations());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void refreshItemShowsProgressWhileAPageLoads() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            View decor = activity.getWindow().getDecorView();
            // The chrome client is called with a null WebView, so it must not need one. Progress
            // 40 shows one progress bar, and 100 hides it.
            web(activity).getWebChromeClient().onProgressChanged(null, 40);
            assertEquals(1, countProgressBars(decor));
            web(activity).getWebChromeClient().onProgressChanged(null, 100);
            assertEquals(0, countProgressBars(decor));
        }
    }

    private static int countProgressBars(View view) {
        // isShown also needs every ancestor to be visible, so a bar inside a hidden parent is not
        // counted.
        int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countProgressBars(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void downloadsAndNonWebLinksGoToTheSystem() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            WebView webView = (WebView) activity.findViewById(R.id.webView1);
            // Only the URL is checked, and it must open as an ACTION_VIEW intent.
            web(activity).getDownloadListener().onDownloadStart("https://www.example.com/a.pdf", "agent", "", "application/pdf", 10);
            Intent download = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://www.example.com/a.pdf", download.getDataString());

            // Returning false lets the WebView load a web link itself and starts nothing; a mailto
            // link is handed to the system and returns true.
            assertFalse(web(activity).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.example.com/next"));
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:team@example.com"));
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            assertEquals("mailto:team@example.com", mail.getDataString());
        }
    }

    @Test
    public void aboutOpensTheAboutDialogAndHomeTheDashboard() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
            // The newest dialog Robolectric has seen; null would mean About showed nothing.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertEquals("About App Dashboard", shadowOf(dialog).getTitle().toString());
            assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
            assertEquals("Build 4.4.1/324", ((TextView) dialog.findViewById(R.id.build_version)).getText().toString());
            assertEquals("Copyright © 2015", ((TextView) dialog.findViewById(R.id.copyright)).getText().toString());
            // Tapping the logo must open the developer page.
            dialog.findViewById(R.id.mivorio_logo).performClick();
            assertEquals(AboutDialogFactory.DEVELOPER_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

            // The home item must return to the dashboard with CLEAR_TOP set, as a dashboard tap
            // does.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(Dashboard_000.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
