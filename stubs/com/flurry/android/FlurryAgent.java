/*
 * Stand-in for Flurry's analytics agent, whose served SDK has no onStartSession(Context, String):
 * it only notes each session in the log.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	/**
	 * The API key is ignored, unlike Flurry, which uses it to name the app.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.d("FlurryAgent", "session started: " + context);
	}

	public static void onEndSession(Context context) {
		Log.d("FlurryAgent", "session ended: " + context);
	}
}
