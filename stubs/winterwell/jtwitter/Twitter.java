/*
 * Stand-in for JTwitter's Twitter client: Twitter can't be reached here, so updateStatus posts
 * nowhere and answers as the service describes a new status, without any network.
 */
package winterwell.jtwitter;

public class Twitter {
	private static long lastId;
	private final String name;
	private final OAuthSignpostClient client;

	public Twitter(String name, OAuthSignpostClient client) {
		this.name = name;
		this.client = client;
	}

	/** A posted status: its id, its author and its text. */
	public static class Status {
		public final long id;
		public final String user, text;

		Status(long id, String user, String text) {
			this.id = id;
			this.user = user;
			this.text = text;
		}
	}

	// Posts need a user's access token, as the service asks.
	public Status updateStatus(String text) {
		if (client.accessToken == null || client.accessTokenSecret == null)
			throw new IllegalStateException("Not authorised");
		synchronized (Twitter.class) {
			// Ids count up from 1 across every client in this process, unlike Twitter, which
			// assigns them itself.
			return new Status(++lastId, name, text);
		}
	}
}
