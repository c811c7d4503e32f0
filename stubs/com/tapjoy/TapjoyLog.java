/* Stand-in for the Tapjoy SDK's log switch. */
package com.tapjoy;

public class TapjoyLog {
	public static void enableLogging(final boolean pEnable) {
	}
}
