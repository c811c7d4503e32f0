/* Stand-in for the Facebook Android SDK's error from the sign-in dialog. */
package com.facebook.android;

public class DialogError extends Exception {
	public DialogError(final String pMessage) {
		super(pMessage);
	}
}
