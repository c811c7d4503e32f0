/* Replacement for AndEngine's Box2D extension: the connectors of a physics world. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public Body findBodyByShape(final IAreaShape pShape) {
		for (final PhysicsConnector connector : this) {
			if (connector.getShape() == pShape) return connector.getBody();
		}
		return null;
	}
}
