package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * A line of text; its width and height are the font's measure of it.
 */
public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;
	private HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText;
		setSize(mFont.measureText(pText), mFont.getLineHeight());
	}

	public void setHorizontalAlign(HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}
}
