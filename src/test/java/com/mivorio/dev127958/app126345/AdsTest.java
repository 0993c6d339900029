/*
 * Robolectric tests for the ad plumbing: each screen's banner panel, a no-fill banner asking its
 * host for the next network, UP and DOWN panels sliding out while NONE stays, and the interstitial
 * gate holding, releasing or dropping a launch. The AppLovin stub's ready flag decides whether a
 * launch is held.
 */
package com.mivorio.dev127958.app126345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinInterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** A panel host that records what the panel tells it. */
    static final class RecordingHost implements FallbackNetworkListener {
        /**
         * Entries are kept in call order: "reset" for a loaded ad, and "next " plus the failed
         * view's id for a fallback request.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void resetFallback() {
            calls.add("reset");
        }

        @Override
        public void showNextFallback(Activity activity, View view) {
            calls.add("next " + view.getId());
        }
    }

    @After
    public void noAdReady() {
        // The ready flag is set through a static call, so each test clears it instead of leaving
        // it for the next test.
        AppLovinInterstitialAd.setAdReadyForTest(false);
    }

    @Test
    public void everyScreenShowsTheBannerPanelInItsContentLayout() {
        // Covers the dashboard, both website client families and a Twitter timeline.
        for (Class<? extends Activity> screen : List.of(Dashboard_000.class, Website62576.class, Website62581.class, Twitter7516.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            LinearLayout content = (LinearLayout) activity.findViewById(R.id.contentLayout);
            // The banner panel is expected to be the content layout's last child, and with no fill
            // here its ad view is hidden.
            View panel = content.getChildAt(content.getChildCount() - 1);
            assertEquals(View.GONE, panel.findViewById(R.id.adview).getVisibility());
        }
    }

    @Test
    public void noFillAsksTheHostForTheNextNetworkAndHidesTheAdView() {
        Activity activity = Robolectric.buildActivity(Website62576.class).setup().get();
        LinearLayout content = (LinearLayout) activity.findViewById(R.id.contentLayout);
        AppLovinBannerAdapter banner = new AppLovinBannerAdapter("key");
        RecordingHost host = new RecordingHost();
        banner.host = host;
        // show returns true even though the ad gets no fill, and by the time show returns the host
        // has been asked for the next network with the ad view.
        assertTrue(banner.show(activity, content, AdPlacement.NONE));
        assertEquals(List.of("next " + R.id.adview), host.calls);
        View panel = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, panel.findViewById(R.id.adview).getVisibility());

        // A later success tells the host to reset, which is recorded as the second call.
        banner.adReceived(null);
        assertEquals("reset", host.calls.get(1));
    }

    @Test
    public void anUpOrDownPanelSlidesOutAfterTwentySecondsAndANoneOneStays() {
        Activity activity = Robolectric.buildActivity(Website62576.class).setup().get();
        LinearLayout content = (LinearLayout) activity.findViewById(R.id.contentLayout);
        // This count includes the panel that onCreate added, so only the three new panels are
        // measured.
        int before = content.getChildCount();
        new AppLovinBannerAdapter("key").show(activity, content, AdPlacement.UP);
        new AppLovinBannerAdapter("key").show(activity, content, AdPlacement.NONE);
        new AppLovinBannerAdapter("key").show(activity, content, AdPlacement.DOWN);
        assertEquals(before + 3, content.getChildCount());
        // At 19 seconds all three panels remain; by 21 seconds the UP and DOWN panels have been
        // removed and only the NONE panel is left, which gives before + 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(before + 3, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void aLaunchWithNoAdReadyRunsAtOnce() {
        Activity activity = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        AppLauncher.launchActivityByName(activity, "Website62577", "test");
        // With no ad ready, the gate runs the request during launchActivityByName, so the start is
        // recorded at once.
        assertEquals(Website62577.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReadyInterstitialHoldsTheLaunchUntilItIsHiddenOrFails() {
        AppLovinInterstitialAd.setAdReadyForTest(true);
        Activity activity = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        AppLauncher.launchActivityByName(activity, "Website62577", "test");
        // A ready ad is shown instead, so the launch waits and nothing has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Hiding the ad lets the held launch through.
        ActivityLifecycleHelper.interstitial.adHidden(null);
        assertEquals(Website62577.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second dashboard reuses the static interstitial, which is created only once, and
        // startIntent goes through the same gate.
        activity = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        AppLauncher.startIntent(activity, new Intent(Intent.ACTION_VIEW));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failure report releases the held intent just as hiding the ad does.
        ActivityLifecycleHelper.interstitial.failedToReceiveAd(204);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void prepareLaunchDropsALaunchStillPending() {
        AppLovinInterstitialAd.setAdReadyForTest(true);
        Activity activity = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        AppLauncher.launchActivityByName(activity, "Website62577", "test");
        // prepareLaunch clears the pending request, so the later hide has nothing to run.
        ActivityLifecycleHelper.prepareLaunch();
        ActivityLifecycleHelper.interstitial.adHidden(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
