/*
 * Types into the search box and checks the filtered list and the return to main. The empty box
 * lists every joke, and a query that matches nothing lists none. An uppercase query matches
 * regardless of case, and a tapped row sets both the joke and the position on main.
 */
package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.ixmera.sirravindrajadeja.util.MainUtil;

import org.junit.Test;

public class SearchActivityTest extends AppTest {
	@Test
	public void typingListsTheMatchingJokesAndATapShowsOneOnMain() {
		MainActivity main = startMain();
		SearchActivity search = openWith(main, R.id.searchBT, SearchActivity.class);
		EditText text = (EditText) search.findViewById(R.id.searchTV);
		ListView list = (ListView) search.findViewById(R.id.serachLV);
		assertEquals(MainUtil.jokesArray.length, list.getCount());

		// setText fires the TextWatcher at once, so getCount reflects the new filter without
		// idling the looper.
		text.setText("xyzzy");
		assertEquals(0, list.getCount());
		text.setText("BATSMAN");
		assertEquals(2, list.getCount());
		assertEquals(MainUtil.jokesArray[1], list.getItemAtPosition(0));
		assertEquals(MainUtil.jokesArray[3], list.getItemAtPosition(1));

		// Row 1 holds jokesArray[3], so the tap must store 3 in count, not 1. The right press that
		// follows confirms this by showing jokesArray[4].
		list.performItemClick(null, 1, 1);
		assertTrue(search.isFinishing());
		assertStarted(MainActivity.class, search);
		assertEquals(MainUtil.jokesArray[3], joke());
		click(main, R.id.rightBT);
		assertEquals(MainUtil.jokesArray[4], joke());
	}
}
