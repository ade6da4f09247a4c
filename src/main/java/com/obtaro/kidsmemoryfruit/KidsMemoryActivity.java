/*
 * Hosts the game engine in a layout-based activity and fixes the startup order. Config loads in
 * onCreate, then resources and audio, then the Director's scene, then factory setup before the
 * first LoadScene. Each start loads a fresh interstitial ad that is shown as soon as it arrives,
 * and each pause shows it again. Music is stopped on pause and stop and restarted on resume, in
 * each case only when Config has music enabled. Back is passed to Director, and the activity
 * finishes when that call returns false.
 */
package com.obtaro.kidsmemoryfruit;

import android.os.Bundle;
import android.widget.Button;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.obtaro.kidsmemory.common.AudioPlayer;
import com.obtaro.kidsmemory.common.Config;
import com.obtaro.kidsmemory.common.Globals;
import com.obtaro.kidsmemory.common.ObjectFactory;
import com.obtaro.kidsmemory.common.ResourcesManager;
import com.obtaro.kidsmemory.common.Util;
import com.obtaro.kidsmemory.scenes.Director;
import com.obtaro.kidsmemory.scenes.LoadScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;

public class KidsMemoryActivity extends LayoutGameActivity {
	
	//Divmob Ad variable
	private Button m_divmobbutton = null;
	
	// Amazon Ad variable
	public com.amazon.device.ads.InterstitialAd interstitialAd;
	
	// ADMOB INTERSTITIAL ADS
	public InterstitialAd admobInterstitialads;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) 
	{
		super.onCreate(pSavedInstanceState);
		// Publishes this activity globally and loads config before any engine callback, since
		// later lifecycle methods read Config.
		Globals.gameActivity = this;
		Config.init(getApplicationContext()); //initialize global config
	}

	@Override
	public void onStart() {
		
		   super.onStart();
		   
		  // A new interstitial is created and requested on every start, and MyAdmobListener shows
		  // it once it has loaded.
		  admobInterstitialads = new InterstitialAd(this,getString(R.string.AdmobInterstitialAds_id));
		  admobInterstitialads.setAdListener(new MyAdmobListener());
		  AdRequest adRequest = new AdRequest();
		  admobInterstitialads.loadAd(adRequest);
		  EasyTracker.getInstance(this).activityStart(this);

	}
	
	@Override
	public EngineOptions onCreateEngineOptions() 
	{
		// Portrait-only, with a fill resolution policy and a camera of Globals.WIDTH by
		// Globals.HEIGHT.
		EngineOptions result = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), new Camera(0, 0, Globals.WIDTH, Globals.HEIGHT));
		result.getAudioOptions().setNeedsSound(true);
		result.getAudioOptions().setNeedsMusic(true);
		return result;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception 
	{
		// Resources and audio load before the callback signals completion, and the engine waits
		// for that call before it builds the scene.
		ResourcesManager.init(mEngine, this);
		AudioPlayer.init(this, getApplicationContext());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
	{
		//Intialize director manager
		Director.init(this);
		Scene scene = Director.getAndEngineScene();
		// With binding on action down, the touch area hit by the down event keeps receiving the
		// move and up events that follow, even if the finger leaves it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
		
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception 
	{
		Util.init(getEngine());
		// ObjectFactory must be initialized before any scene is created, because scenes build
		// their sprites with its vertex buffer object manager.
		ObjectFactory.init(getVertexBufferObjectManager());
		//Change to load scene
		Director.changeScene(new LoadScene());
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onBackPressed() {
		// Finishes the activity only when Director reports the back press as unhandled.
		if (!Director.systemBackPressed()) {
			this.finish();
		}
	}
	
	@Override
	protected void onStop() {
		// Music is switched off but Config is left unchanged, so the preference survives and
		// onResume can restart it.
		if (Config.isMusic()) {
			AudioPlayer.setMusic(false);
		}
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	protected void onPause() {
		Director.mGameActivity.showAdmob();
		if (Config.isMusic()) {
			AudioPlayer.setMusic(false);
		}

		super.onPause();
	}
	
	@Override
	protected synchronized void onResume() {
		// Restarting music is queued to the engine's update thread instead of running on the UI
		// thread.
		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				if (Config.isMusic()) {
					AudioPlayer.setMusic(true);
				}
			}
		});
		super.onResume();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.game;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.AndEngineGameScreen;
	}

	public void showAdmob() {
		admobInterstitialads.show();
		
	}	
	
	//admob listener
	public class MyAdmobListener implements AdListener
	{

		@Override
		public void onDismissScreen(Ad ad) {
			
		}

		@Override
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			
		}

		@Override
		public void onLeaveApplication(Ad ad) {
			
		}

		@Override
		public void onPresentScreen(Ad ad) {
			
		}

		@Override
		public void onReceiveAd(Ad ad) {
			// Shows only the interstitial this activity requested, right after it loads.
			if (ad == admobInterstitialads)
			{
				admobInterstitialads.show();
			}
		}
		
	}
}
