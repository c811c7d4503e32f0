/* Stand-in for AndEngine's CameraScene: a scene laid out in its camera's coordinates, which here are the scene's. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	public CameraScene() {
	}

	public CameraScene(final Camera pCamera) {
	}
}
