/*
 * Stand-in for JTwitter's OAuthSignpostClient, which is not served and whose service, Twitter,
 * can't be reached here: it only holds the consumer's and the user's keys that sign requests.
 */
package winterwell.jtwitter;

public class OAuthSignpostClient {
	/**
	 * The keys are only stored; nothing signs a request, unlike JTwitter's client.
	 */
	final String consumerKey, consumerSecret, accessToken, accessTokenSecret;

	public OAuthSignpostClient(String consumerKey, String consumerSecret, String accessToken,
			String accessTokenSecret) {
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		this.accessToken = accessToken;
		this.accessTokenSecret = accessTokenSecret;
	}
}
