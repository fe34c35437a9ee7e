/*
 * Static fields that activities, tasks and helpers share as common state. Screens read and write
 * the same joke index, joke array and view references, so jokesArray and jokesTextView must be set
 * before JokesChange or the search screen runs. The Twitter fields form a chain: mConsumer and
 * mProvider hold the OAuth handshake state, and oauthClient and twitter are built from the access
 * token they produce.
 */
package com.ixmera.sirravindrajadeja.util;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

import winterwell.jtwitter.OAuthSignpostClient;
import winterwell.jtwitter.Twitter;

/**
 * State shared by all the screens: the jokes, the main screen's views and the Twitter client.
 */
public class MainUtil {
	public static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	public static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	public static final String TWITTER_USER = "YOUR_TWITTER_USER";
	public static final String TAG = "JokesApp";
	// Must match the scheme of MainActivity's intent filter in the manifest.
	public static final String CALLBACK_SCHEME = "jokes-oauth";
	public static final String CALLBACK_URL = CALLBACK_SCHEME + "://callback";

	public static SQLiteDatabase db;
	public static String fullFile;
	/**
	 * Indexed by count; search and navigation read the array in place.
	 */
	public static String[] jokesArray;
	// Index of the joke shown, between 0 and jokesArray.length - 1.
	public static int count = 0;

	/**
	 * Kept static so helpers that own no view hierarchy can still change the joke shown on the
	 * main screen.
	 */
	public static TextView jokesTextView;
	public static RelativeLayout homeRelativeLayout;
	public static Button BTleft, BTright, BTinfo, BThelp, BTsms, BTemail, BTsearch, BTbookmark,
			BTfacebook, BTmusic, BTtwitter, BTanimation;

	public static SensorManager sensorManager;
	public static Vibrator vibrat;
	public static ShakeListener mshaker;

	public static String bookmarkadded;
	public static ArrayList<String> _favjokesList;

	public static OAuthConsumer mConsumer;
	public static OAuthProvider mProvider;
	public static SharedPreferences prefs;
	public static OAuthSignpostClient oauthClient;
	/**
	 * RetrieveAccessTokenTask builds this client from oauthClient, and PostStatusTask posts
	 * through it.
	 */
	public static Twitter twitter;

	// true means the next press of the sound button mutes.
	public static boolean isPressed = true;
}
