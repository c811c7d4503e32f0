/*
 * Builds the title screen from a background, a logo, two buttons that ask MainState to switch to
 * the game or settings scene, an info button, and a credits image. The info button fades the
 * credits in or out. Tapping the credits while they are shown fades them out. The creditsVisible
 * flag is shared by all four touch handlers and decides which fade runs next. Leaving through
 * either scene button resets the flag and sets the credits alpha straight to zero.
 */
package com.sollarix.voodoo;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends MyScene {

  public Sprite buttonCreate, buttonSelect, buttonInfo, credits, bigLogo;
  /**
   * Set when a credits fade-in starts. Cleared by a fade-out or by either scene button, so it
   * follows the intended state rather than the current alpha.
   */
  public boolean creditsVisible = false;


  public MainMenuScene() {
    super(VoodooActivity.camera);
    VoodooActivity VA = VoodooActivity.main;
    this.setBackground(new SpriteBackground(new Sprite(0, 0, Assets.background1Region,
        VA.getVertexBufferObjectManager())));

    bigLogo = new Sprite(0, 0, Assets.bigLogoRegion, VA.getVertexBufferObjectManager());
    attachChild(bigLogo);

    // Centred on x = 240 by subtracting half the region width, so a 200-pixel-wide button starts
    // at x = 140.
    buttonCreate = new Sprite(240 - (Assets.buttonStartRegion.getWidth() * 0.5f), 500,
        Assets.buttonStartRegion, VA.getVertexBufferObjectManager()) {
      @Override
      public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
          float pTouchAreaLocalY) {
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
          MainState.showGameScene();
          // The credits field is assigned later in this constructor, but touch handlers only run
          // after construction. Alpha is set directly with no fade because the menu is being
          // hidden.
          credits.setAlpha(0);
          creditsVisible = false;
          return true;
        }
        return false;
      }
    };

    buttonSelect =
        new Sprite(240 - (Assets.buttonSettingsRegion.getWidth() * 0.5f), 600,
            Assets.buttonSettingsRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              MainState.showSettingsMenuScene();
              credits.setAlpha(0);
              creditsVisible = false;
              return true;
            }
            return false;
          }
        };

    buttonInfo =
        new Sprite(390, 10, Assets.buttonInfoRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              // First tap fades the credits from alpha 0 to 1 over 0.5 s. The next tap fades them
              // from 1 to 0 over 0.3 s.
              if (!creditsVisible) {
                creditsVisible = true;
                credits.registerEntityModifier(new AlphaModifier(0.5f, 0, 1));
              } else {
                creditsVisible = false;
                credits.registerEntityModifier(new AlphaModifier(0.3f, 1, 0));
              }
            } else {
              return false;
            }
            return true;
          }
        };

    credits =
        new Sprite(240 - (Assets.creditsRegion.getWidth() / 2), 30, Assets.creditsRegion,
            VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            // The credits stay registered as a touch area even at alpha 0. This flag check makes
            // an invisible credits image decline taps instead of handling them.
            if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && creditsVisible) {
              creditsVisible = false;
              registerEntityModifier(new AlphaModifier(0.3f, 1, 0));
              return true;
            }
            return false;
          }
        };
    // Standard alpha blending makes the AlphaModifier fades render as translucency. Starting at
    // alpha 0 keeps the credits hidden until the info button is tapped.
    credits.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    credits.setAlpha(0);
    
    attachChild(buttonCreate);
    registerTouchArea(buttonCreate);

    attachChild(buttonSelect);
    registerTouchArea(buttonSelect);
    
    attachChild(buttonInfo);
    registerTouchArea(buttonInfo);
    
    attachChild(credits);
    registerTouchArea(credits);
  }


  @Override
  public void show() {
    super.show();
    // Starts the menu music only if it is not already playing, so a running track is not restarted
    // on return.
    if (!Settings.music.isPlaying()) Assets.playMusic(Settings.music);
  }
}
