/*
 * Drives the main screen through its controls: previous and next with wrap-around, swipe gestures,
 * shake handling tied to resume and pause, the sound toggle, SMS and email sharing, the help and
 * developer pages, and the Back key. The shared state is reset before each test, so count starts
 * at 0.
 */
package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmera.sirravindrajadeja.util.MainUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public class MainActivityTest extends AppTest {
	@Test
	public void nextAndPreviousWrapRoundAtBothEnds() {
		MainActivity main = startMain();
		int last = MainUtil.jokesArray.length - 1;
		// A left press from index 0 must wrap to the last joke, and the next right press wraps
		// back to 0.
		click(main, R.id.leftBT);
		assertEquals(last, MainUtil.count);
		assertEquals(MainUtil.jokesArray[last], joke());
		click(main, R.id.rightBT);
		assertEquals(MainUtil.jokesArray[0], joke());
		click(main, R.id.rightBT);
		assertEquals(MainUtil.jokesArray[1], joke());
	}

	@Test
	public void longSwipesChangeTheJokeAndShortOnesDoNot() {
		startMain();
		// The swipe detector is the main layout's touch listener, so the test calls it directly
		// instead of dispatching real touches.
		View.OnTouchListener detector = shadowOf(MainUtil.homeRelativeLayout).getOnTouchListener();
		// 300 to 100 moves 200 pixels leftward and shows the next joke, and 100 to 300 moves back.
		// 150 to 100 moves only 50, under the 100-pixel threshold, so the joke stays.
		swipe(detector, 300, 100);
		assertEquals(MainUtil.jokesArray[1], joke());
		swipe(detector, 100, 300);
		assertEquals(MainUtil.jokesArray[0], joke());
		swipe(detector, 150, 100);
		assertEquals(MainUtil.jokesArray[0], joke());
	}

	private static void swipe(View.OnTouchListener detector, float fromX, float toX) {
		detector.onTouch(MainUtil.homeRelativeLayout, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		// The up event comes 9 ms after the down event with the same y, so only x differs.
		detector.onTouch(MainUtil.homeRelativeLayout, MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void shakeVibratesAndChangesTheJokeOnlyWhileResumed() {
		// Only create runs before the sensor is added, so the accelerometer already exists when
		// start and resume run.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		controller.start().resume();

		// (9.8, 0, 0) is about 1 g, below the 2.5 g threshold, so the joke stays at index 0.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 9.8f, 0, 0 }).build());
		assertEquals(0, MainUtil.count);
		// (30, 20, 9.8) is about 3.8 g, which counts as a shake: the phone vibrates for 500 ms and
		// a random other joke appears.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 20, 9.8f }).build());
		assertEquals(500, shadowOf(MainUtil.vibrat).getMilliseconds());
		// The random pick always skips the current joke when there are two or more jokes, so count
		// cannot stay at 0.
		assertNotEquals(0, MainUtil.count);
		assertEquals(MainUtil.jokesArray[MainUtil.count], joke());

		controller.pause();
		// After pause the shake listener must be unregistered, so shakes in the background do
		// nothing.
		assertFalse(sensors.hasListener(MainUtil.mshaker));
	}

	@Test
	public void soundMutesThenUnmutesTheMusic() {
		MainActivity main = startMain();
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// The first press mutes the music stream and shows the mute icon; the second press unmutes
		// and shows the volume icon again. The toggle starts from MainUtil.isPressed being true.
		click(main, R.id.soundBT);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.mute, shadowOf(MainUtil.BTmusic.getBackground()).getCreatedFromResId());
		click(main, R.id.soundBT);
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.volume, shadowOf(MainUtil.BTmusic.getBackground()).getCreatedFromResId());
	}

	@Test
	public void smsAndEmailCarryTheJoke() {
		MainActivity main = startMain();
		click(main, R.id.smsBT);
		Intent sms = started(main);
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		// The SMS intent carries the current joke, index 0, in the sms_body extra.
		assertEquals(MainUtil.jokesArray[0], sms.getStringExtra("sms_body"));
		click(main, R.id.mailBT);
		// The email intent is wrapped in a chooser, so the send intent is read from EXTRA_INTENT.
		Intent email = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(MainUtil.jokesArray[0], email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void helpShowsNineRowsWithIconsAndBackReturnsToMain() {
		HelpPage help = openWith(startMain(), R.id.helpBT, HelpPage.class);
		ListView rows = (ListView) help.findViewById(R.id.helpLV);
		assertEquals(9, rows.getAdapter().getCount());
		// Row 8 is the last of the nine rows, the Twitter entry with its icon.
		View row = rows.getAdapter().getView(8, null, rows);
		assertEquals("Share with Twitter", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		assertEquals(R.drawable.twitter, shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		help.onBackPressed();
		assertTrue(help.isFinishing());
		assertStarted(MainActivity.class, help);
	}

	@Test
	public void developerPageShowsTheAddressAndItsEmailLineOpensAChooser() {
		DeveloperPage page = openWith(startMain(), R.id.infoBT, DeveloperPage.class);
		// The info text begins with the company line and a newline.
		assertTrue(((TextView) page.findViewById(R.id.infoTV)).getText().toString().startsWith("Sample Company Ltd\n"));
		click(page, R.id.infoemailTV);
		assertEquals(Intent.ACTION_CHOOSER, started(page).getAction());
		page.onBackPressed();
		assertStarted(MainActivity.class, page);
	}

	@Test
	public void backGoesHomeThenToTheSplash() {
		MainActivity main = startMain();
		main.onBackPressed();
		// The last started comes first.
		assertStarted(SplashActivity.class, main);
		// The home intent was started before the splash intent, so it is returned second.
		assertTrue(started(main).hasCategory(Intent.CATEGORY_HOME));
		assertTrue(main.isFinishing());
	}
}
