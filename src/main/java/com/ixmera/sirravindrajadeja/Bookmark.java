package com.ixmera.sirravindrajadeja;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmera.sirravindrajadeja.util.MainUtil;

public class Bookmark extends Activity {
	ListView lv;
	/**
	 * Snapshot of the favourites, copied when the activity object is built. Later changes to
	 * MainUtil._favjokesList do not show here until a new Bookmark is started. It is null while
	 * the list is, and onCreate then goes back to MainActivity.
	 */
	String[] bookmarklist = MainUtil._favjokesList == null ? null : MainUtil._favjokesList
			.toArray(new String[MainUtil._favjokesList.size()]);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bookmark);
		
		// Stores the open database in the shared MainUtil.db; the delete handler below uses this
		// handle. The handle it replaces is closed first.
		if (MainUtil.db != null) MainUtil.db.close();
		MainUtil.db=this.openOrCreateDatabase("RajniKant.db",MODE_PRIVATE, null);
		// Finds the listview with the identity..........
		lv = (ListView) findViewById(R.id.bookmarkLV);

		try {
			if (MainUtil._favjokesList == null) {
				Toast.makeText(Bookmark.this, "No item in Bookmark",
						Toast.LENGTH_SHORT).show();
				startActivity(new Intent(Bookmark.this, MainActivity.class));
			} else {
				MyListAdapter adapter = new MyListAdapter(Bookmark.this);
				lv.setAdapter(adapter);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onBackPressed() {
		// Back always leads to MainActivity with the zoom animation, and this screen is finished.
		startActivity(new Intent(Bookmark.this, MainActivity.class));
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		finish();
		super.onBackPressed();
	}

	public class MyListAdapter extends ArrayAdapter<Object> {
		Activity context;

		public MyListAdapter(Activity context) {
			super(context, R.layout.bookmark_item, bookmarklist);
			this.context = context;

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			LayoutInflater inflater = context.getLayoutInflater();
			View row = inflater.inflate(R.layout.bookmark_item, null);

			TextView bookmarkTV = (TextView) row.findViewById(R.id.bookmark_name);
			ImageView bookmarkdelBT = (ImageView) row
					.findViewById(R.id.bookmark_image);

			bookmarkTV.setText(bookmarklist[position]);
			bookmarkdelBT.setId(position);
			bookmarkdelBT.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Deletes by matching joke text, so every rajnijoke row holding the same text
					// is removed, not only one.
					MainUtil.db.delete("rajnijoke", "rajnijokes=?",
							new String[] { bookmarklist[position].toString() });

					// Removing by index works only while this snapshot and the shared list hold
					// the same items in the same order.
					MainUtil._favjokesList.remove(position);

					// Starts a new Bookmark in place of this one so a fresh snapshot is shown,
					// instead of updating this adapter.
					startActivity(new Intent(Bookmark.this, Bookmark.class));
					finish();
				}

			});

			// Shows the whole joke in a dialog
			row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AlertDialog.Builder bookmarkBuilder = new AlertDialog.Builder(
							Bookmark.this);

					bookmarkBuilder.setTitle("Your Current Favorite Joke.....");
					bookmarkBuilder.setMessage(bookmarklist[position]
							.toString());
					bookmarkBuilder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});

					bookmarkBuilder.show();

				}
			});

			return row;

		}
	}
}
