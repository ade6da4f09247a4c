package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration, pFromX, pToX, 0, 0, null);
	}

	@Override
	protected void onSetValues(Entity pEntity, float pX, float pUnused) {
		pEntity.setX(pX);
	}
}
