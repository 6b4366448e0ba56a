// Part of the stand-in for the WeChat SDK: the WeChat app is not here.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {

	public byte[] imageData;

	/** Keeps the image's PNG bytes now: the caller may recycle the bitmap right after. */
	public WXImageObject(Bitmap bmp) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		imageData = output.toByteArray();
	}

	@Override
	public void serialize(Bundle extras) {
		extras.putByteArray("imageData", imageData);
	}
}
