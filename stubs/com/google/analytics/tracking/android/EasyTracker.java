/*
 * One shared tracker whose calls, unlike the real one's, send nothing.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the analytics tracker: it sends nothing.
 */
public class EasyTracker {
	private static EasyTracker sInstance;

	public static EasyTracker getInstance(Context pContext) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public void activityStart(Activity pActivity) {
	}

	public void activityStop(Activity pActivity) {
	}
}
