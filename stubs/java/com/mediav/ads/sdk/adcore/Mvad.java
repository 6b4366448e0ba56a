// Stand-in for the Mvad ad SDK: the ad service is not here. Each call logs one line and shows
// nothing.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class Mvad {

	public static void showBanner(ViewGroup container, Activity activity, String adId, boolean debug) {
		Log.i("Mvad", "showBanner " + adId);
	}

	public static void showInterstitial(Activity activity, String adId, boolean debug) {
		Log.i("Mvad", "showInterstitial " + adId);
	}
}
