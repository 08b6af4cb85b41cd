/*
 * Callbacks for the four swipe directions, one method per direction.
 */
package com.p66.hrmobileconnect;

public interface ActivitySwipeInterface {
	void onSwipeLeft();
	void onSwipeRight();
	void onSwipeDown();
	void onSwipeUp();
}
