/*
 * Receives display-ad callbacks from the Tapjoy library and places the returned ad view in the
 * shared layout from VoodooActivity. On success it resizes the view to fit the container and
 * anchors it bottom-centre, then sets update_display_ad and posts mUpdateResults. That runnable
 * re-attaches the view, and hides the ad straight away if a game is running or Settings.full is
 * set.
 */
package com.sollarix.voodoo;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.tapjoy.TapjoyDisplayAdNotifier;

public class AdNotifier implements TapjoyDisplayAdNotifier {

	
	/**
	 * Both are copied from VoodooActivity's static fields when this notifier is constructed.
	 */
	View adView 			= VoodooActivity.adView;
	RelativeLayout adLinearLayout 	= VoodooActivity.frameLayout;
	boolean update_display_ad = false;
	
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * runnables run there.
     */
    final Handler mHandler = new Handler();

    final Runnable mUpdateResults = new Runnable() {
        public void run() {
            updateResultsInUi();
        }
    };

	private void updateResultsInUi() {
        if (update_display_ad == true) {

			// Removing first matters: addView rejects a view that already has a parent.
			adLinearLayout.removeView(adView);

			adLinearLayout.addView(adView);
			
			if ((MainState.state == MainState.GAME_RUNNING_STATE) || (Settings.full == true)){
				MainState.adHide();
			}
			// Clearing the flag makes later posts, such as the one from the failure callback, do
			// nothing.
			update_display_ad = false;
		}
    }
	
	@Override
	public void getDisplayAdResponse(View view) {

		VoodooActivity.adView = view;
		adView = view;

		int ad_width = adView.getLayoutParams().width;
		int ad_height = adView.getLayoutParams().height;
				
		Log.i("EASY_APP", "adView dimensions: "+ad_width+"x"+ad_height);
		
		// The width is capped at the ad's own width and the height keeps the aspect ratio in
		// integer maths. Example: a 480-wide container and a 320x50 ad give 320x50; a 240-wide
		// container gives 240x37.
		int desired_width = adLinearLayout.getMeasuredWidth();
		if (desired_width > ad_width) desired_width = ad_width;
		
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(desired_width, desired_width*ad_height/ad_width);
		layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(layout);
		
		Log.i("EASY_APP", "adLinearLayout dimensions: "+adLinearLayout.getMeasuredWidth()+"x"+adLinearLayout.getMeasuredHeight());

		update_display_ad = true;
		
        // Attach the ad view to the layout on the handler's thread.
        mHandler.post(mUpdateResults);
		
		
	}
	
	@Override
	public void getDisplayAdResponseFailed(String error) {
		Log.i("EASY_APP", "getDisplayAd error: "+error);

        // The flag is not set here, so this post only attaches a view if a success response is
        // still pending.
        mHandler.post(mUpdateResults);
	}
	
}
