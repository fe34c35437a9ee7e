/* Stand-in for the Facebook SDK's DialogError: a login dialog's failure. */
package com.facebook.android;

/**
 * Has no message, error code or failing URL, unlike the SDK's DialogError.
 */
public class DialogError extends Throwable {
}
