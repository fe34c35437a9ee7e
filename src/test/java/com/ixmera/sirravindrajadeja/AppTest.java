/*
 * Base class for the Robolectric tests. Before each test it resets the MainUtil fields that tests
 * change and routes every AsyncTask to a paused executor, so background work runs only when a test
 * calls runTasks. The static helpers drive screens by clicking views, draining the main looper and
 * following the intents each screen starts.
 */
package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmera.sirravindrajadeja.util.MainUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app's screens as a user would; MainUtil's static state is reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Holds submitted background work until runAll. JUnit makes a new instance for each test, so
	 * every test starts with an empty queue.
	 */
	final PausedExecutorService background = new PausedExecutorService();

	@Before
	public void resetSharedState() {
		MainUtil.count = 0;
		MainUtil.isPressed = true;
		MainUtil.twitter = null;
		MainUtil._favjokesList = null;
		// This must happen before any activity is built, so tasks started in onCreate are held
		// too.
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling the main looper runs anything the click posted, such as handlers or dialogs,
		// before the test checks the result.
		ShadowLooper.idleMainLooper();
	}

	/** Finishes the AsyncTasks started so far, then their onPostExecute. */
	void runTasks() {
		// Background work runs first so results exist; idling the looper then delivers each
		// onPostExecute on the main thread.
		background.runAll();
		ShadowLooper.idleMainLooper();
	}

	static String joke() {
		return MainUtil.jokesTextView.getText().toString();
	}

	static Intent started(Activity activity) {
		// Each call removes one recorded started intent, so repeated calls walk through them, and
		// the result is null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertStarted(Class<?> screen, Activity from) {
		assertEquals(screen.getName(), started(from).getComponent().getClassName());
	}

	/** Checks that the intent opens screen, then opens it. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs the whole lifecycle up to resume, so the screen is fully live when it is
		// returned.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Presses button on from, then opens the screen it starts. */
	static <T extends Activity> T openWith(Activity from, int button, Class<T> screen) {
		click(from, button);
		return open(screen, started(from));
	}
}
