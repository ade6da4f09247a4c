package com.google.ads;

import android.app.Activity;

/**
 * Stand-in for the ad service's full-screen ad. It asks no server for an ad, so none arrives: show
 * shows nothing and the listener never hears of an ad.
 */
public class InterstitialAd implements Ad {
	private AdListener mAdListener;

	public InterstitialAd(Activity pActivity, String pAdUnitId) {
	}

	public void setAdListener(AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public void loadAd(AdRequest pAdRequest) {
		// No ad server here: nothing is asked and nothing arrives.
	}

	public void show() {
		// No ad was received, so there is nothing to show.
	}
}
