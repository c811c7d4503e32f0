/* Stand-in for the Facebook Android SDK's error from the service. */
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(final String pMessage) {
		super(pMessage);
	}
}
