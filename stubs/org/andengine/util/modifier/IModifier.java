package org.andengine.util.modifier;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Changes an item over time.
 */
public interface IModifier<T> {
	/**
	 * Advances the modifier on pItem.
	 * @return the part of pSecondsElapsed left over once the modifier has finished.
	 */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();
}
