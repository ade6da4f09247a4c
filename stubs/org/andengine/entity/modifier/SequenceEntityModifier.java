package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Runs its modifiers one after another.
 */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public boolean isFinished() {
		return mCurrent == mModifiers.length;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float left = pSecondsElapsed;
		while (left > 0 && !isFinished()) {
			left = mModifiers[mCurrent].onUpdate(left, pItem);
			if (!mModifiers[mCurrent].isFinished()) {
				break;
			}
			mCurrent++;
		}
		return left;
	}
}
