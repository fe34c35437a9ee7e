/*
 * Posts the joke currently shown in MainUtil.jokesTextView to the user's Facebook feed. onCreate
 * restores a saved token; share either posts at once when that session is valid or first opens the
 * login dialog, whose onComplete saves the new token and then posts. The post runs in PostToWall
 * off the main thread. Every outcome, including a failed or cancelled login, shows a toast and
 * starts MainActivity. The token and its expiry persist between runs in the facebook-credentials
 * preferences file.
 */
package com.ixmera.sirravindrajadeja;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.ixmera.sirravindrajadeja.util.MainUtil;

public class FacebookActivity extends Activity {
	
    // Facebook application ID
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    /**
     * Requested at login so the session is allowed to write to the user's feed.
     */
    private static final String[] PERMISSIONS = new String[] {"publish_stream"};
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    /**
     * Name of the SharedPreferences file; TOKEN and EXPIRES are the keys inside it.
     */
    private static final String KEY = "facebook-credentials";
    
    private Facebook facebook;
    private String value;
    private String messageToPost;

    /**
     * Allows user credentials to be saved to persistent storage so user only
     * needs to login once (unless credentials are removed from storage).
     */
    public boolean saveCredentials(Facebook facebook) {
    	
        // commit writes synchronously and returns whether the write succeeded, which becomes this
        // method's result.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, facebook.getAccessToken());
        editor.putLong(EXPIRES, facebook.getAccessExpires());
        return editor.commit();
    }
     

    /**
     * Retrieves and loads user credentials so user can remain logged in.
     */
    public boolean restoreCredentials(Facebook facebook) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // With nothing saved, the token is null and the expiry 0, so the session counts as invalid
        // and share goes through login.
        facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
        facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
        return facebook.isSessionValid();
    }
     

    /**
     * Restores saved credentials and takes the current joke as the message to post.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebook = new Facebook(APP_ID);
        // Restoring here lets share skip the login dialog when a still valid token is stored from
        // an earlier run; the returned boolean is not used.
        restoreCredentials(facebook);
        
        setContentView(R.layout.extra);
        
        // Reads the shared text view directly, so MainActivity must have set
        // MainUtil.jokesTextView before this activity is started.
        value = MainUtil.jokesTextView.getText().toString();
        if (value == null) {
            value = "Test wall post";
        }
 
        
        messageToPost = value;

        
    }
    
    public void doNotShare(View view) {
    	
    	startActivity(new Intent(FacebookActivity.this, MainActivity.class));
		overridePendingTransition(R.anim.incoming, R.anim.outgoing);
    }
    
    public void share(View view) {
    	 Toast.makeText(getApplicationContext(), "Please Wait.......", Toast.LENGTH_SHORT).show();
    	    	// Without a valid session the login dialog runs and its listener posts after
    	    	// success; with one, the message is posted straight away.
    	    	if (!facebook.isSessionValid()) {
            loginAndPostToWall();
        }
        else {
            postToWall(messageToPost);
        }
    }
    
    public void loginAndPostToWall() {
        // Passes FORCE_DIALOG_AUTH as the activity code so login goes through the SDK dialog,
        // which reports back to LoginDialogListener.
        facebook.authorize(this, PERMISSIONS, Facebook.FORCE_DIALOG_AUTH, new LoginDialogListener());
    }
    
    public void postToWall(String messageToPost) {
        new PostToWall().execute(messageToPost);
    }
    
    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    
    class LoginDialogListener implements Facebook.DialogListener {
    	 /**
    	  * Saves the new token before posting so the next start of this activity can restore it
    	  * and skip login.
    	  */
    	 public void onComplete(Bundle values) {
    		 saveCredentials(facebook);
    		 if(messageToPost != null){
                 postToWall(messageToPost);
             }
    	 }

    	    /**
    	     * Failed logins and cancellation each go back to MainActivity without finishing this
    	     * activity.
    	     */
    	    public void onFacebookError(FacebookError error) {
    	    	showToast("Authentication with Facebook failed!");
    	    	startActivity(new Intent(FacebookActivity.this, MainActivity.class));
    	    	overridePendingTransition(R.anim.incoming, R.anim.outgoing);
    	    }
    	    
    	    public void onError(DialogError error) {
    	    	showToast("Authentication with Facebook failed!");
    	    	startActivity(new Intent(FacebookActivity.this, MainActivity.class));
    	    	overridePendingTransition(R.anim.incoming, R.anim.outgoing);
    	    }
    	    
    	    public void onCancel() {
    	    	showToast("Authentication with Facebook cancelled!");
    	    	startActivity(new Intent(FacebookActivity.this, MainActivity.class));
    	    	overridePendingTransition(R.anim.incoming, R.anim.outgoing);
    	    }
    }
    
    class PostToWall extends AsyncTask<String,Void,String> {

    	    @Override
    	    protected String doInBackground(String... messages) {
    	        String response = "";
    	        
    	        // Graph API fields for the post: message carries the joke text and is sent as a
    	        // POST to me/feed.
    	        Bundle parameters = new Bundle();
    	        parameters.putString("message", messages[0]); 
    	        parameters.putString("description", "topic share");
    	        try {
    	            facebook.request("me");
    	            response =  facebook.request("me/feed", parameters, "POST");
    	            Log.d("Tests", "got response: " + response);
    	           
    	        } catch (Exception e) {
    	            // Any exception becomes this fixed text, which onPostExecute tests for to
    	            // choose the failure toast.
    	            response = "Failed to post to wall!";
    	           
    	        }
    			return response;
    	    }
    	    
    	    protected void onPostExecute(String result) {
    	    	 // A null, empty or "false" response takes the first branch; any other text that
    	    	 // is not the failure message, such as a JSON body with the new post id, counts as
    	    	 // a successful post.
    	    	 if (result == null || result.equals("") || result.equals("false")) {
             	showToast("Yours Joke is empty");
             	 	startActivity(new Intent(FacebookActivity.this, MainActivity.class));
     	        	 overridePendingTransition(R.anim.incoming, R.anim.outgoing);
             } else if (result == "Failed to post to wall!") {
            	 showToast(result);
            	 
            	 startActivity(new Intent(FacebookActivity.this, MainActivity.class));
     	        	 overridePendingTransition(R.anim.incoming, R.anim.outgoing);
             } else {
             	showToast("Santa Banta Joke is succesfully posted to your facebook wall!");
             	startActivity(new Intent(FacebookActivity.this, MainActivity.class));
     	        	 overridePendingTransition(R.anim.incoming, R.anim.outgoing);
             }
    	        // Each branch has already started MainActivity, and finishing here removes this
    	        // activity from the back stack.
    	        finish();
    	    }

    	}
}
