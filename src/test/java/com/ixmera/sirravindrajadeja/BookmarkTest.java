/*
 * Checks bookmarks from end to end. The favorites button opens a dialog whose positive button
 * saves the shown joke and whose negative button shows the list. The list screen shows, opens and
 * deletes entries, and the table keeps the result afterwards.
 */
package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmera.sirravindrajadeja.util.Database;
import com.ixmera.sirravindrajadeja.util.MainUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class BookmarkTest extends AppTest {
	/**
	 * Opens the favorites dialog, presses one of its buttons, then runs the looper so the effects
	 * happen.
	 */
	private static void bookmarkDialog(MainActivity main, int button) {
		click(main, R.id.favBT);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void displayWithNoBookmarkToastsEmpty() {
		MainActivity main = startMain();
		bookmarkDialog(main, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Bookmark is empty", ShadowToast.getTextOfLatestToast());
		// With nothing saved there is only a toast; no screen is started.
		assertNull(started(main));
	}

	@Test
	public void startedWithNoListGoesBackToMain() { // as when the system restores it in a new process
		// Built with no intent, so it has nothing to list.
		Bookmark bookmark = Robolectric.buildActivity(Bookmark.class).setup().get();
		assertEquals("No item in Bookmark", ShadowToast.getTextOfLatestToast());
		assertStarted(MainActivity.class, bookmark);
	}

	@Test
	public void addedJokesAreListedShownDeletedAndKept() {
		MainActivity main = startMain();
		String first = MainUtil.jokesArray[0], second = MainUtil.jokesArray[1];
		// Saves jokesArray[0]; the right press then moves to jokesArray[1], which is saved too, so
		// two rows are expected in that order.
		bookmarkDialog(main, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Joke added to Bookmark", ShadowToast.getTextOfLatestToast());
		click(main, R.id.rightBT);
		bookmarkDialog(main, AlertDialog.BUTTON_POSITIVE);
		bookmarkDialog(main, AlertDialog.BUTTON_NEGATIVE);

		Bookmark bookmark = open(Bookmark.class, started(main));
		ListView list = (ListView) bookmark.findViewById(R.id.bookmarkLV);
		assertEquals(2, list.getAdapter().getCount());
		// getView with a null convertView inflates a fresh row, without waiting for the ListView
		// to lay itself out.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(first, ((TextView) row.findViewById(R.id.bookmark_name)).getText().toString());
		row.performClick();
		assertEquals(first, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// id 0 matches row position 0, the first joke, so after the delete only the second joke
		// remains in the shared list.
		row.findViewById(0).performClick(); // the delete image takes its row's position as id
		assertEquals(Arrays.asList(second), MainUtil._favjokesList);
		// Deleting starts a new bookmark screen, and Back from that screen finishes it and returns
		// to main.
		Bookmark fresh = open(Bookmark.class, started(bookmark));
		fresh.onBackPressed();
		assertTrue(fresh.isFinishing());
		assertStarted(MainActivity.class, fresh);

		startMain();
		// The deletion must also be in the table, not only in the in-memory list.
		assertEquals(Arrays.asList(second), Database.retrieve(MainUtil.db));
	}
}
