package com.mivorio.dev127958.app126345;

/**
 * The timeline of the account named by R.string.twitter7516_account.
 */
public class Twitter7516 extends TwitterTimelineActivity {
	@Override
	protected int getAccountId() {
		return R.string.twitter7516_account;
	}

	@Override
	protected ActionCallback createRetryCallback() {
		// Posted by the base class when the retry time is due.
		return new TweetDetailCallback(this);
	}
}
