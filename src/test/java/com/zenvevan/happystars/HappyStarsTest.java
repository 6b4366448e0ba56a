package com.zenvevan.happystars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sdk.sns_bridge;
import com.sdk.wechat.wechat;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HappyStarsTest {

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Only exact matches count, so a message with anything after the ad id would not be counted.
	 */
	static int count(String tag, String msg) {
		return Collections.frequency(logs(tag), msg);
	}

	/**
	 * Children of the android.R.id.content frame are the views the activity added. Child 0 is the
	 * one given to setContentView.
	 */
	static ViewGroup content(HappyStars activity) {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	public void launchStartsEngineViewWechatAndAnalyticsSession() {
		// setup() drives create, start, resume and visible, which logs init and onStartSession.
		// The pause and stop below then add onEndSession.
		ActivityController<HappyStars> controller = Robolectric.buildActivity(HappyStars.class).setup();
		HappyStars activity = controller.get();
		assertTrue(content(activity).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertNotNull(wechat.instance().getAPI());
		controller.pause().stop();
		assertEquals(List.of("init YOUR_FLURRY_API_KEY", "onStartSession", "onEndSession"),
				logs("FlurryAgent"));
	}

	@Test
	public void bannerCountsDownAcrossLaunchesThenShowsOncePerActivity() {
		// Launches share one preferences file and one log within this test. Across launches 1 to 4
		// the expected countdown is 2, 1, 0, 0 and the cumulative banner count is 0, 0, 1, 2, so
		// one banner is added per launch from the third.
		for (int launch = 1; launch <= 4; launch++) {
			HappyStars activity = Robolectric.buildActivity(HappyStars.class).setup().get();
			SharedPreferences sp = activity.getSharedPreferences("setupAds", Context.MODE_PRIVATE);
			assertEquals(Math.max(3 - launch, 0), sp.getInt("setupAds", -1));
			int banners = Math.max(launch - 2, 0);
			assertEquals(banners, count("Mvad", "showBanner YOUR_BANNER_AD_ID"));
			assertEquals(launch >= 3 ? 2 : 1, content(activity).getChildCount());
			if (launch == 3) {
				// From the third launch, child 1 is the banner layout added beside the GL view.
				LinearLayout banner = (LinearLayout) content(activity).getChildAt(1);
				assertEquals(activity.getResources().getDisplayMetrics().heightPixels - 100,
						banner.getPaddingTop());
				// An interstitial shown in an activity that already has its banner must not log
				// another showBanner.
				activity.show_interstitial();
				assertEquals(banners, count("Mvad", "showBanner YOUR_BANNER_AD_ID"));
			}
		}
	}

	@Test
	public void interstitialOnEveryFifthResumeOnceCountdownIsZero() {
		ActivityController<HappyStars> controller = Robolectric.buildActivity(HappyStars.class).setup();
		for (int resume = 2; resume <= 9; resume++) {
			controller.pause().resume();
		}
		// the fifth resume counts 2 -> 1 and shows nothing; the tenth counts down to 0 and shows it
		assertEquals(0, count("Mvad", "showInterstitial YOUR_INTERSTITIAL_AD_ID"));
		// This is the tenth resume, counting the one that setup made.
		controller.pause().resume();
		assertEquals(1, count("Mvad", "showInterstitial YOUR_INTERSTITIAL_AD_ID"));
		assertEquals(0, controller.get().getSharedPreferences("setupAds", Context.MODE_PRIVATE)
				.getInt("setupAds", -1));
	}

	@Test
	public void nativeGameInterstitialGoesThroughTheCountdown() {
		Robolectric.buildActivity(HappyStars.class).setup();
		// After a single launch the countdown is 2. This first native call brings it to 1 and
		// shows nothing. The second call reaches 0 and logs both a banner and the interstitial.
		sns_bridge.show_interstitial_ad();
		assertEquals(0, count("Mvad", "showInterstitial YOUR_INTERSTITIAL_AD_ID"));
		sns_bridge.show_interstitial_ad();
		assertEquals(1, count("Mvad", "showBanner YOUR_BANNER_AD_ID"));
		assertEquals(1, count("Mvad", "showInterstitial YOUR_INTERSTITIAL_AD_ID"));
	}
}
