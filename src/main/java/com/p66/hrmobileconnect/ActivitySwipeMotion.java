package com.p66.hrmobileconnect;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a finger's movement from down to up into one swipe callback: the
 * longer of the horizontal and vertical movements picks the direction, and a movement shorter
 * than MIN_DISTANCE pixels calls nothing. Screens create it in field initialisers, so the
 * constructor only keeps the activity.
 */
public abstract class ActivitySwipeMotion implements View.OnTouchListener, ActivitySwipeInterface {
	static final int MIN_DISTANCE = 100;
	protected final Activity activity;
	private float downX, downY;

	public ActivitySwipeMotion(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// Taking the down event is what brings the up event here.
			return true;
		case MotionEvent.ACTION_UP:
			float deltaX = downX - event.getX();
			float deltaY = downY - event.getY();
			if (Math.abs(deltaX) >= Math.abs(deltaY)) {
				if (Math.abs(deltaX) < MIN_DISTANCE)
					return false;
				// The finger moved right to left
				if (deltaX > 0)
					onSwipeLeft();
				else
					onSwipeRight();
			} else {
				if (Math.abs(deltaY) < MIN_DISTANCE)
					return false;
				// The finger moved bottom to top
				if (deltaY > 0)
					onSwipeUp();
				else
					onSwipeDown();
			}
			return true;
		}
		return false;
	}
}
