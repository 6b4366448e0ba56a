package com.zenvevan.happystars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sdk.sns_bridge;
import com.sdk.wechat.wechat;
import com.tencent.mm.sdk.openapi.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class WechatTest {

	private ActivityController<HappyStars> controller;
	private HappyStars activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(HappyStars.class).setup();
		activity = controller.get();
	}

	/**
	 * Takes the oldest started activity not yet read, so each call consumes one Intent. Every
	 * share here is expected to carry scene 1, and the default 0 makes a missing extra fail.
	 */
	private Intent sentToWechat() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.tencent.mm", intent.getPackage());
		assertEquals(1, intent.getIntExtra("scene", 0));
		return intent;
	}

	/**
	 * Writes a blank ARGB_8888 bitmap of the given size as PNG and returns its path. Every call
	 * overwrites the same shot.png in the cache dir.
	 */
	private String pngOf(int width, int height) throws IOException {
		File file = new File(activity.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/**
	 * Width and height are compared as one "WxH" string, so a failure shows both. Bytes that do
	 * not decode give a null bitmap, which throws here.
	 */
	private static void assertPng(int width, int height, byte[] data) {
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		assertEquals(width + "x" + height, bmp.getWidth() + "x" + bmp.getHeight());
	}

	@Test
	public void textShare() {
		sns_bridge.wxsendTextContent("come and play");
		Intent intent = sentToWechat();
		assertEquals("come and play", intent.getStringExtra("text"));
		assertEquals("come and play", intent.getStringExtra("description"));
		// Only the prefix is checked, since the rest of the transaction is not fixed. Image shares
		// are expected to start with "img" instead.
		assertTrue(intent.getStringExtra("transaction").startsWith("text"));
	}

	@Test
	public void imageShareSendsImageAndThumbnail() throws IOException {
		// The source is 300x200. The full image must keep that size, while the thumbnail must be
		// 150x150 whatever the source's aspect ratio.
		sns_bridge.wxsendImageContent(pngOf(300, 200));
		Intent intent = sentToWechat();
		assertPng(300, 200, intent.getByteArrayExtra("imageData"));
		assertPng(150, 150, intent.getByteArrayExtra("thumbData"));
		assertTrue(intent.getStringExtra("transaction").startsWith("img"));
	}

	@Test
	public void imageShareOfMissingFileToastsPathAndSendsNothing() {
		// Nothing is ever written at this path, so the file does not exist.
		String path = new File(activity.getCacheDir(), "missing.png").getPath();
		sns_bridge.wxsendImageContent(path);
		assertEquals("The image file does not exist. path = " + path, ShadowToast.getTextOfLatestToast());
		// Null here means no share Intent was started at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void linkShare() throws IOException {
		// The thumbnail comes from a 300x200 file and must still arrive as 150x150.
		sns_bridge.wxsendLinkContent("Happy Stars", "Pop the stars", pngOf(300, 200), "http://localhost/play");
		Intent intent = sentToWechat();
		assertEquals("Happy Stars", intent.getStringExtra("title"));
		assertEquals("Pop the stars", intent.getStringExtra("description"));
		assertEquals("http://localhost/play", intent.getStringExtra("webpageUrl"));
		assertPng(150, 150, intent.getByteArrayExtra("thumbData"));
	}

	@Test
	public void replyToastsByErrCode() {
		// -3 is none of the three named codes, so it must fall through to the unknown-code text.
		int[] codes = { BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL,
				BaseResp.ErrCode.ERR_AUTH_DENIED, -3 };
		int[] texts = { R.string.wx_errcode_success, R.string.wx_errcode_cancel,
				R.string.wx_errcode_deny, R.string.wx_errcode_unknown };
		for (int i = 0; i < codes.length; i++) {
			controller.newIntent(new Intent().putExtra("errCode", codes[i]));
			assertEquals(activity.getString(texts[i]), ShadowToast.getTextOfLatestToast());
		}
		// An Intent without errCode must add no toast, so the count stays at the four from the
		// loop.
		controller.newIntent(new Intent());
		assertEquals(codes.length, ShadowToast.shownToastCount());
	}

	@Test
	public void openWechatAndTimelineSupport() {
		wechat.instance().openWX();
		assertEquals("launch result = false", ShadowToast.getTextOfLatestToast());
		wechat.instance().supportSendToTimeline();
		assertEquals("wxSdkVersion = 0\ntimeline not supported", ShadowToast.getTextOfLatestToast());

		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		// 0x21020001 is hex. The expected toast later reads 21020001, so the app must print the
		// level in hex and not as the decimal value 553779201.
		info.versionCode = 0x21020001;
		shadowOf(activity.getPackageManager()).installPackage(info);
		// getLaunchIntentForPackage only finds an activity that has a MAIN/LAUNCHER filter, so the
		// fake package is given one.
		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.Launcher");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);

		wechat.instance().openWX();
		assertEquals("launch result = true", ShadowToast.getTextOfLatestToast());
		// openWX must start exactly the launcher registered above.
		assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
		wechat.instance().supportSendToTimeline();
		assertEquals("wxSdkVersion = 21020001\ntimeline supported", ShadowToast.getTextOfLatestToast());
	}
}
