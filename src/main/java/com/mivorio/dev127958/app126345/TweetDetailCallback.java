/*
 * Each action calls the Twitter7516 screen's handleActive when its state reports active, and
 * handleInactive otherwise.
 */
package com.mivorio.dev127958.app126345;

final class TweetDetailCallback implements ActionCallback {
	final Twitter7516 screen;
	
	TweetDetailCallback(Twitter7516 screen) {
		this.screen = screen;
	}
	
	@Override
	public void onAction() {
		if (screen.state.isActive()) {
			screen.handleActive();
		} else {
			screen.handleInactive();
		}
	}

}
