package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.VGStoreItem;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FireAndGunTest {

	/** A point of the chest given in pixels from its centre, in scene coordinates. */
	private static Vector2 onChest(final float x, final float y) {
		return new Vector2(MainState.gameScene.chestBody.getWorldPoint(new Vector2(x / 32, y / 32))).scl(32);
	}

	private static Sprite lastChild(final BodyPart part) {
		return (Sprite) part.getChildByIndex(part.getChildCount() - 1);
	}

	@Test
	public void fireBurnsAndTheGunShootsInTheFullVersion() throws InterruptedException {
		Game.launch();
		Game.tap(MainState.mainMenuScene.buttonCreate);
		final GameScene game = MainState.gameScene;

		// greyed in the free version: a press opens the store
		Game.tap(295, 740);
		assertEquals(GameScene.HAND, game.selectedWeapon);
		TapjoyConnect.getTapjoyConnectInstance().getStoreListener().onDownLoad(new VGStoreItem("full version"));
		Game.tap(295, 740);
		assertEquals(GameScene.FIRE, game.selectedWeapon);

		// fire on the chest: the emitter at the finger, the fire music, a full-size spot
		Vector2 at = onChest(0, 0);
		Game.touch(MotionEvent.ACTION_DOWN, at.x, at.y);
		assertTrue(game.fireParticleSystem.isParticlesSpawnEnabled());
		assertEquals(at.x - 16, game.fireSpawn.getCenterX(), 0.01f);
		assertTrue(Assets.fireMusic.isPlaying());
		assertEquals(1, game.chest.getChildCount());
		assertEquals(1f, lastChild(game.chest).getScaleX(), 0f);
		GameScene.lastSpot = System.currentTimeMillis() + 1000; // as if a spot had just been left
		Game.touch(MotionEvent.ACTION_MOVE, at.x, at.y);
		assertEquals(1, game.chest.getChildCount());
		GameScene.lastSpot = 0;

		// near the outline only a half-size spot fits
		at = onChest(-70, 0);
		Game.touch(MotionEvent.ACTION_MOVE, at.x, at.y);
		assertEquals(2, game.chest.getChildCount());
		assertEquals(0.5f, lastChild(game.chest).getScaleX(), 0f);

		// off the doll the spot goes on the background, once 50 ms have passed; lifting stops the fire
		Thread.sleep(60);
		Game.touch(MotionEvent.ACTION_MOVE, 440, 150);
		assertEquals(3, GameScene.spots.size());
		assertSame(game, GameScene.spots.get(2).getParent());
		Game.touch(MotionEvent.ACTION_UP, 440, 150);
		assertFalse(game.fireParticleSystem.isParticlesSpawnEnabled());
		assertFalse(Assets.fireMusic.isPlaying());

		// the gun: a shot mark, full size or 0.7 near the outline, and feathers for 0.2 s
		Game.tap(405, 740);
		assertEquals(GameScene.GUN, game.selectedWeapon);
		at = onChest(0, 0);
		Game.tap(at.x, at.y);
		assertEquals(Assets.shotVoodooRegion.getWidth(), lastChild(game.chest).getWidth(), 0f);
		assertEquals(1f, lastChild(game.chest).getScaleX(), 0f);
		assertTrue(game.featherParticleSystem.isParticlesSpawnEnabled());
		Game.run(250);
		assertFalse(game.featherParticleSystem.isParticlesSpawnEnabled());
		at = onChest(-77, 0);
		Game.tap(at.x, at.y);
		assertEquals(0.7f, lastChild(game.chest).getScaleX(), 0f);
		assertEquals(2, GameScene.shots.size());

		Game.tap(440, 150);
		assertEquals(3, GameScene.shots.size());
		assertSame(game, GameScene.shots.get(2).getParent());
	}
}
