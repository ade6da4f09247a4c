package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class MoveYModifier extends EntityModifier {
	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY, 0, 0, null);
	}

	@Override
	protected void onSetValues(Entity pEntity, float pY, float pUnused) {
		pEntity.setY(pY);
	}
}
