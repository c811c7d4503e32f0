/*
 * Switches the app among six scenes that are built once as static fields and all attached under
 * one root scene. Each show method records a state constant, shows its own scene, hides the other
 * five, and sets the ad banner's visibility. Touch events reaching the root are forwarded to the
 * active scene according to state. The back key moves between scenes through a fixed map. Because
 * the scenes are static fields, they are constructed when the class first loads, so
 * VoodooActivity.main, its camera and the Assets regions must exist by then.
 */
package com.sollarix.voodoo;

import android.view.KeyEvent;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class MainState extends Scene {

  public static final int MAIN_MENU_STATE = 1;
  public static final int GAME_RUNNING_STATE = 2;
  public static final int PAUSE_MENU_STATE = 4;
  public static final int SETTINGS_MENU_STATE = 5;
  public static final int PHOTO_MENU_STATE = 6;
  public static final int SPELLS_STATE = 7;
  /**
   * Written by each show method. The touch and key dispatchers switch on it.
   */
  public static int state;
  public static MainMenuScene mainMenuScene = new MainMenuScene();
  public static GameScene gameScene = new GameScene();
  public static PauseMenuScene pauseMenuScene = new PauseMenuScene();
  public static SettingsMenuScene settingsMenuScene = new SettingsMenuScene();
  public static PhotoMenuScene photoMenuScene = new PhotoMenuScene();
  public static SpellsScene spellsScene = new SpellsScene();


  public MainState() {
    attachChild(gameScene);
    attachChild(mainMenuScene);
    attachChild(pauseMenuScene);
    attachChild(settingsMenuScene);
    attachChild(photoMenuScene);
    attachChild(spellsScene);

    // Showing the main menu last hides and stops updating every other scene from the start.
    showMainMenuScene();
  }


  public static void showMainMenuScene() {
    state = MAIN_MENU_STATE;
    mainMenuScene.show();
    gameScene.hide();
    pauseMenuScene.hide();
    settingsMenuScene.hide();
    photoMenuScene.hide();
    spellsScene.hide();
    adShow();
  }


  /**
   * This is the only show method that hides the banner rather than showing it.
   */
  public static void showGameScene() {
    state = GAME_RUNNING_STATE;
    gameScene.show();
    mainMenuScene.hide();
    pauseMenuScene.hide();
    settingsMenuScene.hide();
    photoMenuScene.hide();
    spellsScene.hide();
    adHide();
  }


  public static void showPauseMenuScene() {
    state = PAUSE_MENU_STATE;
    pauseMenuScene.show();
    gameScene.hide();
    mainMenuScene.hide();
    settingsMenuScene.hide();
    photoMenuScene.hide();
    spellsScene.hide();
    adShow();
  }


  public static void showSettingsMenuScene() {
    state = SETTINGS_MENU_STATE;
    settingsMenuScene.show();
    pauseMenuScene.hide();
    gameScene.hide();
    mainMenuScene.hide();
    photoMenuScene.hide();
    spellsScene.hide();
    adShow();
  }


  public static void showPhotoMenuScene() {
    state = PHOTO_MENU_STATE;
    photoMenuScene.show();
    settingsMenuScene.hide();
    pauseMenuScene.hide();
    gameScene.hide();
    mainMenuScene.hide();
    spellsScene.hide();
    adShow();
  }
  
  
  public static void showSpellsScene() {
    state = SPELLS_STATE;
    spellsScene.show();
    photoMenuScene.hide();
    settingsMenuScene.hide();
    pauseMenuScene.hide();
    gameScene.hide();
    mainMenuScene.hide();
    adShow();
  }


  @Override
  public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
    // Forwards the event to the active scene and then still lets the root scene process it. An
    // unmatched state forwards nothing.
    switch (state) {
      case MAIN_MENU_STATE:
        mainMenuScene.onSceneTouchEvent(pSceneTouchEvent);
        break;
      case GAME_RUNNING_STATE:
        gameScene.onSceneTouchEvent(pSceneTouchEvent);
        break;
      case PAUSE_MENU_STATE:
        pauseMenuScene.onSceneTouchEvent(pSceneTouchEvent);
        break;
      case SETTINGS_MENU_STATE:
        settingsMenuScene.onSceneTouchEvent(pSceneTouchEvent);
        break;
      case PHOTO_MENU_STATE:
        photoMenuScene.onSceneTouchEvent(pSceneTouchEvent);
        break;
      case SPELLS_STATE:
        spellsScene.onSceneTouchEvent(pSceneTouchEvent);
        break;
    }
    return super.onSceneTouchEvent(pSceneTouchEvent);

  }


  /**
   * Game goes to the main menu, and the photo and pause menus return to the game. Settings and
   * spells save Settings first, then go to the main menu or pause menu. On the main menu the
   * activity's onDestroy is called directly.
   */
  public void KeyPressed(int keyCode, KeyEvent event) {
    switch (state) {
      case GAME_RUNNING_STATE:
        showMainMenuScene();
        break;
      case PHOTO_MENU_STATE:
        showGameScene();
        break;
      case PAUSE_MENU_STATE:
        showGameScene();
        break;
      case MAIN_MENU_STATE:
        VoodooActivity.main.onDestroy();
        break;
      case SETTINGS_MENU_STATE:
        Settings.save();
        showMainMenuScene();
        break;
      case SPELLS_STATE:
        Settings.save();
        showPauseMenuScene();
        break;
    }
  }


  public static void adHide() {
    // Android view changes must run on the UI thread, so both ad methods post a Runnable rather
    // than touching adView from the engine thread.
    VoodooActivity.main.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        VoodooActivity.adView.setVisibility(View.INVISIBLE);
      }
    });
  }


  public static void adShow() {
    // When Settings.full is true the banner is not made visible here, although adHide still runs
    // unconditionally.
    if (!Settings.full) {
      VoodooActivity.main.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          VoodooActivity.adView.setVisibility(View.VISIBLE);
        }
      });
    }
  }
}
