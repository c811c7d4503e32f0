/*
 * Stand-in for the Tapjoy SDK, an ad and billing service: no network. It answers unpaid: the
 * purchased list stays empty unless a test's own call adds to it, and the store sells nothing (it
 * logs that it was shown and keeps the listener the game handed it, which only a test may call).
 * A display ad is a plain banner view of the size asked for.
 */
package com.tapjoy;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class TapjoyConnect {
	private static TapjoyConnect sInstance;

	private final Context mContext;
	private final ArrayList<VGStoreItem> mPurchasedItems = new ArrayList<VGStoreItem>();
	private TJCVirtualGoods.TapjoyDownloadListener mStoreListener;
	private String mBannerAdSize = TapjoyDisplayAdSize.TJC_AD_BANNERSIZE_320X50;

	private TapjoyConnect(final Context pContext) {
		mContext = pContext;
	}

	/** Connects once; later requests keep the first connection. */
	public static void requestTapjoyConnect(final Context pContext, final String pAppId, final String pSecretKey) {
		if (sInstance == null) sInstance = new TapjoyConnect(pContext.getApplicationContext());
	}

	public static TapjoyConnect getTapjoyConnectInstance() { return sInstance; }

	public void setUserDefinedColor(final int pColor) {
	}

	public void enableBannerAdAutoRefresh(final boolean pEnable) {
	}

	public void setBannerAdSize(final String pSize) { mBannerAdSize = pSize; }
	public ArrayList<VGStoreItem> getPurchasedItems() { return mPurchasedItems; }

	/** Nothing is waiting to be downloaded. */
	public void checkForVirtualGoods(final TJCVirtualGoods.TapjoyDownloadListener pListener) {
	}

	public void showVirtualGoods(final TJCVirtualGoods.TapjoyDownloadListener pListener) {
		Log.i("TapjoyConnect", "virtual goods store shown");
		mStoreListener = pListener;
	}

	/** The listener the store was last shown with, for a test to complete a purchase. */
	public TJCVirtualGoods.TapjoyDownloadListener getStoreListener() { return mStoreListener; }

	public void getDisplayAd(final TapjoyDisplayAdNotifier pNotifier) {
		final String[] size = mBannerAdSize.split("x");
		final TextView banner = new TextView(mContext);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(0x55, 0x8b, 0x2f));
		banner.setLayoutParams(new ViewGroup.LayoutParams(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
		pNotifier.getDisplayAdResponse(banner);
	}
}
