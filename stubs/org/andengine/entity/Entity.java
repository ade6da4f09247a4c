package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A node of the scene tree: position, size, scale and rotation about their centres, visibility,
 * z-index and colour, its children, and the timers and modifiers that each update runs.
 */
public class Entity implements IEntity {
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	protected float mX, mY, mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mScaleCenterX, mScaleCenterY;
	private float mRotation, mRotationCenterX, mRotationCenterY;
	private boolean mVisible = true;
	private int mZIndex;
	private Color mColor;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setScale(float pScaleX, float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY) {
		mScaleCenterX = pScaleCenterX;
		mScaleCenterY = pScaleCenterY;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
		mRotationCenterX = pRotationCenterX;
		mRotationCenterY = pRotationCenterY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public void setColor(Color pColor) {
		mColor = pColor;
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void detachSelf() {
		if (mParent != null) {
			mParent.mChildren.remove(this);
			mParent = null;
		}
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	/**
	 * Orders the children by z-index; children with the same z-index keep their order.
	 */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity pA, Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public void registerUpdateHandler(TimerHandler pTimerHandler) {
		mUpdateHandlers.add(pTimerHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	/**
	 * One step: the timers, then the modifiers, then the children. What is added during the step
	 * waits for the next one; what is removed during it is skipped.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
				if (handler.isTimerCallbackTriggered()) {
					mUpdateHandlers.remove(handler);
				}
			}
		}
		for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/**
	 * Turns a point of the scene into this entity's own coordinates, undoing the positions and
	 * scales of it and its parents. A scale of 0 gives a point that nothing contains.
	 */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		if (mParent != null) {
			final float[] inParent = mParent.convertSceneToLocalCoordinates(pX, pY);
			pX = inParent[0];
			pY = inParent[1];
		}
		return new float[] {
				(pX - mX - mScaleCenterX) / mScaleX + mScaleCenterX,
				(pY - mY - mScaleCenterY) / mScaleY + mScaleCenterY };
	}

	public boolean contains(float pX, float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < mWidth && local[1] >= 0 && local[1] < mHeight;
	}
}
