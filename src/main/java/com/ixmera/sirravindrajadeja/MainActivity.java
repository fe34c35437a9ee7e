/*
 * Shows one joke at a time from a raw text resource, which is split on the marker "zzz" and stored
 * with every view handle in static fields of MainUtil, so JokesChange, Bookmark and the Twitter
 * tasks share that state. onCreate must fill those handles through getHandles before anything
 * reads them, then opens the SQLite bookmark database and wires up clicks, swipes and shakes. Taps
 * move between jokes, share the current text by SMS, email or Twitter, or open other screens.
 * Twitter sign-in starts on a tap and finishes in onNewIntent. The shake listener and the Flurry
 * session follow the activity lifecycle.
 */
package com.ixmera.sirravindrajadeja;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.ixmera.sirravindrajadeja.twitter.OAuthAuthorizeTask;
import com.ixmera.sirravindrajadeja.twitter.PostStatusTask;
import com.ixmera.sirravindrajadeja.twitter.RetrieveAccessTokenTask;
import com.ixmera.sirravindrajadeja.util.ActivitySwipeDetector;
import com.ixmera.sirravindrajadeja.util.Database;
import com.ixmera.sirravindrajadeja.util.JokesChange;
import com.ixmera.sirravindrajadeja.util.JokesSplit;
import com.ixmera.sirravindrajadeja.util.MainUtil;
import com.ixmera.sirravindrajadeja.util.ShakeListener;

import java.io.InputStream;

import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import winterwell.jtwitter.OAuthSignpostClient;
import winterwell.jtwitter.Twitter;

public class MainActivity extends Activity implements View.OnClickListener
{
	private TextToSpeech tts;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Must run first: from this point on, the code reads MainUtil.jokesTextView, the buttons
		// and homeRelativeLayout, which stay null until getHandles assigns them.
		getHandles();
		// The handle opened before, by this screen or Bookmark, is closed before it is replaced.
		if (MainUtil.db != null) MainUtil.db.close();
		// The database is private to the app, and "if not exists" keeps the CREATE from failing
		// when the activity is created again.
		MainUtil.db = openOrCreateDatabase("RajniKant.db", Context.MODE_PRIVATE, null);
		MainUtil.db.execSQL("CREATE TABLE if not exists rajnijoke(_id integer primary key autoincrement, rajnijokes String);");
		
		// **************** Get All the jokes and appending in a jokesArray**********************
		
		InputStream inputStream = getResources().openRawResource(R.raw.jokes);
		MainUtil.fullFile = JokesSplit.readNewTxt(inputStream);   //reading txt from the file
		// Each joke ends where the marker begins, so "JokeAzzzJokeB" becomes {"JokeA", "JokeB"}; a
		// trailing marker adds no empty last entry, because String.split drops trailing empty
		// strings.
		MainUtil.jokesArray = MainUtil.fullFile.split("zzz");
		// The index comes from the shared MainUtil.count rather than from zero, so it must be
		// below jokesArray.length or this line throws ArrayIndexOutOfBoundsException.
		MainUtil.jokesTextView.setText(MainUtil.jokesArray[MainUtil.count]);
		
			// ************************* END *******************************************

		
		
		// ******************* Attaching each button to a onclicklistener**************************
		MainUtil.BTleft.setOnClickListener(this);
		MainUtil.BTright.setOnClickListener(this);
		MainUtil.BTinfo.setOnClickListener(this);
		MainUtil.BThelp.setOnClickListener(this);
		MainUtil.BTsms.setOnClickListener(this);
		MainUtil.BTemail.setOnClickListener(this);
		MainUtil.BTsearch.setOnClickListener(this);
		MainUtil.BTbookmark.setOnClickListener(this);
		MainUtil.BTfacebook.setOnClickListener(this);
		MainUtil.BTmusic.setOnClickListener(this);
		MainUtil.BTtwitter.setOnClickListener(this);
		// The joke text also reports to onClick, but no case matches its id, so a tap on it does
		// nothing.
		MainUtil.jokesTextView.setOnClickListener(this);
		
		
		//************************* END *********************************
		
		
		//***********swipe detector for left tou right and visversa*****************************
		
		// For Items in Jokes
		ActivitySwipeDetector activitySwipeDetector=new ActivitySwipeDetector(MainActivity.this);
		// The detector is attached to the root layout, so a swipe anywhere on it is handled there
		// instead of through onClick.
		MainUtil.homeRelativeLayout.setOnTouchListener(activitySwipeDetector);
		//************************* END ********************************
		
		
		
		//shake gesture
		
		MainUtil.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		MainUtil.vibrat = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		MainUtil.mshaker = new ShakeListener(this);

		MainUtil.mshaker.setOnShakeListener(new ShakeListener.OnShakeListener()
		{
			public void onShake()
			{
				// A shake vibrates for 500 ms and then advances the joke through the same
				// JokesChange.swipe path.
				MainUtil.vibrat.vibrate(500);

				new JokesChange(MainActivity.this).swipe();

			}
		});
		
		//********************************************
	}

	// Get all the handles in the main xml file
	private void getHandles()
	{
		MainUtil.homeRelativeLayout=(RelativeLayout) findViewById(R.id.homealayoutRL);
		MainUtil.jokesTextView = (TextView) findViewById(R.id.jokesTV);
		MainUtil.BTleft = (Button) findViewById(R.id.leftBT);
		MainUtil.BTright = (Button) findViewById(R.id.rightBT);
		MainUtil.BTinfo = (Button) findViewById(R.id.infoBT);
		MainUtil.BThelp = (Button) findViewById(R.id.helpBT);
		MainUtil.BTsms = (Button) findViewById(R.id.smsBT);
		MainUtil.BTemail = (Button) findViewById(R.id.mailBT);
		MainUtil.BTsearch = (Button) findViewById(R.id.searchBT);
		MainUtil.BTbookmark = (Button) findViewById(R.id.favBT);
		MainUtil.BTfacebook = (Button) findViewById(R.id.facebookBT);
		MainUtil.BTmusic = (Button) findViewById(R.id.soundBT);
		MainUtil.BTtwitter = (Button) findViewById(R.id.twitterBT);
		MainUtil.BTanimation = (Button) findViewById(R.id.bttt);
				
	}

	// ***********The following method talks for the button being clicked in the main xml**********************
	@Override
	public void onClick(View v)
	{
		// Cases are matched by view id; any id without a case falls through with no action.
		switch (v.getId())
		{
		case R.id.leftBT:
			new JokesChange(MainActivity.this).leftjoke();
		break;
		
		case R.id.rightBT:
			new JokesChange(MainActivity.this).nextjoke();
		break;
		
		case R.id.infoBT:
			Intent infointent = new Intent(MainActivity.this,DeveloperPage.class);
			startActivity(infointent);
			overridePendingTransition(R.anim.incoming, R.anim.outgoing);
		break;
		
		case R.id.helpBT:
			Intent helpIntent = new Intent(MainActivity.this,HelpPage.class);
			startActivity(helpIntent);
			overridePendingTransition(R.anim.incoming, R.anim.outgoing);
		break;
		
		case R.id.smsBT:
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.putExtra("sms_body", MainUtil.jokesTextView.getText().toString());
			// With this MIME type, ACTION_VIEW opens the messaging app, and the sms_body extra
			// fills the message with the joke on screen.
			sendIntent.setType("vnd.android-dir/mms-sms");
			startActivity(sendIntent);
		break;
		
		case R.id.mailBT:
			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_SUBJECT, "RajniKant jokes");
			email.putExtra(Intent.EXTRA_TEXT,MainUtil.jokesTextView.getText().toString());
			// The message/rfc822 type limits the chooser to apps that handle email messages.
			email.setType("message/rfc822");
			startActivity(Intent.createChooser(email, "Choose an Email client :"));
		break;
		
		case R.id.searchBT:
			
			Intent SearchActivityIntent = new Intent(MainActivity.this,SearchActivity.class);
			startActivity(SearchActivityIntent);
			overridePendingTransition(R.anim.incoming, R.anim.outgoing);
			
		break;
		
		case R.id.favBT:
			
			AlertDialog.Builder bookmarkbuilder = new AlertDialog.Builder(MainActivity.this);
			bookmarkbuilder.setPositiveButton("Add", new DialogInterface.OnClickListener()
			{
				
				public void onClick(DialogInterface arg0, int arg1)
				{
					try
					{
						// addbookmark returns the text for the toast; if it throws, the toast
						// shows the exception's message instead.
						MainUtil.bookmarkadded  = Database.addbookmark(MainUtil.db);
						Toast.makeText(MainActivity.this.getBaseContext(),MainUtil.bookmarkadded, Toast.LENGTH_SHORT).show();
					}
					catch(Exception e)
					{
						Toast.makeText(MainActivity.this.getApplicationContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			});
			bookmarkbuilder.setNegativeButton("Display", new DialogInterface.OnClickListener()
			{
				
				public void onClick(DialogInterface arg0, int arg1)
				{
					
					// A null result means there are no bookmarks, so only a toast appears;
					// otherwise the list is kept in MainUtil._favjokesList before Bookmark is
					// opened.
					MainUtil._favjokesList = Database.retrieve(MainUtil.db);
					if(MainUtil._favjokesList==null)
						Toast.makeText(MainActivity.this.getApplicationContext(),"Bookmark is empty", Toast.LENGTH_SHORT).show();
					else
					{
						Intent  favoritesIntent = new Intent(MainActivity.this,Bookmark.class);
						startActivity(favoritesIntent);
						overridePendingTransition(R.anim.incoming, R.anim.outgoing);
						
					}
				}
			});
			bookmarkbuilder.setNeutralButton("cancel", new DialogInterface.OnClickListener()
			{
				
				// An empty listener, so this button only dismisses the dialog.
				public void onClick(DialogInterface arg0, int arg1)
				{
				}
			});
			bookmarkbuilder.show();
		break;
		
		
		
		
		case R.id.facebookBT:
		

			Intent FacebookActivityIntent = new Intent(MainActivity.this,FacebookActivity.class);
			startActivity(FacebookActivityIntent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		
		
		
		break;

		case R.id.twitterBT:
			
			Toast.makeText(getApplicationContext(), "Please Wait.......", Toast.LENGTH_SHORT).show();
			
			// Consumer and provider are built again on every tap and overwrite the MainUtil fields
			// that the OAuth tasks can reach.
			MainUtil.mConsumer = new CommonsHttpOAuthConsumer(MainUtil.CONSUMER_KEY, MainUtil.CONSUMER_SECRET);

			MainUtil.mProvider = new DefaultOAuthProvider("https://api.twitter.com/oauth/request_token","https://api.twitter.com/oauth/access_token","https://api.twitter.com/oauth/authorize");

			MainUtil.prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

			// grab access token from preferences
			String token = MainUtil.prefs.getString("token", null);
			// Both the token and its secret must be saved to skip sign-in; if either is missing,
			// the authorize task runs instead.
			String tokenSecret = MainUtil.prefs.getString("tokenSecret", null);

			if ((token != null) && (tokenSecret != null))
			{
				MainUtil.mConsumer.setTokenWithSecret(token, tokenSecret);
				MainUtil.oauthClient = new OAuthSignpostClient(MainUtil.CONSUMER_KEY, MainUtil.CONSUMER_SECRET, token,
						tokenSecret); 
						
				// Only this branch sets MainUtil.twitter here, from the stored token pair.
				MainUtil.twitter = new Twitter(MainUtil.TWITTER_USER, MainUtil.oauthClient); 
						
			}
			else
			{
				Log.d(MainUtil.TAG, "onCreate. Not Authenticated Yet ");
				// execute is asynchronous, so sign-in has not finished when the check below runs.
				new OAuthAuthorizeTask(MainActivity.this).execute();
			}

			 // On a first, unauthenticated tap, twitter is still null unless an earlier tap set
			 // it, so the user sees "Authenticate first"; the joke is posted on a later tap.
			 if(MainUtil.twitter!=null)
			      new PostStatusTask(MainActivity.this).execute(MainUtil.jokesTextView.getText().toString());
			    else
			      Toast.makeText(MainActivity.this, "Authenticate first", Toast.LENGTH_LONG).show();
		break;
		
		
		case R.id.soundBT:
			AudioManager manager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
			// When isPressed is true, the music stream is muted and the mute icon shown; when
			// false, it is unmuted. The flag is flipped afterwards, so each tap reverses the
			// previous one.
			if(MainUtil.isPressed)
			{
				MainUtil.BTmusic.setBackgroundResource(R.drawable.mute);
				manager.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
			else
			{
				MainUtil.BTmusic.setBackgroundResource(R.drawable.volume);
				manager.setStreamMute(AudioManager.STREAM_MUSIC, false);
			}
			MainUtil.isPressed = !MainUtil.isPressed;
			break;

		}

	}
	// ****************END **********************************************************8


	
	
	/**
	* Handles the OAuth callback and exchanges the verifier
	* for an access token.
	* @param intent
	*/
	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Log.d(MainUtil.TAG, "intent: " + intent);
		Uri uri = intent.getData();
		// Only intents whose scheme equals MainUtil.CALLBACK_SCHEME are treated as the OAuth
		// redirect; all others are ignored.
		if (uri != null && uri.getScheme().equals(MainUtil.CALLBACK_SCHEME))
		{
			Log.d(MainUtil.TAG, "callback: " + uri.getPath());
			// The verifier from the callback query is handed to RetrieveAccessTokenTask, which
			// turns it into an access token.
			String verifier = uri.getQueryParameter(oauth.signpost.OAuth.OAUTH_VERIFIER);
			
			Log.d(MainUtil.TAG, "verifier: " + verifier);
			// These two logs print Signpost's parameter-name constants, not the token values.
			Log.d(MainUtil.TAG, " xxxxxxxxxxxxx OAuth.OAUTH_TOKEN: "+ oauth.signpost.OAuth.OAUTH_TOKEN);
			Log.d(MainUtil.TAG, " xxxxxxxxxxxxx OAuth.OAUTH_TOKEN_SECRET: "+ oauth.signpost.OAuth.OAUTH_TOKEN_SECRET);
			
			new RetrieveAccessTokenTask(this).execute(verifier);
		}
	}
	//*************************  END **********************************************
	
	
	
	
	@Override
	public void onBackPressed()
	{
//	go to the home screen, then relaunch the splash screen
		
		Intent i=new Intent(Intent.ACTION_MAIN);
		  i.addCategory(Intent.CATEGORY_HOME);
		  // FLAG_ACTIVITY_NEW_TASK lets the home screen launch as its own task.
		  i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  startActivity(i);
		  
		  // SplashActivity starts after the home intent, and finish() then removes this screen
		  // from the back stack.
		  startActivity(new Intent(MainActivity.this,SplashActivity.class));
		finish();
	}
	@Override
	protected void onPause()
	{
		
		// The shake listener is paused while the activity is not in the foreground, so shakes
		// cannot change jokes in the background; onResume turns it back on.
		MainUtil.mshaker.pause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		
		MainUtil.mshaker.resume();
		super.onResume();
	}
	
	@Override
	  protected void onStart()
	  {
		  super.onStart();
			// The Flurry session opens in onStart and closes in onStop, so each visible period is
			// counted as one session.
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	  }

	  @Override
	  protected void onStop()
	  {
	    super.onStop();
			FlurryAgent.onEndSession(this);
	  }
}
