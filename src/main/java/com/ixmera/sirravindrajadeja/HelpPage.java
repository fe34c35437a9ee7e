/*
 * Lists the app's features as help rows, each pairing a text line with an icon through
 * ListviewAdapter; pressing back returns to MainActivity with a zoom animation.
 */
package com.ixmera.sirravindrajadeja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.ixmera.sirravindrajadeja.util.ListviewAdapter;

public class HelpPage extends Activity {

	ListView lv;
	/**
	 * message and image are parallel arrays: entry i of each makes row i. Keep them the same
	 * length and in the same order.
	 */
	String message[] = { "Enlists Your lists of favourite santa banta jokes",
			"Search Your much loved Jokes in specific forms",
			"Control the volume to mute and unmute",
			"Changes jokes accordingly ",
			"Display Developer Page and another information ",
			"Shake your phone to get jokes", "Share with sms",
			"Share with facebook", "Share with Twitter" };

	/**
	 * Icons matched by index to message, nine entries in each; adding a feature means adding to
	 * both arrays at the same position.
	 */
	int image[] = new int[] { R.drawable.favrt,
			R.drawable.help_search, R.drawable.volume, R.drawable.next,
			R.drawable.help_info, R.drawable.shakinghelp, R.drawable.sms,
			R.drawable.fb, R.drawable.twitter };

	private ListviewAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help);

		lv = (ListView) findViewById(R.id.helpLV);

		// Gives both parallel arrays to the adapter, which builds each row from the entries at the
		// same index.
		mAdapter = new ListviewAdapter(HelpPage.this, message, image);
		lv.setAdapter(mAdapter);
	}

	@Override
	public void onBackPressed() {
		// Starts MainActivity and finishes this page before the default back handling runs, so
		// back always lands on a new main screen.
		startActivity(new Intent(HelpPage.this, MainActivity.class));
		finish();
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		super.onBackPressed();
	}
}
