/*
 * All joke navigation goes through show. It folds any index into range, updates the shared
 * MainUtil.count, sets the text and replays the incoming animation. The activity is needed only to
 * load that animation. jokesArray must be non-empty and jokesTextView must be set before any
 * method is called.
 */
package com.ixmera.sirravindrajadeja.util;

import android.app.Activity;
import android.view.animation.AnimationUtils;

import com.ixmera.sirravindrajadeja.R;

import java.util.Random;

/**
 * Moves MainUtil.count through MainUtil.jokesArray, wrapping round at both ends, and shows the
 * joke in MainUtil.jokesTextView.
 */
public class JokesChange {
	private static final Random random = new Random();
	private final Activity activity;

	public JokesChange(Activity activity) {
		this.activity = activity;
	}

	public void nextjoke() {
		show(MainUtil.count + 1);
	}

	public void leftjoke() {
		show(MainUtil.count - 1);
	}

	// Another joke than the one shown, picked at random, when there are two or more.
	public void swipe() {
		int length = MainUtil.jokesArray.length;
		// The offset 1 + nextInt(length - 1) lies between 1 and length - 1, so after wrapping the
		// pick is never the current joke. With length 5 and count 4, an offset of 3 gives 7, which
		// show folds to 2.
		show(length > 1 ? MainUtil.count + 1 + random.nextInt(length - 1) : MainUtil.count);
	}

	private void show(int index) {
		int length = MainUtil.jokesArray.length;
		// Java's % keeps the sign of the dividend, so -1 % 5 alone is -1. Adding length and taking
		// % again gives (-1 % 5 + 5) % 5 = 4, and index 5 gives 0.
		MainUtil.count = (index % length + length) % length;
		MainUtil.jokesTextView.setText(MainUtil.jokesArray[MainUtil.count]);
		MainUtil.jokesTextView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.incoming));
	}
}
