/*
 * Stand-in for the native library "game": a Robolectric shadow of GalraraUtil's native method. The
 * call writes its name and arguments to the log under the tag "native".
 */
package org.cocos2dx.lib;

import android.util.Log;

import com.galrara.extension.GalraraUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GalraraUtil.class)
public class ShadowGalraraUtil {

	@Implementation
	protected static void nativeOnButtonClick(int delegate, int tag) {
		Log.i("native", "nativeOnButtonClick(" + delegate + ", " + tag + ")");
	}
}
