/* Stand-in for AndEngine's IAreaShape: a shape with an area that can be touched and moved by physics. */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public interface IAreaShape extends IEntity {
	float getX();
	float getY();
	float getWidth();
	float getHeight();
	float getRotation();
	void setPosition(float pX, float pY);
	void setRotation(float pRotation);
	boolean contains(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
