// Part of the stand-in for the WeChat SDK: the WeChat app is not here.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class WXTextObject implements WXMediaMessage.IMediaObject {

	public String text;

	@Override
	public void serialize(Bundle extras) {
		extras.putString("text", text);
	}
}
