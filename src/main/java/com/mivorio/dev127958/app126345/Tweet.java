/*
 * Wraps a twitter4j Status together with the avatar URL chosen for it, and derives display strings
 * and links from it. Every getter tolerates a null status or user by returning an empty string, or
 * -1 for the id, so a list row can bind without its own null checks.
 */
package com.mivorio.dev127958.app126345;

import twitter4j.Status;
import twitter4j.User;

public final class Tweet {
	Status status = null;
	final String profileImageUrl;

	public Tweet(Status status, String profileImageUrl) {
		super();
		this.status = status;
		this.profileImageUrl = profileImageUrl;
	}
	
	public String getStatusUrl(boolean useUrlScheme) {
		String url = "";
		if (hasStatus()) {
			String screenName = getScreenName();
			long id = getId();
			if (useUrlScheme) {
				url = "twitter://tweet?status_id=" + id;
			} else {
				url = "https://mobile.twitter.com/" + screenName + "/status/" + id;
			}
		}
		return url;
	}
	
	public boolean hasStatus() {
		return (status != null);
	}

	public long getId() {
		long id = -1;
		if (status != null) {
			id = status.getId();
		}
		return id;
	}

	public String getUserUrl(boolean useUrlScheme) {
		String url = "";
		if (hasStatus()) {
			if (useUrlScheme) {
				url = "twitter://user?screen_name=" + getScreenName();
			} else {
				url = "https://mobile.twitter.com/" + getScreenName();
			}
		}
		return url;
	}
	
	public String getUserName() {
		String userName = "";
		if (status != null) {
			User user = status.getUser();
			if (user != null) {
				userName = user.getName();
			}
		}
		return userName;
	}
	
	public String getScreenName() {
		String screenName = "";
		if (status != null) {
			User user = status.getUser();
			if (user != null) {
				screenName = user.getScreenName();
			}
		}
		return screenName;
	}
	
	public String getText() {
		String text = "";
		if (status != null) {
			text = status.getText();
		}
		return text;
	}
	
	public String getShareText() {
		String shareText = "";
		if (hasStatus()) {
			String text = getText();
			String userName = getUserName();
			String screenName = getScreenName();
			shareText = text + " -- " + userName + " (@" + screenName + ")";
		}
		return shareText;
	}
}
