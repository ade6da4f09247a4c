package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Takes one or two values linearly from their start to their end over a duration, then holds
 * them. The listener hears started on the first update and finished on the last.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromValueA, mToValueA, mFromValueB, mToValueB;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed = -1;

	protected EntityModifier(float pDuration, float pFromValueA, float pToValueA, float pFromValueB,
			float pToValueB, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFromValueA = pFromValueA;
		mToValueA = pToValueA;
		mFromValueB = pFromValueB;
		mToValueB = pToValueB;
		mListener = pListener;
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (isFinished()) {
			return pSecondsElapsed;
		}
		if (mSecondsElapsed < 0) {
			mSecondsElapsed = 0;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		final float remaining = mDuration - mSecondsElapsed;
		final float used = Math.min(pSecondsElapsed, remaining);
		mSecondsElapsed = (used == remaining) ? mDuration : mSecondsElapsed + used;
		final float percent = (mDuration > 0) ? mSecondsElapsed / mDuration : 1;
		onSetValues((Entity) pItem, mFromValueA + (mToValueA - mFromValueA) * percent,
				mFromValueB + (mToValueB - mFromValueB) * percent);
		if (isFinished() && mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
		return pSecondsElapsed - used;
	}

	protected abstract void onSetValues(Entity pEntity, float pValueA, float pValueB);
}
