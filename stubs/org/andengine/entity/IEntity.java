package org.andengine.entity;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The type that modifier listeners are handed; Entity is the one implementation.
 */
public interface IEntity {
}
