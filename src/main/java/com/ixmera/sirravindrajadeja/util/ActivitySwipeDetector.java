/*
 * Remembers the x position when the finger goes down and, when it lifts, turns a long enough
 * horizontal move into a joke change through JokesChange. Vertical movement plays no part.
 */
package com.ixmera.sirravindrajadeja.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal swipe longer than MIN_DISTANCE pixels: right to left gives the next joke, left to
 * right the previous one.
 */
public class ActivitySwipeDetector implements View.OnTouchListener {
	static final int MIN_DISTANCE = 100;
	private final Activity activity;
	private float downX;

	public ActivitySwipeDetector(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			// Returning true for ACTION_DOWN keeps the rest of the gesture, including ACTION_UP,
			// coming to this listener.
			return true;
		case MotionEvent.ACTION_UP:
			// A positive deltaX means the finger moved left. Down at 300 and up at 100 gives 200,
			// which is over 100, so the next joke shows. Down at 150 and up at 100 gives only 50,
			// so nothing changes.
			float deltaX = downX - event.getX();
			if (Math.abs(deltaX) > MIN_DISTANCE) {
				if (deltaX > 0)
					new JokesChange(activity).nextjoke();
				else
					new JokesChange(activity).leftjoke();
				return true;
			}
		}
		// Short swipes and all other actions return false and are left to other handling.
		return false;
	}
}
