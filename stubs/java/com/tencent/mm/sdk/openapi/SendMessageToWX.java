// Part of the stand-in for the WeChat SDK: the WeChat app is not here.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return 2; // send a message to WeChat
		}
	}

	public static class Resp extends BaseResp {
	}
}
