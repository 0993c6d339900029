/*
 * Base for background tweet loads that use application-only authentication. onPreExecute cancels
 * the task while the listener's stored time lies in the future. The background step gets an OAuth2
 * token from the consumer key and secret, then calls the subclass's fetchTweets. Failures pass
 * through reportError to onProgressUpdate, which turns them into a retry time or an error message;
 * onPostExecute hands the list, possibly null, with the request settings to onTweetsLoaded. The
 * listener is held weakly, so once it has been collected the post and pre steps send it nothing.
 */
package com.mivorio.dev127958.app126345;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import twitter4j.Paging;
import twitter4j.RateLimitStatus;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

abstract class TwitterTask extends AsyncTask {
	private String consumerKey = "";
	private String consumerSecret = "";
	private String accessToken = "";
	private String accessTokenSecret = "";
	/**
	 * A copy taken at construction, so later changes to the caller's map don't alter what
	 * onTweetsLoaded receives.
	 */
	private HashMap parameters;
	protected Paging paging = null;
	private boolean includeRetweets = false;
	private ConcurrentHashMap sourceMap = null;
	private WeakReference listenerRef;
	/**
	 * Shared by all tasks and read once from resources by the first constructor; it is shown for
	 * status code 1024.
	 */
	private static String missingCredentialsMessage = null;

	public TwitterTask(ConcurrentHashMap theMap, TweetListener listener, String consumerKey, String consumerSecret, String accessToken, String accessTokenSecret, Paging paging, boolean includeRetweets) {
		super();
		parameters = new HashMap(theMap);
		this.paging = paging;
		this.includeRetweets = includeRetweets;
		sourceMap = theMap;
		
		listenerRef = new WeakReference(listener);
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		this.accessToken = accessToken;
		this.accessTokenSecret = accessTokenSecret;
		if (missingCredentialsMessage == null) {
			missingCredentialsMessage = MivorioAcraApplication.getInstance().getString(R.string.twitter_missing_oath_credentials);
		}
	}

	/**
	 * Returns now plus the given seconds in createDateFormat's pattern, so 90 gives the time a
	 * minute and a half ahead. Returns null if any step yields null.
	 */
	private static String formatRetryTime(int seconds) {
		String formatted = null;
		Calendar cal = Calendar.getInstance();
		if (cal != null) {
			cal.setTime(new Date());
			cal.add(Calendar.SECOND, seconds);
			Date sampledTime = cal.getTime();
			if (sampledTime != null) {
				SimpleDateFormat formatter = createDateFormat();
				if (formatter != null) {
					formatted = formatter.format(sampledTime);
				}
			}
		}
		return formatted;
	}

	private static SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault());
	}

	private static Date parseDate(String text) {
		Date date = null;
		if ((text != null) && !text.equals("")) {
			SimpleDateFormat formatter = createDateFormat();
			if (formatter != null) {
				try {
					date = formatter.parse(text);
				} catch (ParseException e) {
					date = null;
				}
			}
		}
		return date;
	}

	/**
	 * Called on the background thread with a client that already holds an OAuth2 token; parameters
	 * are those passed to execute.
	 */
	public abstract List fetchTweets(Twitter twitter, String... parameters);


	private List loadTweets(String... parameters) {
		List statuses = null;
		ConfigurationBuilder cb = new ConfigurationBuilder();
		// Only the consumer key and secret are set, because application-only auth exchanges them
		// for a bearer token. Entities are enabled so statuses carry the offsets the adapter
		// colours.
		cb.setIncludeEntitiesEnabled(true).setUseSSL(true).setApplicationOnlyAuthEnabled(true).setOAuthConsumerKey(consumerKey).setOAuthConsumerSecret(consumerSecret);
		Twitter twitter = new TwitterFactory(cb.build()).getInstance();
		try {
			twitter.getOAuth2Token();
		} catch (TwitterException e) {
			// Status code 1024 marks missing or rejected credentials; a network failure, a rate limit
			// or a server error is reported as itself.
			reportError(e.isCausedByNetworkIssue() || e.exceededRateLimitation() || e.getStatusCode() >= 500 ? e : new TwitterException(e.getMessage(), e, 1024));
			return statuses;
		}
		try {
			statuses = fetchTweets(twitter, parameters); 
		} catch (IllegalStateException e) {
			reportError(new TwitterException(e));
		}
		return statuses;
	}


	/**
	 * Can be called from fetchTweets on the background thread; publishProgress delivers the
	 * exception to onProgressUpdate on the UI thread. Null is ignored.
	 */
	protected final void reportError(TwitterException e) {
		if (e != null) {
			publishProgress(new TwitterException[]{e});
		}
	}


	@Override
	protected Object doInBackground(Object... params) {
		return loadTweets((String[]) params);
	}

	@Override
	protected void onCancelled(Object aResult) {
		// Dropping the reference means onPostExecute's null check sends nothing to the listener.
		listenerRef = null;
	}


	@Override
	protected void onPostExecute(Object aResult) {
		List statuses = (List) aResult;
		if (listenerRef != null) {
			TweetListener listener = (TweetListener) listenerRef.get();
			if (listener != null) {
				listener.onTweetsLoaded(statuses, parameters, includeRetweets, paging);
			}
		}
	}


	@Override
	protected void onPreExecute() {
		String tweetsLastUpdated = "";

		if (listenerRef != null) {
			TweetListener listener = (TweetListener) listenerRef.get();
			if (listener != null) {
				tweetsLastUpdated = listener.getLastUpdated();
			}
		} 

		// The current time goes through a format and parse so it compares with the stored value at
		// whole-second precision. If now is earlier, the listener gets the stored date and the
		// task is cancelled; otherwise the retry message is cleared. An empty or unparseable value
		// lets the load go ahead.
		if (!tweetsLastUpdated.equals("")) {
			Date lastRetryDate = parseDate(tweetsLastUpdated);
			Date currentTime = parseDate(formatRetryTime(0));
			if ((lastRetryDate != null) && (currentTime != null)) {
				if (currentTime.compareTo(lastRetryDate) < 0) {
					if (listenerRef != null) {
						TweetListener listener = (TweetListener) listenerRef.get();
						if (listener != null) {
							listener.setRetryDate(lastRetryDate);
						}
					}
					cancel(true);
				} else {
					if (listenerRef != null) {
						TweetListener listener = (TweetListener) listenerRef.get();
						if (listener != null) {
							listener.setRetryMessage("");
						}
					}
				}
			}
		}
	}


	@Override
	protected void onProgressUpdate(Object[] values) {
		TwitterException[] exceptionArgs = (TwitterException[]) values;
		if (exceptionArgs != null) {
			TwitterException error = exceptionArgs[0];
			if (error != null) {
				// Rate-limit errors become an absolute retry time for setRetryMessage, so 429 with
				// 300 seconds until reset gives the formatted time five minutes ahead.
				if (error.exceededRateLimitation()) {
					String retry = "";
					int seconds = 0;
					// 420 carries a retry-after value; 400 and 429 use the rate-limit reset time.
					// Other codes leave seconds at 0 and show nothing.
					if (error.getStatusCode() == 420) {
						seconds = error.getRetryAfter();
					} else if (error.getStatusCode() == 400 || error.getStatusCode() == 429) {
						RateLimitStatus limit = error.getRateLimitStatus();
						if (limit != null) {
							seconds = limit.getSecondsUntilReset();
						}
					}

					if (seconds != 0) {
						retry = formatRetryTime(seconds);
						if (retry != null) {
							if (listenerRef != null) {
								TweetListener listener = (TweetListener) listenerRef.get();
								if (listener != null) {
									listener.setRetryMessage(retry);
								}
							}
						}
					}
				} else {
					TweetListener listener = (TweetListener) listenerRef.get();
					if (listener != null) {
						// Later checks override earlier ones. The message starts as the API error
						// text, or else the exception message. It is then replaced by the
						// credentials text for 1024, then the network text, and last the
						// no-connection text when ACCESS_NETWORK_STATE is granted and no active
						// network is connected.
						String msg = error.getErrorMessage();
						if (msg == null) {
							msg = error.getMessage();
						}
						if (error.getStatusCode() == 1024) {
							msg = missingCredentialsMessage;
						}
						if (error.isCausedByNetworkIssue()) {
							msg = MivorioAcraApplication.getInstance().getString(R.string.network_connection_error);
						}
						Context appContext = MivorioAcraApplication.getAppContext();
						boolean requestedStateAllowed = appContext.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
						if (requestedStateAllowed) {
							ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
							NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
							if ((activeNetwork == null) || !activeNetwork.isConnected()) {
								msg = MivorioAcraApplication.getInstance().getString(R.string.no_data_connection);
							}
						}
						listener.showError(msg);
					}
				}
			}
		}
	}

}
