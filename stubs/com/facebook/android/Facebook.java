/*
 * Stand-in for the Facebook SDK's Facebook class: Facebook's login and Graph API can't be had
 * here, so authorize grants a session at once and request answers as the Graph API would,
 * without any network.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

public class Facebook {
	public static final int FORCE_DIALOG_AUTH = -1;
	private static final long SESSION_MS = 60L * 24 * 60 * 60 * 1000;
	private static long lastPostId;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	// An expiry of 0 never ends.
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * Ignores the activity, permissions and activity code that the SDK uses to log in, and calls
	 * only onComplete, before returning.
	 */
	public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
		// The token is made up here, unlike the SDK, which gets it from Facebook.
		accessToken = appId + "|" + Long.toHexString(System.nanoTime());
		accessExpires = System.currentTimeMillis() + SESSION_MS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(SESSION_MS / 1000));
		listener.onComplete(values);
	}

	public String request(String graphPath) {
		return request(graphPath, new Bundle(), "GET");
	}

	// A POST to a feed answers the new post's id, or "false" when it has no message.
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		if (!isSessionValid())
			return "{\"error\":{\"message\":\"An active access token is required\"}}";
		if (!"POST".equals(httpMethod))
			return "{\"id\":\"" + graphPath + "\"}";
		String message = parameters.getString("message");
		if (message == null || message.length() == 0)
			return "false";
		synchronized (Facebook.class) {
			return "{\"id\":\"" + graphPath.replace('/', '_') + "_" + ++lastPostId + "\"}";
		}
	}
}
