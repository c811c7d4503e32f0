/* Stand-in for AndEngine's IEntity: what can be attached to an entity tree; every one is an Entity here. */
package org.andengine.entity;

public interface IEntity {
}
