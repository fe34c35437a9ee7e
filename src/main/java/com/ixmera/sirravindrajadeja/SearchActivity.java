/*
 * Filters the shared joke list as the user types and hands the chosen joke back to the main
 * screen. Each call to search rebuilds two parallel collections, the adapter's rows and found, so
 * a tapped row position can be mapped back to its index in MainUtil.jokesArray. A tap writes that
 * index to MainUtil.count and sets the shared joke text view. The main screen then shows that
 * joke, and later next and previous moves start from it.
 */
package com.ixmera.sirravindrajadeja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ixmera.sirravindrajadeja.util.MainUtil;

import java.util.ArrayList;

/**
 * Lists the jokes that contain the text typed, case aside; a tap shows that joke on the main
 * screen.
 */
public class SearchActivity extends Activity {
	ListView lv;
	ArrayAdapter<String> adapter;
	/** found.get(i) is the index in MainUtil.jokesArray of row i. */
	ArrayList<Integer> found = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		lv = (ListView) findViewById(R.id.serachLV);
		// Each row inflates search_item and puts the joke into its search_name text view.
		adapter = new ArrayAdapter<String>(this, R.layout.search_item, R.id.search_name);
		lv.setAdapter(adapter);
		// The first call passes the empty string so the list opens with every joke, because every
		// string contains "".
		search("");

		EditText searchTV = (EditText) findViewById(R.id.searchTV);
		searchTV.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// This runs after every edit and filters the full array again each time; typing
				// "BAT" and then "BATS" scans all jokes twice, not the earlier result.
				search(s.toString());
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions and array indexes differ once the list is filtered: after
				// searching "BATSMAN", position 1 holds index 3.
				MainUtil.count = found.get(position);
				MainUtil.jokesTextView.setText(MainUtil.jokesArray[MainUtil.count]);
				// Leaving through onBackPressed gives a tap the same zoom transition and finish as
				// the Back key.
				onBackPressed();
			}
		});
	}

	private void search(String text) {
		// Both sides are lowered with the default locale before contains, so "BATSMAN" matches
		// "batsman".
		String wanted = text.toLowerCase();
		// found and the adapter are cleared together and filled in the same order, so row i and
		// found.get(i) always describe the same joke.
		found.clear();
		adapter.clear();
		for (int i = 0; i < MainUtil.jokesArray.length; i++) {
			if (MainUtil.jokesArray[i].toLowerCase().contains(wanted)) {
				found.add(i);
				adapter.add(MainUtil.jokesArray[i]);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back always leads to MainActivity with the zoom animation, and this screen is finished.
		startActivity(new Intent(SearchActivity.this, MainActivity.class));
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		finish();
		super.onBackPressed();
	}
}
