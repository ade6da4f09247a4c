package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class MoveModifier extends EntityModifier {
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			IEntityModifierListener pListener) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pListener);
	}

	@Override
	protected void onSetValues(Entity pEntity, float pX, float pY) {
		pEntity.setPosition(pX, pY);
	}
}
