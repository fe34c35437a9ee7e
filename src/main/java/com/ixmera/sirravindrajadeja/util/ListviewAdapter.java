/*
 * Array adapter for the help list that binds two parallel arrays. The text comes from the
 * adapter's own items and the icon from image at the same position, so image must be at least as
 * long as message.
 */
package com.ixmera.sirravindrajadeja.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmera.sirravindrajadeja.R;

/**
 * Help rows: row i shows message[i] beside the icon image[i].
 */
public class ListviewAdapter extends ArrayAdapter<String> {
	private final Activity context;
	private final int[] image;

	public ListviewAdapter(Activity context, String[] message, int[] image) {
		super(context, R.layout.helpitem, message);
		this.context = context;
		this.image = image;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Both views are set again on every call, so no text or
		// icon from an earlier position stays behind.
		View row = convertView != null ? convertView
				: context.getLayoutInflater().inflate(R.layout.helpitem, parent, false);
		((TextView) row.findViewById(R.id.textView1)).setText(getItem(position));
		((ImageView) row.findViewById(R.id.imageView1)).setImageResource(image[position]);
		return row;
	}
}
