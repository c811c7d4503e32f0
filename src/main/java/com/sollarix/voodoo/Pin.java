/*
 * Creates a pin stuck into the doll from an animated sprite and a small static Box2D polygon body.
 * A physics connector links the sprite to the body, and a weld joint fixes the body to the doll at
 * the placement point. The pin registers itself as a touch area on the game scene. With the hand
 * selected, a touch-down inside its polygon removes it, decrements its body part's pin count, and,
 * unless Settings.full, refunds one pin up to 10. The flip chosen in the constructor must be set
 * before createPinBody, which picks the mirrored outline from it.
 */
package com.sollarix.voodoo;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.math.MathUtils;

public class Pin {
  
  /**
   * Pixels per physics metre. A touch at (320, 480) is tested at (10, 15) in Box2D units.
   */
  public static float PIX = 32;
  public AnimatedSprite sprite;
  public Body body;
  public BodyPart part;
  WeldJoint wjd;


  public Pin(float x, float y, Body doll, BodyPart part) {
    sprite =
        new AnimatedSprite(x - 20, y - 80, Assets.pinRegion.deepCopy(),
            VoodooActivity.main.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
              return false;
            }
            if (MainState.gameScene.selectedWeapon == GameScene.HAND) {
              // Tests the scene-space touch against the pin's polygon fixture rather than the
              // sprite rectangle.
              if (Pin.this.checkPoint(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                Pin.this.destroy();
                return true;
              }
            }
            return false;
          }
        };


    // About half the pins are mirrored, which also makes createPinBody choose the mirrored
    // outline.
    if (MathUtils.random(1, 2) == 1) {
      sprite.setFlippedHorizontal(true);
      sprite.setX(sprite.getX() - 55);
    }

    body = createPinBody();
    sprite.setPosition(x, y);


    GameScene.gamePhysicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body));
    MainState.gameScene.attachChild(sprite);
    MainState.gameScene.registerTouchArea(sprite);
    sprite.setZIndex(10);


    sprite.animate(100, false);

    WeldJointDef wjddef = new WeldJointDef();
    // The weld anchor is the placement point in metres, so (160, 320) becomes (5, 10).
    wjddef.initialize(body, doll, new Vector2(x / PIX, y / PIX));
    wjd = (WeldJoint) GameScene.gamePhysicsWorld.createJoint(wjddef);

    this.part = part;
  }


  boolean checkPoint(float x, float y) {
    // createPolygonBody gives the body one polygon fixture, so fixture 0 is the whole outline.
    return body.getFixtureList().get(0).testPoint(x / PIX, y / PIX);
  }


  void destroy() {
    if (part != null) {
      part.pinsAttached--;
      Log.d("pins", String.valueOf(part.pinsAttached));
    }
    MainState.gameScene.destroyPin(this);
    if (!Settings.full) {
      // Refund capped at 10, so a count of 3 becomes 4 and a count of 10 stays at 10.
      GameScene.pinCount = Math.min(GameScene.pinCount + 1, 10);
      MainState.gameScene.updatePinText();
    }


  }
  
  
  private Body createPinBody() {
    Body body;
    
    if (!sprite.isFlippedHorizontal()) {
      final Vector2[] PIN = {new Vector2(-23f / PIX, 19f / PIX),
          new Vector2(-17f / PIX, 26f / PIX), new Vector2(-20f / PIX, 34f / PIX),
          new Vector2(-30f / PIX, 36f / PIX), new Vector2(-36f / PIX, 30f / PIX),
          new Vector2(-34f / PIX, 20f / PIX)};

      body =
          PhysicsFactory.createPolygonBody(GameScene.gamePhysicsWorld, sprite, PIN,
              BodyDef.BodyType.StaticBody, GameScene.myFixtureDef);
    } else {
      final Vector2[] PIN = {new Vector2(30f / PIX, 39f / PIX), new Vector2(20f / PIX, 37f / PIX),
          new Vector2(15f / PIX, 26f / PIX), new Vector2(24f / PIX, 17f / PIX),
          new Vector2(36f / PIX, 21f / PIX), new Vector2(39f / PIX, 32f / PIX)};

      body =
          PhysicsFactory.createPolygonBody(GameScene.gamePhysicsWorld, sprite, PIN,
              BodyDef.BodyType.StaticBody, GameScene.myFixtureDef);
    }
    
    return body;
  }
}
