/*
 * Shows the splash layout, then posts a delayed Runnable on the main thread that starts
 * MainActivity with the zoom animation and finishes the splash.
 */
package com.ixmera.sirravindrajadeja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher: shows the splash for SPLASH_TIME_MS, then opens MainActivity.
 */
public class SplashActivity extends Activity {
	static final int SPLASH_TIME_MS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// A Handler made with no arguments binds to the calling thread's looper, here the main
		// thread, so the Runnable runs there after SPLASH_TIME_MS of uptime.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
				finish();
			}
		}, SPLASH_TIME_MS);
	}
}
