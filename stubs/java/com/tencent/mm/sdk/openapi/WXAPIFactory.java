// Part of the stand-in for the WeChat SDK: the WeChat app is not here. It hands
// requests to WeChat as Intents and answers from whether WeChat is installed.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class WXAPIFactory {

	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {

			private PackageInfo wechat() {
				try {
					return context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				} catch (PackageManager.NameNotFoundException e) {
					return null;
				}
			}

			@Override
			public boolean registerApp(String appId) {
				return wechat() != null;
			}

			@Override
			public boolean openWXApp() {
				Intent launch = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
				if (launch == null) {
					return false;
				}
				context.startActivity(launch);
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				PackageInfo info = wechat();
				return info == null ? 0 : info.versionCode;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				Bundle extras = new Bundle();
				extras.putString("transaction", send.transaction);
				extras.putInt("scene", send.scene);
				extras.putString("title", send.message.title);
				extras.putString("description", send.message.description);
				extras.putByteArray("thumbData", send.message.thumbData);
				if (send.message.mediaObject != null) {
					send.message.mediaObject.serialize(extras);
				}
				for (String key : new ArrayList<>(extras.keySet())) {
					if (extras.get(key) == null) {
						extras.remove(key);
					}
				}
				context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
						.putExtras(extras));
				// The stub always returns true, even when WeChat is not installed. The real SDK
				// returns false when it cannot check the WeChat package or when the request fails
				// its argument check.
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra("errCode")) {
					return false;
				}
				SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
				resp.errCode = intent.getIntExtra("errCode", 0);
				resp.transaction = intent.getStringExtra("transaction");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
