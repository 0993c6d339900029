/*
 * Loads a user's timeline for TwitterTask. The first parameter names the account, each retweet is
 * replaced by the status it reposts, and each status becomes a Tweet carrying its author's avatar
 * URL. A Twitter error is sent through reportError and leaves the result null.
 */
package com.mivorio.dev127958.app126345;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import twitter4j.Paging;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;

final class UserTimelineTask extends TwitterTask {

	public UserTimelineTask(ConcurrentHashMap theMap, TweetListener listener, String consumerKey, String consumerSecret, String accessToken, String accessTokenSecret, Paging paging, boolean includeRetweets) {
		super(theMap, listener, consumerKey, consumerSecret, accessToken, accessTokenSecret, paging, includeRetweets);
	}

	@Override
	public List fetchTweets(Twitter twitter, String... parameters) {
		List tweets = null;
		if (parameters != null) {
			String twitterId = parameters[0];
			if ((twitterId != null) && !twitterId.equals("")) {
				twitterId = twitterId.trim();
				if (twitterId != null) {
					// Remove any leading @ signs
					int cutPoint = 0;
					while ((cutPoint < twitterId.length()) && (twitterId.charAt(cutPoint) == '@')) {
						cutPoint++;
					}
					twitterId = twitterId.substring(cutPoint);
					twitterId = twitterId.trim();
				}
			}
			List<twitter4j.Status> statuses = null;
			// Cancellation is checked before the request and again for each status, which ends the
			// list early.
			if ((twitter != null) && !isCancelled()) {
				try {
					if (paging != null) {
						statuses = twitter.getUserTimeline(twitterId, paging);					
					} else {
						statuses = twitter.getUserTimeline(twitterId);
					}
				} catch (TwitterException e) {
					e.printStackTrace();
					reportError(e);
					statuses = null;
				}
			}
			if ((statuses != null) && (twitter != null)) {
				tweets = new ArrayList();
				for (twitter4j.Status status : statuses) {
					if (isCancelled()) {
						break;
					}
					twitter4j.Status originalStatus = null;
					// A retweet shows the original status, so the text, author and avatar are the
					// original author's.
					if (status.isRetweet()) {
						originalStatus = status.getRetweetedStatus();
						if (originalStatus != null) {
							status = originalStatus;
						}
					}
					String profileImageUrl = status.getUser().getProfileImageURL().toString();
					if (profileImageUrl != null) {
						Tweet tweet = new Tweet(status, profileImageUrl);
						tweets.add(tweet);
					}
				}
			}
		}
		return tweets;
	}

}
