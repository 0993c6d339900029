package com.mivorio.dev127958.app126345;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import twitter4j.Paging;

/**
 * A screen listing one Twitter account's recent tweets. Errors and Twitter's retry time show in
 * the screen; once the retry time is due the screen's callback loads the timeline again.
 */
abstract class TwitterTimelineActivity extends AppScreenActivity implements TweetListener {
	/** Active while the screen is resumed. */
	static final class ScreenState {
		/**
		 * Written only by onResume and onPause.
		 */
		private boolean active = false;

		boolean isActive() {
			return active;
		}
	}

	final ScreenState state = new ScreenState();
	private final ArrayList tweets = new ArrayList();
	private final Handler handler = new Handler();
	/**
	 * A single shared runnable, so removeCallbacks can find and cancel a posted retry.
	 */
	private final Runnable retryRunnable = new Runnable() {
		@Override
		public void run() {
			// retryCallback is set in onCreate, before any retry can be posted.
			retryCallback.onAction();
		}
	};
	private ActionCallback retryCallback;
	private TweetListAdapter adapter;
	private TextView messageView;
	private String retryTime = "";
	private boolean reloadOnResume = false;

	/** The string resource naming the account. */
	protected abstract int getAccountId();

	/** The callback posted for the retry time. */
	protected abstract ActionCallback createRetryCallback();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twitter_timeline);
		ActionBarHelper.applyHomeAsUp(getSupportActionBar(), true);
		// Created before loadTimeline, whose results can lead to a retry being posted.
		retryCallback = createRetryCallback();
		messageView = (TextView) findViewById(R.id.twitter_message);
		ListView listView = (ListView) findViewById(R.id.twitter_list);
		adapter = new TweetListAdapter(this, tweets, listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Tweet tweet = (Tweet) adapter.getItem(position);
				AppLauncher.startIntent(TwitterTimelineActivity.this, new Intent(Intent.ACTION_VIEW, Uri.parse(tweet.getStatusUrl(false))));
			}
		});
		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdPlacement.NONE);
		AnalyticsTracker.trackActivity(this);
		loadTimeline();
	}

	/** TwitterTask reads its parameters as a String[]: that array is handed over as it is. */
	final void loadTimeline() {
		new UserTimelineTask(new ConcurrentHashMap(), this, getString(R.string.twitter_consumer_key), getString(R.string.twitter_consumer_secret), "", "", null, false).execute(new String[]{getString(getAccountId())});
	}

	/** The retry time is due while the screen is resumed. */
	final void handleActive() {
		loadTimeline();
	}

	/** The retry time is due while the screen is paused: the next resume reloads. */
	final void handleInactive() {
		reloadOnResume = true;
	}

	@Override
	public void onTweetsLoaded(List statuses, HashMap parameters, boolean includeRetweets, Paging paging) {
		if (statuses != null) {
			// The list is replaced as a whole, so a reload never duplicates tweets.
			tweets.clear();
			tweets.addAll(statuses);
			adapter.notifyDataSetChanged();
			messageView.setVisibility(View.GONE);
		} else if (!retryTime.equals("")) {
			// This load is held back until the retry time, and set up to run then.
			loadTimeline();
		}
	}

	@Override
	public String getLastUpdated() {
		return retryTime;
	}

	@Override
	public void setRetryDate(Date date) {
		showError(getString(R.string.twitter_retry_message, retryTime));
		// Removed first, so only the latest retry date stays posted.
		handler.removeCallbacks(retryRunnable);
		// A date already past gives a delay of 0, so the retry runs on the next pass of the loop.
		handler.postDelayed(retryRunnable, Math.max(0, date.getTime() - new Date().getTime()));
	}

	@Override
	public void setRetryMessage(String message) {
		retryTime = message;
		if (message.equals("")) {
			messageView.setVisibility(View.GONE);
		} else {
			showError(getString(R.string.twitter_retry_message, message));
		}
	}

	@Override
	public void showError(String message) {
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		state.active = true;
		// Cleared before loading, so one due retry causes one reload.
		if (reloadOnResume) {
			reloadOnResume = false;
			loadTimeline();
		}
	}

	@Override
	protected void onPause() {
		// Cleared before super, so work that runs during the pause sees the screen as inactive.
		state.active = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Removed so that a retry still posted does not run after the screen is destroyed.
		handler.removeCallbacks(retryRunnable);
		super.onDestroy();
	}
}
