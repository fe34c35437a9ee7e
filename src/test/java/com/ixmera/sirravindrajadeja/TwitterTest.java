/*
 * Covers the three Twitter paths from the main screen's Twitter button. With a saved token the
 * joke is posted. Without one the user is told to authenticate, and a failed token request shows
 * an error. The third path is the full OAuth round trip against a local HTTP server standing in
 * for Twitter, from request token to browser URL to callback to stored access token to a
 * successful post.
 */
package com.ixmera.sirravindrajadeja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ixmera.sirravindrajadeja.twitter.OAuthAuthorizeTask;
import com.ixmera.sirravindrajadeja.util.MainUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import oauth.signpost.basic.DefaultOAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class TwitterTest extends AppTest {
	private void tweetAndCheckPosted(MainActivity main) {
		click(main, R.id.twitterBT);
		runTasks();
		assertEquals("Joke posted to Twitter", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedTokenPostsTheJoke() {
		MainActivity main = startMain();
		// Saving "token" and "tokenSecret" first is enough for the button to post directly,
		// without the authorization flow.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString("token", "t").putString("tokenSecret", "s").commit();
		tweetAndCheckPosted(main);
	}

	@Test
	public void withoutTokenAskForAuthenticationAndToastWhenTwitterCannotBeReached() {
		MainActivity main = startMain();
		click(main, R.id.twitterBT);
		// "Authenticate first" is toasted at once. The request-token task stays in the paused
		// executor until runTasks, where the default provider's request fails and the error toast
		// follows.
		assertEquals("Authenticate first", ShadowToast.getTextOfLatestToast());
		runTasks();
		assertEquals("Could not reach Twitter, try again later", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void authorizeOpensTheBrowserAndTheCallbackGivesATokenThatPosts() throws Exception {
		StringBuilder accessRequest = new StringBuilder();
		// Port 0 lets the system choose a free port, which is read back below to build the
		// endpoint URLs.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Requests to /access get the access pair, and their Authorization header is recorded.
			// Every other request, such as the request-token call, gets the request pair with the
			// callback confirmed.
			boolean access = exchange.getRequestURI().getPath().equals("/access");
			if (access)
				accessRequest.append(exchange.getRequestHeaders().getFirst("Authorization"));
			byte[] body = (access ? "oauth_token=at&oauth_token_secret=as"
					: "oauth_token=rt&oauth_token_secret=rs&oauth_callback_confirmed=true").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			MainActivity main = controller.get();
			MainUtil.mConsumer = new CommonsHttpOAuthConsumer(MainUtil.CONSUMER_KEY, MainUtil.CONSUMER_SECRET);
			// Replacing the shared consumer and provider points the handshake at the local server.
			// One consumer serves both steps because it carries the request token between them.
			MainUtil.mProvider = new DefaultOAuthProvider(base + "/request", base + "/access", base + "/authorize");
			new OAuthAuthorizeTask(main).execute();
			runTasks();
			// The browser intent carries the authorize URL with the request token rt.
			assertEquals(base + "/authorize?oauth_token=rt", started(main).getDataString());

			// Delivering the callback URL as a new intent to the running main screen starts the
			// access-token exchange with verifier v1.
			controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MainUtil.CALLBACK_URL + "?oauth_verifier=v1")));
			runTasks();
			// The verifier must reach the server inside the OAuth Authorization header.
			assertTrue(accessRequest.toString().contains("oauth_verifier=\"v1\""));
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
			assertEquals("at", prefs.getString("token", null));
			assertEquals("as", prefs.getString("tokenSecret", null));

			// Clearing MainUtil.twitter means the post that follows cannot reuse the client that
			// the exchange just built.
			MainUtil.twitter = null;
			tweetAndCheckPosted(main);
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
