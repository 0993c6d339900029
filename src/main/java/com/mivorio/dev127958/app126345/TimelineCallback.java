/*
 * Sends each action to the screen's handleActive or handleInactive, chosen by the screen's state
 * at call time.
 */
package com.mivorio.dev127958.app126345;

final class TimelineCallback implements ActionCallback {
	final Twitter7517 screen;
	
	TimelineCallback(Twitter7517 screen) {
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
