package com.obtaro.kidsmemoryfruit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obtaro.kidsmemory.scenes.Director;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game under Robolectric as its host, and plays it as a person would: taps at camera
 * points on the render view, the back key, and the looper's clock.
 */
public class Game {
	public final ActivityController<KidsMemoryActivity> controller;
	public final KidsMemoryActivity activity;

	/** Starts the game and waits until the main menu shows. */
	public Game() {
		controller = Robolectric.buildActivity(KidsMemoryActivity.class).setup();
		activity = controller.get();
		wait(1.5f);
	}

	public static void wait(float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** A tap at a point of the 480x720 camera, then the time a scene change takes. */
	public void tap(float pX, float pY) {
		touch(pX, pY);
		wait(0.7f);
	}

	/** A down and an up at a point of the 480x720 camera. */
	public void touch(float pX, float pY) {
		final View view = activity.findViewById(R.id.AndEngineGameScreen);
		final float x = pX * view.getWidth() / 480f;
		final float y = pY * view.getHeight() / 720f;
		final long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
	}

	public void back() {
		activity.onBackPressed();
		wait(0.7f);
	}

	/** The visible entities of the scene now showing, its root first. */
	public static List<Entity> showing() {
		final List<Entity> result = new ArrayList<Entity>();
		final Entity director = Director.getAndEngineScene().getChildByIndex(0);
		for (int i = 0; i < director.getChildCount(); i++) {
			collect(director.getChildByIndex(i), result);
		}
		return result;
	}

	private static void collect(Entity pEntity, List<Entity> pResult) {
		if (pEntity.isVisible()) {
			pResult.add(pEntity);
			for (int i = 0; i < pEntity.getChildCount(); i++) {
				collect(pEntity.getChildByIndex(i), pResult);
			}
		}
	}

	public static boolean shows(ITextureRegion pTextureRegion) {
		for (Entity entity : showing()) {
			if (entity instanceof Sprite && ((Sprite) entity).getTextureRegion() == pTextureRegion) {
				return true;
			}
		}
		return false;
	}

	/** The tiled sprites showing the region, in the order the scene attached them. */
	public static List<TiledSprite> tiled(ITextureRegion pTextureRegion) {
		final List<TiledSprite> result = new ArrayList<TiledSprite>();
		for (Entity entity : showing()) {
			if (entity instanceof TiledSprite && ((TiledSprite) entity).getTextureRegion() == pTextureRegion) {
				result.add((TiledSprite) entity);
			}
		}
		return result;
	}

	public static List<String> texts() {
		final List<String> result = new ArrayList<String>();
		for (Entity entity : showing()) {
			if (entity instanceof Text) {
				result.add(((Text) entity).getText().toString());
			}
		}
		return result;
	}
}
