package org.andengine.engine.options.resolutionpolicy;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Stretches the camera over the whole view, so the aspect ratio is not kept (see Engine.onTouch).
 */
public class FillResolutionPolicy {
}
