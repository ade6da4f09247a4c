/*
 * Creates sprites and buttons that share one vertex buffer object manager. init must run before
 * any create call, because each object is built with whatever manager is stored at that moment.
 */
package com.obtaro.kidsmemory.common;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ObjectFactory {
	private static VertexBufferObjectManager mVertexBufferObject;
	
	public static VertexBufferObjectManager getVertexBufferObject(){
		return mVertexBufferObject;
	}
	
	public static void init(VertexBufferObjectManager vertexBufferManager){
		mVertexBufferObject = vertexBufferManager;
	}
	
	public static Sprite createSprite(float pX, float pY, ITextureRegion pTextureRegion){
		return new Sprite(pX, pY, pTextureRegion, mVertexBufferObject);
	}
	
	/**
	 * The tiled region supplies the button's state frames: tile 0 for normal and tile 1 for
	 * pressed.
	 */
	public static ButtonSprite createButton(float pX, float pY, ITiledTextureRegion pTextureRegion){
		return new ButtonSprite(pX, pY, pTextureRegion, mVertexBufferObject);
	}
}
