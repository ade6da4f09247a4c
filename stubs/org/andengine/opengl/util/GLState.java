package org.andengine.opengl.util;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * The renderer's GL state; with no renderer it holds none.
 */
public class GLState {
	public void enableDither() {
	}
}
