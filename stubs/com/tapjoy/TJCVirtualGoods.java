/* Stand-in for the Tapjoy SDK's virtual goods: the listener told of a downloaded purchase. */
package com.tapjoy;

public class TJCVirtualGoods {
	public interface TapjoyDownloadListener {
		void onDownLoad(VGStoreItem downloadItem);
	}
}
