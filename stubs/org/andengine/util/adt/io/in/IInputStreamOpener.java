package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public interface IInputStreamOpener {
	public InputStream open() throws IOException;
}
