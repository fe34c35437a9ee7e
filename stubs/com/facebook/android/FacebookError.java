/* Stand-in for the Facebook SDK's FacebookError: an error answered by Facebook. */
package com.facebook.android;

/**
 * Has no message, error type or error code, unlike the SDK's FacebookError.
 */
public class FacebookError extends RuntimeException {
}
