/*
 * Camera-bound base scene whose hide and show toggle both visibility and whether the scene updates
 * each frame.
 */
package com.sollarix.voodoo;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;

public class MyScene extends CameraScene {

  public MyScene() {
    super();
  }
  
  public MyScene(Camera camera) {
    super(camera);
  }

  public void hide() {
    this.setIgnoreUpdate(true);
    this.setVisible(false);
  }


  public void show() {
    this.setVisible(true);
    this.setIgnoreUpdate(false);
  }
}
