/*
 * Runs the second half of the Twitter sign-in with the oauth_verifier from the callback. It must
 * use the same MainUtil.mConsumer and mProvider that fetched the request token, because the
 * consumer carries that token. On success it stores the access pair and rebuilds
 * MainUtil.oauthClient and MainUtil.twitter, which PostStatusTask then posts through.
 */
package com.ixmera.sirravindrajadeja.twitter;

import android.app.Activity;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.ixmera.sirravindrajadeja.util.MainUtil;

import winterwell.jtwitter.OAuthSignpostClient;
import winterwell.jtwitter.Twitter;

/**
 * Trades the callback's verifier for an access token, saves it as "token" and "tokenSecret" in
 * the default preferences and makes the Twitter client.
 */
public class RetrieveAccessTokenTask extends AsyncTask<String, Void, Boolean> {
	private final Activity activity;

	public RetrieveAccessTokenTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... verifier) {
		try {
			// Signpost stores the new access token and secret on the consumer, which is why the
			// next lines read them back from mConsumer.
			MainUtil.mProvider.retrieveAccessToken(MainUtil.mConsumer, verifier[0]);
			String token = MainUtil.mConsumer.getToken();
			String tokenSecret = MainUtil.mConsumer.getTokenSecret();
			// commit writes synchronously, which is acceptable here because this code runs on the
			// background thread. The pair is saved before the client is built, so a failure after
			// this point still leaves the tokens stored.
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("token", token)
					.putString("tokenSecret", tokenSecret).commit();
			MainUtil.oauthClient = new OAuthSignpostClient(MainUtil.CONSUMER_KEY, MainUtil.CONSUMER_SECRET,
					token, tokenSecret);
			MainUtil.twitter = new Twitter(MainUtil.TWITTER_USER, MainUtil.oauthClient);
			return true;
		} catch (Exception e) {
			Log.e(MainUtil.TAG, "Could not get an access token", e);
			// Any failure, from the network or from storage, ends as false and a failure toast.
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean authorized) {
		Toast.makeText(activity, authorized ? "Twitter is ready, press Twitter to post"
				: "Twitter authorization failed", Toast.LENGTH_LONG).show();
	}
}
