package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.JointEdge;
import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

	/** The pin's own point, where its body sits, for either way it is drawn. */
	private static void pullOut(final float x, final float y) {
		Game.tap(x - 7, y - 3);
	}

	@Test
	public void pinsStickToPartsAndGroundAreCountedAndComeOutWithTheHand() {
		Game.launch();
		Game.tap(MainState.mainMenuScene.buttonCreate);
		final GameScene game = MainState.gameScene;
		Game.tap(185, 740);
		assertEquals(GameScene.PIN, game.selectedWeapon);

		// inside the head's outline: welded to the head
		final float headX = game.head.getX() + game.head.getWidth() / 2, headY = game.head.getY() + game.head.getHeight() / 2;
		Game.tap(headX, headY);
		assertEquals(1, GameScene.pins.size());
		final Pin headPin = GameScene.pins.get(0);
		assertSame(game.head, headPin.part);
		assertSame(game.headBody, ((JointEdge) headPin.body.getJointList().get(0)).other);
		assertEquals("9", GameScene.pinCountText.getText().toString());

		// a corner of the head's sprite is outside its outline: the pin goes to the ground there
		Game.tap(game.head.getX() + 3, game.head.getY() + 3);
		assertEquals(1, game.head.pinsAttached);
		final Pin groundPin = GameScene.pins.get(1);
		assertNull(groundPin.part);
		assertSame(game.groundBody, ((JointEdge) groundPin.body.getJointList().get(0)).other);

		// the counter stops at 0, and a press at 0 opens the store instead of pinning
		for (int i = 0; i < 8; i++) Game.tap(420, 150 + i * 10);
		assertEquals(0, GameScene.pinCount);
		assertEquals("0", GameScene.pinCountText.getText().toString());
		assertEquals(10, GameScene.pins.size());
		assertNull(TapjoyConnect.getTapjoyConnectInstance().getStoreListener());
		Game.tap(headX, headY + 20);
		Game.tap(420, 300);
		assertEquals(10, GameScene.pins.size());
		assertNotNull(TapjoyConnect.getTapjoyConnectInstance().getStoreListener());

		// the hand pulls a pin out, frees the part and refunds the pin, up to 10
		Game.run(50);
		Game.tap(75, 720);
		Game.touch(MotionEvent.ACTION_DOWN, headX + 30, headY - 60);
		assertFalse(game.head.handed);
		Game.touch(MotionEvent.ACTION_UP, headX + 30, headY - 60);
		pullOut(headX, headY);
		Game.run(20);
		assertEquals(0, game.head.pinsAttached);
		assertFalse(GameScene.pins.contains(headPin));
		assertFalse(game.getTouchAreas().contains(headPin.sprite));
		assertEquals(1, GameScene.pinCount);
		Game.touch(MotionEvent.ACTION_DOWN, headX + 30, headY - 60);
		assertTrue(game.head.handed);
		Game.touch(MotionEvent.ACTION_UP, headX + 30, headY - 60);

		GameScene.pinCount = 10;
		pullOut(game.head.getX() + 3, game.head.getY() + 3);
		assertEquals(10, GameScene.pinCount);
		assertEquals("10", GameScene.pinCountText.getText().toString());
	}
}
