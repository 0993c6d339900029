/*
 * Callbacks a loading task uses to deliver tweets, read the last-updated stamp, and report retry
 * dates, retry messages and errors.
 */
package com.mivorio.dev127958.app126345;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import twitter4j.Paging;

public interface TweetListener {
	void onTweetsLoaded(List statuses, HashMap parameters, boolean includeRetweets, Paging paging);
	String getLastUpdated();
	void setRetryDate(Date date);
	void setRetryMessage(String message);
	void showError(String message);
}
