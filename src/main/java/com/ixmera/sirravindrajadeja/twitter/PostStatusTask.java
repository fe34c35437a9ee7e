/*
 * Sends one status update off the main thread and reports the outcome with a toast on the main
 * thread. MainUtil.twitter must already be built, which RetrieveAccessTokenTask does. Any
 * exception thrown while posting ends as false.
 */
package com.ixmera.sirravindrajadeja.twitter;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixmera.sirravindrajadeja.util.MainUtil;

import winterwell.jtwitter.Twitter;

/**
 * Posts the text given to execute() through MainUtil.twitter.
 */
public class PostStatusTask extends AsyncTask<String, Void, Boolean> {
	private final Activity activity;

	public PostStatusTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... status) {
		try {
			// Only status[0] is posted; any further arguments given to execute are ignored.
			Twitter.Status posted = MainUtil.twitter.updateStatus(status[0]);
			Log.d(MainUtil.TAG, "posted status " + posted.id);
			return true;
		} catch (Exception e) {
			Log.e(MainUtil.TAG, "Could not post the status", e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean posted) {
		// onPostExecute runs on the main thread, which is where a Toast may be shown.
		Toast.makeText(activity, posted ? "Joke posted to Twitter" : "Could not post to Twitter",
				Toast.LENGTH_LONG).show();
	}
}
