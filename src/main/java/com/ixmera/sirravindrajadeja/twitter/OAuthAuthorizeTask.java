/*
 * Runs the first half of the Twitter sign-in: the network call happens on the background thread
 * and the result is handled on the main thread. MainUtil.mConsumer and MainUtil.mProvider must be
 * set before execute. The request token lands in that pair, and RetrieveAccessTokenTask needs the
 * same pair to finish the exchange.
 */
package com.ixmera.sirravindrajadeja.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.ixmera.sirravindrajadeja.util.MainUtil;

/**
 * Asks Twitter for a request token, then opens the browser on the page where the user
 * authorizes the app; Twitter then calls back MainUtil.CALLBACK_URL.
 */
public class OAuthAuthorizeTask extends AsyncTask<Void, Void, String> {
	private final Activity activity;

	public OAuthAuthorizeTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// The call returns the authorize URL with the request token in its query, for example
			// base + "/authorize?oauth_token=rt".
			return MainUtil.mProvider.retrieveRequestToken(MainUtil.mConsumer, MainUtil.CALLBACK_URL);
		} catch (Exception e) {
			Log.e(MainUtil.TAG, "Could not get a request token", e);
			// null tells onPostExecute to show a toast instead of opening the browser.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String authUrl) {
		if (authUrl == null)
			Toast.makeText(activity, "Could not reach Twitter, try again later", Toast.LENGTH_LONG).show();
		else
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)));
	}
}
