/*
 * Builds the pause menu from a logo and four vertically stacked buttons, each acting only on
 * touch-down by calling MainState. Resume returns to the game, Spells opens the spells scene, and
 * Main Menu goes to the title screen. Send switches to the game scene and then calls its
 * captureAndSend. The sprites are static fields, so each construction replaces them for every user
 * of this class.
 */
package com.sollarix.voodoo;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class PauseMenuScene extends MyScene {
  
  public static Sprite buttonSpells;
  public static Sprite buttonResume;
  public static Sprite buttonMenu;
  public static Sprite buttonSend;
  public static Sprite logo;
  /**
   * Initialised after the super constructor and before the constructor body, which uses it for
   * every sprite.
   */
  VoodooActivity VA = VoodooActivity.main;

  public PauseMenuScene() {
    super(VoodooActivity.camera);
    this.setBackground(new SpriteBackground(new Sprite(0, 0, Assets.background1Region,
        VA.getVertexBufferObjectManager())));
    
    // Each sprite is centred on x = 240 by subtracting half its region width. The y values are
    // fixed top edges running from 10 down to 550.
    logo = new Sprite(240 - (Assets.logoRegion.getWidth() / 2), 10, Assets.logoRegion,
        VA.getVertexBufferObjectManager());
    attachChild(logo);
    
    buttonResume =
        new Sprite(240 - (Assets.buttonResumeRegion.getWidth() / 2), 250,
            Assets.buttonResumeRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            // Only ACTION_DOWN switches scenes. Moves and ups return false, leaving them
            // unhandled.
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              MainState.showGameScene();
              return true;
            }
            return false;
          }
        };
    attachChild(buttonResume);
    registerTouchArea(buttonResume);
    
    buttonSpells =
        new Sprite(240 - (Assets.buttonSpellsRegion.getWidth() / 2), 335,
            Assets.buttonSpellsRegion, VoodooActivity.main.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              MainState.showSpellsScene();
              return true;
            }
            return false;
          }
        };
    attachChild(buttonSpells);
    registerTouchArea(buttonSpells);
    
    buttonSend =
        new Sprite(240 - (Assets.buttonSendRegion.getWidth() / 2), 450,
            Assets.buttonSendRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              // Switching first makes the game scene the visible, updating scene before
              // captureAndSend is called on it.
              MainState.showGameScene();
              MainState.gameScene.captureAndSend();
              return true;
            }
            return false;
          }
        };
    attachChild(buttonSend);
    registerTouchArea(buttonSend);

    buttonMenu =
        new Sprite(240 - (Assets.buttonMainMenuRegion.getWidth() / 2), 550,
            Assets.buttonMainMenuRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              MainState.showMainMenuScene();
              return true;
            }
            return false;
          }
        };
    attachChild(buttonMenu);
    registerTouchArea(buttonMenu);
  }
}
