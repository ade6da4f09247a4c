package com.google.ads;

/**
 * Stand-in for the ad service's listener. Here no ad ever arrives, so it is never called.
 */
public interface AdListener {
	public void onDismissScreen(Ad ad);

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	public void onLeaveApplication(Ad ad);

	public void onPresentScreen(Ad ad);

	public void onReceiveAd(Ad ad);
}
