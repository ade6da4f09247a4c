/*
 * Steps the game on the main looper every 20 ms of its clock, running the runOnUpdateThread queue
 * before the scene update. The real engine runs its own update thread on measured time. Touches
 * reach the scene scaled to camera coordinates.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Part of the stand-in for the game engine, which is not served here; it draws nothing.
 * While started, it steps the game on the main looper, STEP_MILLIS of the looper's clock a step:
 * first what runOnUpdateThread queued, then the scene. Touches on the view become touch events in
 * camera coordinates, the camera stretched over the whole view, and go to the scene.
 */
public class Engine implements View.OnTouchListener {
	private static final long STEP_MILLIS = 20;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			mHandler.postDelayed(this, STEP_MILLIS);
			onUpdate(STEP_MILLIS / 1000f);
		}
	};
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public void start() {
		mHandler.removeCallbacks(mStep);
		mHandler.postDelayed(mStep, STEP_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mStep);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * This takes seconds, where the real engine's onUpdate takes nanoseconds.
	 */
	public void onUpdate(float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		if (mScene != null) {
			final Camera camera = mEngineOptions.getCamera();
			mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
					camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
					camera.getYMin() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight()));
		}
		return true;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}


	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
