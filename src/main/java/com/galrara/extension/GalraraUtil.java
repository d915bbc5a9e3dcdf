/*
 * Bridges native game code to two Android services: a one-button alert dialog whose press is
 * reported back to native code, and the device identifier read from the telephony service. Both
 * methods take the running Cocos2d-x activity from Cocos2dxHelper.getContext(), so that activity
 * must exist when they are called. The dialog is built on the UI thread, and its click is handed
 * to the GL thread before native code is called.
 */
package com.galrara.extension;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GalraraUtil {
	
	static native void nativeOnButtonClick(int delegate, int tag);
	
	/**
	 * The dialog appears later on the UI thread, and delegate is passed back unchanged to
	 * nativeOnButtonClick when the button is pressed.
	 */
	public static void ShowMessageBox(final String title, final String text, final String buttonTitle, final int delegate) {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(m_activity)
				.setTitle(title)
				.setMessage(text)
				.setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();
						
						m_activity.runOnGLThread(new Runnable() {
							
							@Override
							public void run() {
								Log.d("delgate", String.valueOf(delegate));
								Log.d("whick", String.valueOf(which));
								// The tag is always 1, whatever which holds; which is only logged.
								nativeOnButtonClick(delegate,1);
							}
						});
						
					}
				})
				.create().show();
			}
		});
	}
	
	public static String GetImei() {
		Cocos2dxActivity m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		TelephonyManager telephonemanage = (TelephonyManager) m_activity.getSystemService(Context.TELEPHONY_SERVICE); 
		// Reads the identifier from TelephonyManager on the calling thread, without switching to
		// the UI thread.
		return telephonemanage.getDeviceId();
	}
	
}
