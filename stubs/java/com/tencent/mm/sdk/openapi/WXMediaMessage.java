// Part of the stand-in for the WeChat SDK: the WeChat app is not here.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class WXMediaMessage {

	/** What the message carries; it puts itself into the extras that go to WeChat. */
	public interface IMediaObject {
		void serialize(Bundle extras);
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
