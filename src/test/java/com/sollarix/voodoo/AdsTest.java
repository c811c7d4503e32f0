/*
 * Checks the free version's banner. The launch must place a placeholder at the bottom centre of
 * the frame layout. AdNotifier must resize each banner that arrives and attach it to the layout.
 * The banner's visibility must follow the scene on show. Resizing is checked right after each
 * response, but attaching only after the looper runs. The game scene's hidden state must also
 * reach a banner that arrives later.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Builds a detached view with RelativeLayout params of the given size, in the form
	 * getDisplayAdResponse receives it.
	 */
	private static View banner(final int width, final int height) {
		final View view = new View(VoodooActivity.main);
		view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		return view;
	}

	@Test
	public void theFreeVersionShowsABannerScaledToTheLayoutOnMenusOnly() {
		Game.launch();
		final RelativeLayout layout = VoodooActivity.frameLayout;
		// The free version's placeholder is a TextView reading "Ad".
		final TextView ad = (TextView) VoodooActivity.adView;
		assertEquals("Ad", ad.getText().toString());
		assertSame(layout, ad.getParent());
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
		// The width is the smaller of 320 and the layout's measured width, so a 480 wide layout
		// gives 320.
		assertEquals(Math.min(320, layout.getMeasuredWidth()), params.width);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// a narrower layout scales the ad down, keeping its ratio; a wider one leaves it
		layout.measure(MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
		// A 320 by 50 banner in a 240 wide layout is scaled by 240/320 = 0.75, so the height 50 *
		// 0.75 = 37.5 comes back as 37.
		View next = banner(320, 50);
		new AdNotifier().getDisplayAdResponse(next);
		params = (RelativeLayout.LayoutParams) next.getLayoutParams();
		assertEquals(240, params.width);
		assertEquals(37, params.height);
		next = banner(200, 40);
		new AdNotifier().getDisplayAdResponse(next);
		assertEquals(200, next.getLayoutParams().width);
		// Attaching runs on the looper, so parent and adView are only checked after running it.
		Game.run(10);
		assertSame(layout, next.getParent());
		assertSame(next, VoodooActivity.adView);

		// in the game the ad hides, also one that arrives then; a failed request changes nothing
		MainState.showGameScene();
		assertEquals(View.INVISIBLE, next.getVisibility());
		final View late = banner(320, 50);
		new AdNotifier().getDisplayAdResponse(late);
		Game.run(10);
		assertEquals(View.INVISIBLE, late.getVisibility());
		final int children = layout.getChildCount();
		// A failed request must add no child to the layout.
		new AdNotifier().getDisplayAdResponseFailed("no fill");
		Game.run(10);
		assertEquals(children, layout.getChildCount());
		MainState.showPauseMenuScene();
		assertEquals(View.VISIBLE, late.getVisibility());
	}
}
