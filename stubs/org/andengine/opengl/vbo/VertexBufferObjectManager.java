package org.andengine.opengl.vbo;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * Keeps the vertex buffers of a renderer; there is none here.
 */
public class VertexBufferObjectManager {
}
