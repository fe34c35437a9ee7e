/*
 * Checks the share screen reached through the main screen's Facebook button. Sharing runs a
 * background post, toasts success, finishes and returns to main; declining returns to main at
 * once. The "facebook-credentials" preferences show that a login happens once and is then reused.
 */
package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FacebookActivityTest extends AppTest {
	private void shareAndCheckPosted(FacebookActivity share) {
		click(share, R.id.FacebookShareButton);
		// The post finishes in an AsyncTask held by the paused executor, so it must be run before
		// the toast can be checked.
		runTasks();
		assertEquals("Santa Banta Joke is succesfully posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
		assertStarted(MainActivity.class, share);
	}

	@Test
	public void shareLogsInOnceSavesTheSessionAndPostsTheJoke() {
		MainActivity main = startMain();
		shareAndCheckPosted(openWith(main, R.id.facebookBT, FacebookActivity.class));
		SharedPreferences saved = main.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE);
		String token = saved.getString("access_token", null);
		assertNotNull(token);

		shareAndCheckPosted(openWith(main, R.id.facebookBT, FacebookActivity.class));
		// The second share must reuse the stored session, so the saved token stays the same.
		assertEquals(token, saved.getString("access_token", null));
	}

	@Test
	public void doNotShareReturnsToMain() {
		FacebookActivity share = openWith(startMain(), R.id.facebookBT, FacebookActivity.class);
		click(share, R.id.FacebookShareNotButton);
		assertStarted(MainActivity.class, share);
	}
}
