package com.sdk;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

// bitmap helpers for the share calls
public class util {

	/**
	 * The bitmap as PNG bytes. With needRecycle the bitmap is recycled once it is written.
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
