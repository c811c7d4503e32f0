/*
 * Checks that the reset button discards a doll that carries a pin, a mark and a photo. It builds a
 * fresh head at its start place (140, 130) with no children. The scene's lists of pins, spots and
 * shots are emptied, and the pin count is refilled to 10. The new doll must then move again under
 * gravity.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetTest {

	@Test
	public void resetRebuildsTheDollWithoutPinsMarksOrPhoto() {
		Game.launch();
		Game.tap(MainState.mainMenuScene.buttonCreate);
		final GameScene game = MainState.gameScene;
		Game.tap(185, 740);
		Game.tap(game.head.getX() + 103, game.head.getY() + 125);
		Game.tap(440, 150);
		game.addPhoto(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
		// The 2000 ms of play run before the old head and the child count are recorded, so the
		// reset is checked against a doll that has had time to move.
		Game.run(2000);
		final BodyPart oldHead = game.head;
		final int children = game.getChildCount();
		// Two pin presses, one on the head and one at (440, 150), take the count from 10 to 8.
		assertEquals(8, GameScene.pinCount);

		Game.tap(game.buttonReset);
		assertNotSame(oldHead, game.head);
		assertFalse(oldHead.hasParent());
		assertEquals(140f, game.head.getX(), 0f);
		assertEquals(130f, game.head.getY(), 0f);
		assertEquals(0, game.head.getChildCount());
		assertFalse(GameScene.photoAttached);
		assertTrue(GameScene.pins.isEmpty() && GameScene.spots.isEmpty() && GameScene.shots.isEmpty());
		// Two fewer children than before the reset shows that the added scene entities were taken
		// away, not just hidden.
		assertEquals(children - 2, game.getChildCount());
		assertEquals(game.getTouchAreas().size(), 9 + 6);
		assertEquals(10, GameScene.pinCount);
		assertEquals("10", GameScene.pinCountText.getText().toString());
		Game.run(500);
		// A y past the 130 start after 500 ms shows the rebuilt head has a live body.
		assertTrue(game.head.getY() > 130f);
	}
}
