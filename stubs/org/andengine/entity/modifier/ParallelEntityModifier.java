package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Runs its modifiers together; it ends with the last of them.
 */
public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		for (IEntityModifier modifier : mModifiers) {
			left = Math.min(left, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return left;
	}
}
