/*
 * Receives completion events from the TSI SDK and forwards each one to a matching native method.
 * Every callback captures its arguments as finals and posts the native call with runOnGLThread.
 * Native code therefore sees these events on the Cocos2d-x GL thread, in the order they were
 * posted, rather than on whichever thread the SDK used. TSIHelperAdapter.instance() registers one
 * instance of this class as the helper's listener.
 */
package com.galrara.extension;

import android.util.Log;

import com.galrara.tsi.TSIEventListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class TSIEventAdapter implements TSIEventListener {
	
	/**
	 * These are bound through JNI by package, class and method name, so renaming or moving any of
	 * them makes its call fail with UnsatisfiedLinkError.
	 */
	private static native void nativeOnVersionCheckFinished(final int reason);
	private static native void nativeOnInitiFinished(final int reason);
	private static native void nativeOnGetToken(final int reason, final String token);
	private static native void nativeOnPayFinished(final int reason);
	private static native void nativeOnDestroy();
	private static native void nativeOnSwitchAccoutCallBack(final int reason);
	
	@Override
	public void onInitFinished(final int reason) {
		Cocos2dxActivity m_activity = (Cocos2dxActivity)  Cocos2dxHelper.getContext();
		// The reason code is passed through without inspection.
		m_activity.runOnGLThread(new Runnable() {
			@Override
		    public void run() {
				nativeOnInitiFinished(reason);
			}
		});
	}

	@Override
	public void onGetToken(final int reason, final String token) {
        Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();
        m_activity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
            	// Only the token's arrival is logged, never its value.
            	Log.d("TSI", "token received");
                nativeOnGetToken(reason,token);
            }
        });
	}

	@Override
	public void onSwitchAccountCallBack(final int reason) {
        Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();
        m_activity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                nativeOnSwitchAccoutCallBack(reason);
            }
        });
	
		
	}

	@Override
	public void onPayFinished(final int reason) {
        Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();
        m_activity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                nativeOnPayFinished(reason);
            }
        });
	
	}

	@Override
	public void onDestroyFinished() {
        // The activity is fetched again when the event arrives rather than cached, so the post
        // goes to whichever Cocos2d-x activity is current then.
        Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();
        m_activity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                nativeOnDestroy();
            }
        });
	}
}
