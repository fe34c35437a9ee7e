/*
 * Checks that the app launches. Advancing the main looper by the splash delay fires the posted
 * Runnable, which starts MainActivity and finishes the splash. The main screen must then show the
 * first joke, which is printed.
 */
package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixmera.sirravindrajadeja.util.MainUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The README's start command runs this test: it starts the app and prints what it shows. */
public class StartTest extends AppTest {
	@Test
	public void splashOpensMainShowingTheFirstJoke() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The clock must move forward by SPLASH_TIME_MS so the delayed post comes due and runs.
		ShadowLooper.idleMainLooper(SplashActivity.SPLASH_TIME_MS, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());

		MainActivity main = open(MainActivity.class, started(splash));
		// More than one joke must load, so navigation and random picks have somewhere to go.
		assertTrue(MainUtil.jokesArray.length > 1);
		assertEquals(MainUtil.jokesArray[0], joke());
		System.out.println("Screen: " + main.getClass().getSimpleName() + "\nJoke: " + joke());
	}
}
