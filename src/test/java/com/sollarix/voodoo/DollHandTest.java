/*
 * Drives the doll's physics with the hand weapon. After the fall, each part sprite must track its
 * body at 32 pixels per metre. A touch on the weapon bar must win over a part lying on it, and a
 * grabbed part follows the finger while held. A pinned part cannot be grabbed. Pulling the chest
 * away from a pinned hand must tear only that hand, play one groan and put gap textures on both
 * sides.
 */
package com.sollarix.voodoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DollHandTest {

	/**
	 * The sprite centre must equal the body position times 32, and the rotation must equal the
	 * body angle in degrees; a body at (7.5, 10) puts the centre at (240, 320).
	 */
	private static void assertFollowsItsBody(final BodyPart part) {
		final Vector2 position = part.body.getPosition();
		assertEquals(position.x * 32, part.getX() + part.getWidth() / 2, 0.01f);
		assertEquals(position.y * 32, part.getY() + part.getHeight() / 2, 0.01f);
		assertEquals(Math.toDegrees(part.body.getAngle()), part.getRotation(), 0.01f);
	}

	/**
	 * Adds up the play counts of all three groan sounds, so a tear counts whichever one plays.
	 */
	private static int groans() {
		return Assets.groan1Sound.getPlayCount() + Assets.groan2Sound.getPlayCount() + Assets.groan3Sound.getPlayCount();
	}

	@Test
	public void theDollFallsAndTheHandDragsItAndTearsAPinnedLimbOff() {
		Game.launch();
		Game.tap(MainState.mainMenuScene.buttonCreate);
		final GameScene game = MainState.gameScene;

		// the doll hangs together and falls onto the frame
		final float chestY = game.chestBody.getPosition().y;
		// Three seconds pass on the looper's clock; the chest must fall more than 3 metres, which
		// is 96 pixels.
		Game.run(3000);
		assertTrue(game.chestBody.getPosition().y > chestY + 3);
		assertTrue(game.leftLeg.getY() + game.leftLeg.getHeight() < 830);
		for (BodyPart part : Game.parts()) {
			assertFollowsItsBody(part);
			// Every part except the chest must still have a non-null rj.
			assertTrue(part == game.chest || part.rj != null);
		}

		// a leg lies on the Pin button: pressing it selects the pin and grabs no part
		assertTrue(game.leftLeg.contains(185, 740) || game.rightLeg.contains(185, 740));
		Game.touch(MotionEvent.ACTION_DOWN, 185, 740);
		assertEquals(GameScene.PIN, game.selectedWeapon);
		for (BodyPart part : Game.parts()) assertFalse(part.handed);
		Game.touch(MotionEvent.ACTION_UP, 185, 740);
		Game.tap(75, 720);

		// grab the head, drag it by a move far outside it, let go
		final float headX = game.head.getX() + game.head.getWidth() / 2;
		final float headY = game.head.getY() + game.head.getHeight() / 2;
		Game.touch(MotionEvent.ACTION_DOWN, headX, headY);
		assertTrue(game.head.handed);
		// Y grows downward, as the fall shows, so a smaller body y times 32 means the head rose
		// more than 100 pixels.
		Game.touch(MotionEvent.ACTION_MOVE, 240, 150);
		Game.run(1500);
		assertTrue(game.headBody.getPosition().y * 32 < headY - 100);
		Game.touch(MotionEvent.ACTION_UP, 240, 150);
		assertFalse(game.head.handed);
		// Letting go must clear both handed and mj.
		assertNull(game.head.mj);

		// a gentle drag tears nothing
		game.initVoodoo();
		// Moves of 5 pixels around a 100 ms run must leave the hand's rj set.
		Game.touch(MotionEvent.ACTION_DOWN, game.rightHand.getX() + 85, game.rightHand.getY() + 35);
		Game.touch(MotionEvent.ACTION_MOVE, game.rightHand.getX() + 90, game.rightHand.getY() + 35);
		Game.run(100);
		Game.touch(MotionEvent.ACTION_MOVE, game.rightHand.getX() + 90, game.rightHand.getY() + 35);
		Game.touch(MotionEvent.ACTION_UP, 0, 0);
		assertNotNull(game.rightHand.rj);

		// pin the right hand: it cannot be grabbed, and dragging the chest away tears it off
		Game.tap(185, 740);
		final float handX = game.rightHand.getX() + 85, handY = game.rightHand.getY() + 35;
		// With the pin weapon selected, a tap on the hand puts exactly one pin in it.
		Game.tap(handX, handY);
		assertEquals(1, game.rightHand.pinsAttached);
		Game.tap(75, 720);
		Game.touch(MotionEvent.ACTION_DOWN, handX + 50, handY + 20);
		assertFalse(game.rightHand.handed);
		Game.touch(MotionEvent.ACTION_UP, handX + 50, handY + 20);

		final int groans = groans();
		Game.touch(MotionEvent.ACTION_DOWN, game.chest.getX() + 110, game.chest.getY() + 130);
		assertTrue(game.chest.handed);
		// At most 30 moves of 17 ms each, about half a second, stopping as soon as the hand's rj
		// clears; if it never clears, the assertion below fails.
		for (int i = 0; i < 30 && game.rightHand.rj != null; i++) {
			Game.touch(MotionEvent.ACTION_MOVE, 20, 780);
			Game.run(17);
		}
		assertNull(game.rightHand.rj);
		// Exactly one groan per tear.
		assertEquals(groans + 1, groans());
		assertSame(Assets.gapChestRightHandRegion, ((Sprite) game.chest.getChildByIndex(0)).getTextureRegion());
		assertSame(Assets.gapHandRegion, ((Sprite) game.rightHand.getChildByIndex(0)).getTextureRegion());
		// Only the pinned hand tears; the left hand keeps its rj.
		assertNotNull(game.leftHand.rj);
	}
}
