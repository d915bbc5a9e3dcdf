/*
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper: it holds the engine's context, and SetPushId,
 * which hands the id to the native side, writes it to the log under the tag "native", where a run
 * and the tests read what reaches the native side.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Cocos2dxHelper {

	private static Activity sActivity;

	static void init(Activity activity) {
		sActivity = activity;
	}

	public static Context getContext() {
		return sActivity;
	}

	public static void SetPushId(String pushId) {
		Log.i("native", "SetPushId(" + pushId + ")");
	}
}
