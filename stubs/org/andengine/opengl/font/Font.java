package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A typeface at a size, which measures the texts drawn in it.
 */
public class Font {
	private final Paint mPaint = new Paint();

	public Font(Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	/**
	 * Puts the glyphs on the font's texture for a renderer; there is none here.
	 */
	public void load() {
	}

	public float measureText(CharSequence pText) {
		return mPaint.measureText(pText, 0, pText.length());
	}

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
