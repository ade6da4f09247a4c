package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 */
public class FontFactory {
	/**
	 * Makes a font of the typeface in the asset; a missing asset fails.
	 */
	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
			String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		return new Font(Typeface.createFromAsset(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
	}
}
