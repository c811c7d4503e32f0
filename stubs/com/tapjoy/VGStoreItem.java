/* Stand-in for the Tapjoy SDK's store item. */
package com.tapjoy;

public class VGStoreItem {
	private final String mName;

	public VGStoreItem(final String pName) {
		mName = pName;
	}

	public String getName() { return mName; }
}
