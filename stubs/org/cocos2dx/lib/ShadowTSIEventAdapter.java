/*
 * Stand-in for the native library "game" (cocos2d-x and the game's C++), which is not here: a
 * Robolectric shadow of TSIEventAdapter's native methods. Each call writes one line, its name and
 * arguments, to the log under the tag "native".
 */
package org.cocos2dx.lib;

import android.util.Log;

import com.galrara.extension.TSIEventAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TSIEventAdapter.class)
public class ShadowTSIEventAdapter {

	@Implementation
	protected static void nativeOnInitiFinished(int reason) {
		Log.i("native", "nativeOnInitiFinished(" + reason + ")");
	}

	@Implementation
	protected static void nativeOnGetToken(int reason, String token) {
		Log.i("native", "nativeOnGetToken(" + reason + ", " + token + ")");
	}

	@Implementation
	protected static void nativeOnPayFinished(int reason) {
		Log.i("native", "nativeOnPayFinished(" + reason + ")");
	}

	@Implementation
	protected static void nativeOnSwitchAccoutCallBack(int reason) {
		Log.i("native", "nativeOnSwitchAccoutCallBack(" + reason + ")");
	}

	@Implementation
	protected static void nativeOnDestroy() {
		Log.i("native", "nativeOnDestroy()");
	}
}
