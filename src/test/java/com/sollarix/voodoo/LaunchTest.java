/*
 * Checks the launch in two steps. Create alone must show a splash scene with its texture loaded
 * while the game loads in the background. Once loading ends, the main menu must be the engine's
 * scene and the first music track must play. The splash texture must be unloaded and the banner
 * must sit at the bottom of the frame layout.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchShowsTheSplashThenTheMainMenu() {
		// Uses create, not launch, so the splash can be seen before loading ends.
		final VoodooActivity activity = Game.create();
		// One idle runs the posted work that sets the splash scene, without waiting for the load.
		shadowOf(Looper.getMainLooper()).idle();
		final Scene splashScene = activity.getEngine().getScene();
		// The splash is the scene's first child sprite; its atlas is kept to check later that it
		// was unloaded.
		final BitmapTextureAtlas splashAtlas = ((TextureRegion) ((Sprite) splashScene.getChildByIndex(0)).getTextureRegion()).getTexture();
		assertTrue(activity.getTextureManager().isTextureLoaded(splashAtlas));
		// renderWidth must match the width of the laid-out render view.
		assertEquals(Game.renderView().getWidth(), activity.renderWidth);

		Game.waitUntilLoaded();
		assertEquals(MainState.MAIN_MENU_STATE, MainState.state);
		assertSame(VoodooActivity.mainState, activity.getEngine().getScene());
		assertTrue(MainState.mainMenuScene.isVisible() && !MainState.gameScene.isVisible());
		assertSame(Assets.music1, Settings.music);
		assertTrue(Settings.music.isPlaying());
		assertFalse(activity.getTextureManager().isTextureLoaded(splashAtlas));

		final View ad = VoodooActivity.adView;
		assertSame(VoodooActivity.frameLayout, ad.getParent());
		assertEquals(View.VISIBLE, ad.getVisibility());
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}
}
