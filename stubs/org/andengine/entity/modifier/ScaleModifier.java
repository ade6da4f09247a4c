package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEntityModifierListener pListener) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale, pListener);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY) {
		this(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY,
			IEntityModifierListener pListener) {
		super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, pListener);
	}

	@Override
	protected void onSetValues(Entity pEntity, float pScaleX, float pScaleY) {
		pEntity.setScale(pScaleX, pScaleY);
	}
}
