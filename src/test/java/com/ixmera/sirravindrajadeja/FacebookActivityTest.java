package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FacebookActivityTest extends AppTest {
	private FacebookActivity shareScreen(MainActivity main) {
		click(main, R.id.facebookBT);
		return open(FacebookActivity.class, started(main));
	}

	private void shareAndCheckPosted(FacebookActivity share) {
		click(share, R.id.FacebookShareButton);
		runTasks();
		assertEquals("Santa Banta Joke is succesfully posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
		assertEquals(MainActivity.class.getName(), started(share).getComponent().getClassName());
	}

	@Test
	public void shareLogsInOnceSavesTheSessionAndPostsTheJoke() {
		MainActivity main = startMain();
		shareAndCheckPosted(shareScreen(main));
		SharedPreferences saved = main.getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE);
		String token = saved.getString("access_token", null);
		assertNotNull(token);

		shareAndCheckPosted(shareScreen(main));
		assertEquals(token, saved.getString("access_token", null));
	}

	@Test
	public void doNotShareReturnsToMain() {
		FacebookActivity share = shareScreen(startMain());
		click(share, R.id.FacebookShareNotButton);
		assertEquals(MainActivity.class.getName(), started(share).getComponent().getClassName());
	}
}
