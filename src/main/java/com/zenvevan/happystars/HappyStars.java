/*
 * The main game activity loads the native cocos2dcpp library, builds the GL view, and on create
 * initializes the sns bridge and wechat, passes the launch intent to the WeChat API, sets up ads
 * and starts Flurry. As an IWXAPIEventHandler it receives onReq and onResp whenever handleIntent
 * is given an intent from onCreate or onNewIntent, and onResp shows a toast for the result code.
 * Ads wait on a countdown kept in SharedPreferences, and each setupAds call lowers it until it
 * reaches zero. Every fifth resume triggers an interstitial attempt.
 */
package com.zenvevan.happystars;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.mediav.ads.sdk.adcore.Mvad;
import com.sdk.sns_bridge;
import com.sdk.wechat.wechat;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HappyStars extends Cocos2dxActivity implements IWXAPIEventHandler {

	/**
	 * Counts resumes since the last interstitial attempt; onResume resets it at 5.
	 */
	private int resume_unshow = 0;
	/**
	 * Mirrors the stored countdown; can_show_ad permits interstitials only when it is zero or
	 * less.
	 */
	private int banner_ad_count = 3;
	/**
	 * Set once the banner is added, so setupAds never adds a second banner.
	 */
	private Boolean has_setup_ad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sns_bridge.init(this);

		// This must follow sns_bridge.init, which creates m_api; before that, getAPI returns null.
		wechat.instance().getAPI()
				.handleIntent(this.getIntent(), this);

		// 注册媒体接口
		setupAds();

		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resume_unshow += 1;
		// The first onResume after onCreate also counts, so the fifth resume calls
		// show_interstitial and the count restarts.
		if (resume_unshow >= 5) {
			resume_unshow = 0;
			show_interstitial();
		}
	}

	private void setupAds() {
		if (!has_setup_ad) {
			// the banner is only set up once the stored countdown reaches zero
			SharedPreferences sp = this.getSharedPreferences("setupAds",
					Context.MODE_PRIVATE);
			// On a fresh install the default 3 is stored as 2 and setupAds returns; later calls
			// store 1 and then 0, and the call that reaches 0 shows the banner. Once 0 is stored,
			// the decrement is skipped and the banner is shown straight away.
			banner_ad_count = sp.getInt("setupAds", 3);
			if (banner_ad_count > 0) {
				banner_ad_count--;
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("setupAds", banner_ad_count);
				editor.apply();
				editor.commit();
				if (banner_ad_count > 0) {
					return;
				}
			}
			has_setup_ad = true;
			DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
			int heightPixels = dm.heightPixels;
			LinearLayout adlayout = new LinearLayout(this);
			adlayout.setGravity(Gravity.CENTER_HORIZONTAL);
			RelativeLayout.LayoutParams adLparams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			adLparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// A top padding of the screen height minus 100 pixels pushes the banner toward the
			// bottom of the screen.
			adlayout.setPadding(0, heightPixels - 100, 0, 0);
			addContentView(adlayout, adLparams);
			Mvad.showBanner(adlayout, this, "YOUR_BANNER_AD_ID", false);
		}
	}

	public void show_interstitial() {

		// Running on the UI thread lets setupAds add views even when sns_bridge calls this from
		// another thread.
		HappyStars.this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Calling setupAds first also advances the countdown, so each interstitial attempt
				// counts toward enabling ads.
				setupAds();
				if (can_show_ad()) {
					Mvad.showInterstitial(HappyStars.this, "YOUR_INTERSTITIAL_AD_ID", false);
				}
			}

		});
	}

	public Boolean can_show_ad() {
		if (banner_ad_count > 0) {
			return false;
		}
		return true;
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		wechat.instance().getAPI().handleIntent(intent, this);
	}

	// 响应微信请求。。。
	@Override
	public void onReq(BaseReq req) {
		// No request type is handled, so every request falls to default and is ignored.
		switch (req.getType()) {
		default:
			break;
		}

	}

	// 微信请求应答。。。
	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// Any code other than the three listed shows the unknown message.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.wx_errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.wx_errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.wx_errcode_deny;
			break;
		default:
			result = R.string.wx_errcode_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();

	}

	@Override
	protected void onLoadNativeLibraries()
	{
		try
		{
			System.loadLibrary("cocos2dcpp");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
