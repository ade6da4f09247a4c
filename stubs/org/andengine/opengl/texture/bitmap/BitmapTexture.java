package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A texture of one image, whose size it reads through its opener.
 */
public class BitmapTexture implements ITexture {
	private final int mWidth, mHeight;

	public BitmapTexture(TextureManager pTextureManager, IInputStreamOpener pInputStreamOpener,
			TextureOptions pTextureOptions) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		final InputStream in = pInputStreamOpener.open();
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		if (options.outWidth <= 0) {
			throw new IOException("Not an image");
		}
		mWidth = options.outWidth;
		mHeight = options.outHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
	}
}
