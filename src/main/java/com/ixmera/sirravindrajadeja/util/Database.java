/*
 * Static helpers over a SQLiteDatabase that the caller supplies: one inserts the joke currently
 * shown in MainUtil.jokesTextView, the other reads every stored joke back. The table needs an _id
 * column for ordering and a rajnijokes text column.
 */
package com.ixmera.sirravindrajadeja.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The bookmarks: table rajnijoke, one joke a row in column rajnijokes.
 */
public class Database {

	// Stores the joke shown and returns the text to toast.
	public static String addbookmark(SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("rajnijokes", MainUtil.jokesTextView.getText().toString());
		// insertOrThrow throws on failure instead of returning -1, so the success text is returned
		// only after the row is written.
		db.insertOrThrow("rajnijoke", null, values);
		return "Joke added to Bookmark";
	}

	// Every stored joke in the order saved, or null when there is none.
	public static ArrayList<String> retrieve(SQLiteDatabase db) {
		ArrayList<String> jokes = new ArrayList<String>();
		// Sorting by _id returns the rows in the order they were inserted.
		Cursor cursor = db.query("rajnijoke", new String[] { "rajnijokes" }, null, null, null, null, "_id");
		while (cursor.moveToNext())
			jokes.add(cursor.getString(0));
		cursor.close();
		// Callers must check for null; they never receive an empty list.
		return jokes.isEmpty() ? null : jokes;
	}
}
