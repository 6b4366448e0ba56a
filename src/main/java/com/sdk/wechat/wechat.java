/*
 * Wraps the WeChat open API behind a lazily created singleton that holds the activity and an
 * IWXAPI, which init creates and registers. Each send method builds a WXMediaMessage around a
 * text, image or webpage object, wraps it in a SendMessageToWX.Req with a timestamped transaction,
 * and passes it to sendReq. Sends run through runOnUiThread on the stored activity, so callers on
 * other threads can use them. init must come before any other call, because m_Activity and m_api
 * start out null. The remaining methods show diagnostic toasts or copy a file.
 */
package com.sdk.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.zenvevan.happystars.R;
import com.sdk.util;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// wechat api
public class wechat {
	public Activity m_Activity = null;
	private static wechat m_instance = null;
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	// 微信IWXAPI是第三方app和微信通信的openapi接口
	private IWXAPI m_api;

	// ---------app share --------------------------
	private static final int THUMB_SIZE = 150;
	/**
	 * This is the lowest getWXAppSupportAPI() value for which supportSendToTimeline reports that
	 * the timeline is supported.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	/**
	 * Creates the singleton on the first call; the new object has no activity or API until init
	 * runs.
	 */
	public static wechat instance() {
		if (m_instance == null) {
			m_instance = new wechat();
		}
		return m_instance;
	}

	public IWXAPI getAPI() {
		return m_api;
	}

	// for init
	public void init(Activity activity) {
		m_Activity = activity;
		// 通过WXAPIFactory工厂，获取IWXAPI的示例
		m_api = WXAPIFactory.createWXAPI(m_Activity, APP_ID);
		// 将该app注册到微信
		boolean ret = m_api.registerApp(APP_ID);
		// The registration result is only printed, and a false return does not stop init, so later
		// sends still go through m_api.
		System.out.println("wxapi registapp:" + ret);
	}

	/**
	 * Shows the boolean returned by openWXApp in a long toast.
	 */
	public void openWX() {
		Toast.makeText(m_Activity, "launch result = " + m_api.openWXApp(),
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Only reports support in a toast and returns nothing; the version is shown in hex.
	 */
	public void supportSendToTimeline() {
		int wxSdkVersion = m_api.getWXAppSupportAPI();
		if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
			Toast.makeText(
					m_Activity,
					"wxSdkVersion = " + Integer.toHexString(wxSdkVersion)
							+ "\ntimeline supported", Toast.LENGTH_LONG)
					.show();
		} else {
			Toast.makeText(
					m_Activity,
					"wxSdkVersion = " + Integer.toHexString(wxSdkVersion)
							+ "\ntimeline not supported", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * The same string fills both the text object and the message description.
	 */
	public void wxsendTextContent(final String content) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 初始化一个WXTextObject对象
				WXTextObject textObj = new WXTextObject();
				textObj.text = content;

				// 用WXTextObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = textObj;

				msg.description = content;

				// 构造一个Req
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
				req.message = msg;

				/*
				 * WXSceneSession 是发送到好友。 WXSceneTimeline 是朋友圈。
				 * WXSceneFavorite是添加到微信收藏。
				 */
				req.scene = 1;

				// 调用api接口发送数据到微信
				m_api.sendReq(req);
			}
		});
	}

	public void wxsendImageContent(final String image) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				File file = new File(image);
				// If the file is missing, it shows the localized tip with the path appended and
				// sends nothing.
				if (!file.exists()) {
					String tip = m_Activity
							.getString(R.string.send_img_file_not_exist);
					Toast.makeText(m_Activity, tip + " path = " + image,
							Toast.LENGTH_LONG).show();
					return;
				}
				Bitmap bmp = BitmapFactory.decodeFile(image);
				WXImageObject imgObj = new WXImageObject(bmp);

				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;

				msg.title = "我正在玩天天消星星，快来和我一起玩呀！ http://zhushou.360.cn/detail/index/soft_id/1743267";

				// 设置缩略图
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
						THUMB_SIZE, true);
				// createScaledBitmap forces a THUMB_SIZE square whatever the source shape, so a
				// 300x150 image becomes a squashed 150x150 thumbnail.
				msg.thumbData = util.bmpToByteArray(thumbBmp, true);
				bmp.recycle();

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;

				/*
				 * WXSceneSession 是发送到好友。 WXSceneTimeline 是朋友圈。
				 * WXSceneFavorite是添加到微信收藏。
				 */
				req.scene = 1;

				m_api.sendReq(req);
			}
		});
	}

	/**
	 * Copies srFile to dtFile in 4096-byte chunks, overwriting dtFile, and then toasts the
	 * outcome; a missing source or an unopenable target takes the FileNotFoundException branch,
	 * which logs the message.
	 */
	private void copyfile(String srFile, String dtFile) {
		try {
			File f1 = new File(srFile);
			File f2 = new File(dtFile);
			InputStream in = new FileInputStream(f1);

			// For Overwrite the file.
			OutputStream out = new FileOutputStream(f2);

			byte[] buf = new byte[4096];
			int len;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
			Toast.makeText(m_Activity, "Export effectué", Toast.LENGTH_SHORT)
					.show();
		} catch (FileNotFoundException ex) {
			Toast.makeText(m_Activity, "File Not found", Toast.LENGTH_SHORT)
					.show();
			String x = ex.getMessage();
			Log.d("Carburant", x);
		} catch (IOException e) {
			Toast.makeText(m_Activity, "Echec", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * title, desc and link go into the message unchanged; only image is read from disk, and only
	 * as a thumbnail source.
	 */
	public void wxsendLinkContent(final String title, final String desc,
			final String image, final String link) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = link;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = title;
				msg.description = desc;

				// As with image sharing, the thumbnail is scaled to THUMB_SIZE. A file that does not
				// decode leaves the link without a thumbnail.
				Bitmap thumb_bmp = BitmapFactory.decodeFile(image);
				if (thumb_bmp != null) {
					msg.thumbData = util.bmpToByteArray(Bitmap.createScaledBitmap(
							thumb_bmp, THUMB_SIZE, THUMB_SIZE, true), true);
					thumb_bmp.recycle();
				}

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("webpage");
				req.message = msg;

				/*
				 * WXSceneSession 是发送到好友。 WXSceneTimeline 是朋友圈。
				 * WXSceneFavorite是添加到微信收藏。
				 */
				req.scene = 1;

				m_api.sendReq(req);
			}
		});
	}

	/**
	 * Appends the current time in milliseconds to type, so "img" at 1000 ms gives "img1000"; two
	 * requests of the same type within the same millisecond get equal strings.
	 */
	private String buildTransaction(final String type) {
		return type == null ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

}
