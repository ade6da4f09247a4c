package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class RotationModifier extends EntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation, IEntityModifierListener pListener) {
		super(pDuration, pFromRotation, pToRotation, 0, 0, pListener);
	}

	@Override
	protected void onSetValues(Entity pEntity, float pRotation, float pUnused) {
		pEntity.setRotation(pRotation);
	}
}
