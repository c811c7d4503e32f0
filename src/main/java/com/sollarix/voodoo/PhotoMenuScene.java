/*
 * Builds the photo menu from a logo and three buttons. Resume returns to the game. Take Photo
 * launches the camera capture intent, and Choose Photo launches an image picker over external
 * storage. Both photo buttons start the activity for a result with a GameScene request code and
 * switch to the game scene immediately, without waiting for the result.
 */
package com.sollarix.voodoo;

import android.content.Intent;
import android.provider.MediaStore;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class PhotoMenuScene extends MyScene {

  /**
   * Initialised after the super constructor and before the constructor body, which uses it for
   * sprites and intents.
   */
  VoodooActivity VA = VoodooActivity.main;


  public PhotoMenuScene() {
    super(VoodooActivity.camera);
    this.setBackground(new SpriteBackground(new Sprite(0, 0, Assets.background1Region,
        VA.getVertexBufferObjectManager())));

    Sprite logo =
        new Sprite(240 - (Assets.logoRegion.getWidth() / 2), 50, Assets.logoRegion,
            VA.getVertexBufferObjectManager());
    attachChild(logo);

    Sprite buttonResume =
        new Sprite(240 - (Assets.buttonResumeRegion.getWidth() / 2), 350,
            Assets.buttonResumeRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              MainState.showGameScene();
              return true;
            }
            return false;
          }
        };
    attachChild(buttonResume);
    registerTouchArea(buttonResume);

    Sprite takePhoto =
        new Sprite(240 - (Assets.buttonTakePhotoRegion.getWidth() / 2), 442,
            Assets.buttonTakePhotoRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              // With no EXTRA_OUTPUT set, the camera app returns only a small bitmap in the result
              // data.
              Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
              // TAKE_PHOTO and PICK_PHOTO let the activity's result handler tell the two requests
              // apart.
              VA.startActivityForResult(intent, GameScene.TAKE_PHOTO);
              MainState.showGameScene();
              return true;
            }
            return false;
          }
        };
    attachChild(takePhoto);
    registerTouchArea(takePhoto);

    Sprite choosePhoto =
        new Sprite(240 - (Assets.buttonChoosePhotoRegion.getWidth() / 2), 550,
            Assets.buttonChoosePhotoRegion, VA.getVertexBufferObjectManager()) {
          @Override
          public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
              float pTouchAreaLocalY) {
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
              Intent photoPickerIntent =
                  new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              VA.startActivityForResult(photoPickerIntent, GameScene.PICK_PHOTO);
              MainState.showGameScene();
              return true;
            }
            return false;
          }
        };
    attachChild(choosePhoto);
    registerTouchArea(choosePhoto);
  }
}
