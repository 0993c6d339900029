/*
 * Tests the timeline screens against a local TwitterApiServer that is started before and stopped
 * after each test. The tests cover listing and ordering tweets, tapping a tweet and loading
 * another account. They also cover the messages shown for refused credentials, a network failure
 * and a spent request budget with its scheduled retry. Waits run on the main looper through
 * AppHost.waitFor, and the retry tests sleep past the wall-clock retry time before advancing that
 * looper's clock with idleFor. A last check covers DateFormatter's relative ages.
 */
package com.mivorio.dev127958.app126345;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import twitterapi.TwitterApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TwitterTest {
    /**
     * The credentials test replaces this server, so stopTheApi stops whichever one is current.
     */
    private TwitterApiServer api;

    @Before
    public void startTheApi() throws Exception {
        // The key and secret match the app's consumer resources; the credentials test swaps in
        // another secret to get a refusal.
        api = new TwitterApiServer("app126345-consumer-key", "app126345-consumer-secret", 100, 2);
        api.start();
    }

    @After
    public void stopTheApi() {
        api.stop();
    }

    private static ListView list(TwitterTimelineActivity screen) {
        return (ListView) screen.findViewById(R.id.twitter_list);
    }

    private static TextView message(TwitterTimelineActivity screen) {
        return (TextView) screen.findViewById(R.id.twitter_message);
    }

    /**
     * Returns the adapter item rather than the row view, so ids and names are checked on the Tweet
     * itself.
     */
    private static Tweet tweet(TwitterTimelineActivity screen, int position) {
        return (Tweet) list(screen).getItemAtPosition(position);
    }

    /**
     * Gives false after ten seconds without the message, and every caller asserts on that result.
     */
    private static boolean showsMessage(TwitterTimelineActivity screen) throws InterruptedException {
        return AppHost.waitFor(() -> message(screen).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listsTheAccountsTweetsNewestFirstWithEntitiesAndAvatars() throws Exception {
        Twitter7517 screen = Robolectric.buildActivity(Twitter7517.class).setup().get();
        assertTrue(AppHost.waitFor(() -> list(screen).getChildCount() == 3));
        // Rows are newest first by id: 1006, then 1004, then 1002.
        assertEquals(1006, tweet(screen, 0).getId());
        // The retweet 1005 is shown as the tweet it retweets.
        assertEquals(1004, tweet(screen, 1).getId());
        assertEquals("dashboard_news", tweet(screen, 1).getScreenName());
        assertEquals(1002, tweet(screen, 2).getId());

        View row = list(screen).getChildAt(1);
        assertEquals("Dashboard News", ((TextView) row.findViewById(R.id.twitter_name)).getText().toString());
        assertEquals("@dashboard_news", ((TextView) row.findViewById(R.id.twitter_screenname)).getText().toString());
        Spanned text = (Spanned) ((TextView) row.findViewById(R.id.twitter_description)).getText();
        // Exactly the mention, the hashtag and the link get a colour span, in any order, and no
        // other text carries one.
        String[] coloured = {"@dashboard_team", "#events", "https://www.example.com/events"};
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(coloured.length, spans.length);
        for (ForegroundColorSpan span : spans) {
            String part = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            assertTrue(part, part.equals(coloured[0]) || part.equals(coloured[1]) || part.equals(coloured[2]));
        }
        ImageView avatar = (ImageView) row.findViewById(R.id.thumbnail);
        // The drawable is read only after the thumbnail's tag is cleared, which is when its avatar
        // is in place.
        assertTrue(AppHost.waitFor(() -> avatar.getTag() == null));
        assertEquals(48, avatar.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aTapOpensTheTweetOnTheWeb() throws Exception {
        Twitter7516 screen = Robolectric.buildActivity(Twitter7516.class).setup().get();
        assertTrue(AppHost.waitFor(() -> list(screen).getChildCount() == 3));
        // The id argument 1007 is the id of the first row's Tweet, and the page opened is that
        // status on the mobile web.
        list(screen).performItemClick(list(screen).getChildAt(0), 0, 1007);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://mobile.twitter.com/dashboard_news/status/1007", opened.getDataString());

        Tweet tweet = tweet(screen, 0);
        // true asks for the app's own scheme, false for the mobile web address.
        assertEquals("twitter://tweet?status_id=1007", tweet.getStatusUrl(true));
        assertEquals("twitter://user?screen_name=dashboard_news", tweet.getUserUrl(true));
        assertEquals("https://mobile.twitter.com/dashboard_news", tweet.getUserUrl(false));
        assertEquals("The gallery has 40 new photos this week #photos -- Dashboard News (@dashboard_news)", tweet.getShareText());
    }

    @Test
    public void leadingAtSignsAreStrippedAndAnUnknownAccountShowsTheServersMessage() throws Exception {
        Twitter7516 screen = Robolectric.buildActivity(Twitter7516.class).setup().get();
        assertTrue(AppHost.waitFor(() -> list(screen).getChildCount() == 3));
        // Spaces and both leading @ signs must be stripped; the newest row then becomes 1006, the
        // same newest tweet Twitter7517 lists.
        load(screen, " @@dashboard_team ");
        assertTrue(AppHost.waitFor(() -> tweet(screen, 0).getId() == 1006));

        load(screen, "nobody");
        assertTrue(showsMessage(screen));
        // The server's own error text is shown word for word.
        assertEquals("Sorry, that page does not exist.", message(screen).getText().toString());
    }

    private static void load(TwitterTimelineActivity screen, String account) {
        // Runs a UserTimelineTask against the screen with the app's consumer key and secret; the
        // account to load is its only execute argument.
        new UserTimelineTask(new ConcurrentHashMap(), screen, screen.getString(R.string.twitter_consumer_key),
                screen.getString(R.string.twitter_consumer_secret), "", "", null, false).execute(new String[]{account});
    }

    @Test
    public void refusedCredentialsShowTheMissingCredentialsText() throws Exception {
        // A server with a different secret refuses the app's requests.
        api.stop();
        api = new TwitterApiServer("app126345-consumer-key", "another-secret", 100, 2);
        api.start();
        Twitter7516 screen = Robolectric.buildActivity(Twitter7516.class).setup().get();
        assertTrue(showsMessage(screen));
        assertEquals(screen.getString(R.string.twitter_missing_oath_credentials), message(screen).getText().toString());
    }

    @Test
    public void aStoppedServerOrNoDataConnectionShowsTheNetworkTexts() throws Exception {
        api.stop();
        Twitter7516 screen = Robolectric.buildActivity(Twitter7516.class).setup().get();
        assertTrue(showsMessage(screen));
        // A stopped server gives the connection-error text; the missing network set up next gives
        // the no-data text instead.
        assertEquals(screen.getString(R.string.network_connection_error), message(screen).getText().toString());

        // The screen may now read the network state, and a null active network then means there is
        // no connection.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The message is already visible with the old text, so it is cleared to let waitFor see
        // the new text arrive.
        message(screen).setText("");
        screen.loadTimeline();
        assertTrue(AppHost.waitFor(() -> message(screen).getText().length() > 0));
        assertEquals(screen.getString(R.string.no_data_connection), message(screen).getText().toString());
    }

    /** Starts a screen whose first load meets the spent budget; returns once the retry is set. */
    private ActivityController<Twitter7516> startRateLimited() throws Exception {
        // With a budget of 0 the server refuses the first load, so the screen shows the retry
        // message.
        api.setRequestBudget(0);
        ActivityController<Twitter7516> controller = Robolectric.buildActivity(Twitter7516.class).setup();
        Twitter7516 screen = controller.get();
        assertTrue(showsMessage(screen));
        // A positive next scheduled time means the retry callback has been posted on the main
        // looper.
        assertTrue(AppHost.waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0));
        String retryTime = screen.getLastUpdated();
        assertEquals(screen.getString(R.string.twitter_retry_message, retryTime), message(screen).getText().toString());
        // The budget is restored before the retry runs, so the reload succeeds.
        api.setRequestBudget(100);
        // The retry time is on the wall clock, the posted callback on the looper's.
        Thread.sleep(Math.max(0, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()).parse(retryTime).getTime() - new Date().getTime() + 100));
        return controller;
    }

    @Test
    public void aSpentBudgetShowsTheRetryTimeAndReloadsOnceItIsDue() throws Exception {
        ActivityController<Twitter7516> controller = startRateLimited();
        Twitter7516 screen = controller.get();
        assertEquals(0, list(screen).getChildCount());
        // Advancing the looper by 3 s runs the posted retry callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(AppHost.waitFor(() -> list(screen).getChildCount() == 3));
        assertEquals(View.GONE, message(screen).getVisibility());
        // A successful load clears the retry time that last-updated held.
        assertEquals("", screen.getLastUpdated());
    }

    @Test
    public void aSpentBudgetAnsweredWith429AlsoShowsTheRetryTime() throws Exception {
        api.setRequestBudget(0);
        // The server now answers the spent budget with status 429, and the screen must show the
        // same retry text.
        api.setLimitStatus(429);
        Twitter7516 screen = Robolectric.buildActivity(Twitter7516.class).setup().get();
        assertTrue(showsMessage(screen));
        assertEquals(screen.getString(R.string.twitter_retry_message, screen.getLastUpdated()), message(screen).getText().toString());
    }

    @Test
    public void anAvatarNeverLoadedIsNotInTheCache() {
        // A new cache holds nothing, so get answers null.
        assertNull(new MemoryBitmapCache().get("https://www.example.com/avatar.png"));
    }

    @Test
    public void aRetryThatFallsDueWhilePausedReloadsOnResume() throws Exception {
        ActivityController<Twitter7516> controller = startRateLimited();
        Twitter7516 screen = controller.get();
        // The retry falls due while the screen is paused. The idleFor, the sleep and the idle let
        // any load run, yet the list must stay empty until resume reloads it.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list(screen).getChildCount());
        controller.resume();
        assertTrue(AppHost.waitFor(() -> list(screen).getChildCount() == 3));
    }

    @Test
    public void ageIsGivenInItsLargestWholeUnit() {
        // A fixed instant; only differences from it matter.
        Date now = new Date(1_000_000_000_000L);
        assertEquals("0s", DateFormatter.formatRelative(now, now));
        assertEquals("59s", DateFormatter.formatRelative(new Date(now.getTime() - 59_000), now));
        assertEquals("1m", DateFormatter.formatRelative(new Date(now.getTime() - 60_000), now));
        // 3_599_000 ms is 59 min 59 s, so units are truncated, not rounded.
        assertEquals("59m", DateFormatter.formatRelative(new Date(now.getTime() - 3_599_000), now));
        assertEquals("1h", DateFormatter.formatRelative(new Date(now.getTime() - 3_600_000), now));
        assertEquals("23h", DateFormatter.formatRelative(new Date(now.getTime() - 86_399_000), now));
        assertEquals("2d", DateFormatter.formatRelative(new Date(now.getTime() - 2 * 86_400_000), now));
        // A time 5 s in the future gives 0s rather than a negative age.
        assertEquals("0s", DateFormatter.formatRelative(new Date(now.getTime() + 5_000), now));
    }
}
