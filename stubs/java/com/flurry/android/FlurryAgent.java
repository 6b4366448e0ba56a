// Stand-in for the Flurry analytics SDK: the analytics service is not here. Each call logs one
// line and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	public static void init(Context context, String apiKey) {
		Log.i("FlurryAgent", "init " + apiKey);
	}

	public static void onStartSession(Context context) {
		Log.i("FlurryAgent", "onStartSession");
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "onEndSession");
	}
}
