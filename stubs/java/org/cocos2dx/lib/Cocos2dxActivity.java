// Stand-in for the Cocos2d-x engine's host activity: the engine itself is not here. It runs the
// two hooks that HappyStars overrides: the native-library load and the GL view set as content.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onLoadNativeLibraries();
		setContentView(onCreateView());
	}

	protected void onLoadNativeLibraries() {
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
