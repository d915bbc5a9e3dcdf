/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine's Java side is not served by any
 * registry and is not rebuilt). It only makes itself the engine's context and runs GL tasks; it has
 * no GL thread, so runOnGLThread runs the task on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.init(this);
	}

	public void runOnGLThread(Runnable task) {
		runOnUiThread(task);
	}
}
