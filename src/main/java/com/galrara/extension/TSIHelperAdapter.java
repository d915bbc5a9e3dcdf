/*
 * Exposes the TSI SDK helper as static methods that native code can call. instance() lazily
 * creates the single shared helper and attaches a TSIEventAdapter, so results of the actions
 * started here come back through that listener's native callbacks. Every other method runs its
 * helper call on the UI thread via runOnUiThread; when called from another thread, it returns
 * before the SDK call runs. These methods read the helper field directly, so instance() must have
 * run before any of them except onResume, which checks for null.
 */
package com.galrara.extension;

import com.galrara.tsi.TSICreator;
import com.galrara.tsi.TSIHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class TSIHelperAdapter {
	/**
	 * Shared by every method; it is set once by instance() and never cleared, so after destroy()
	 * the same helper object stays in place.
	 */
	private static TSIHelper helper = null;

	public static TSIHelper instance() {
		// The listener is attached only when the helper is created, so later calls return the same
		// helper with the same listener.
		if (helper == null) {
			helper = TSICreator.createTSIHelper();
			helper.setTSIEventListener(new TSIEventAdapter());
		}
		return helper;
	}
	public static void init(final int landscape) {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				// landscape is passed through unchanged; helper must already be set by instance(),
				// or this Runnable throws on the UI thread.
				helper.init(m_activity,landscape);				
			}
		});
		
	}
	public static void login() {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.login(m_activity);

			}
		});
	}
	public static void loginServer(String serverid){
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.login(m_activity);
			}
		});
	}
	
	public static void pay(final String money, final String description, final String serverid, final String ext) {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				// All four strings, money included, are passed to the SDK as given, with no
				// parsing or checks here.
				helper.pay(m_activity,money,description,serverid,ext);
			}
		});
	}

	public static void destroy() {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.destroy(m_activity);
			}
		});
	}

	public static void setUid(final String uid){
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.setUid(uid);
			}
		});
	}
	
	public static void setUserName(final String name) {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.setUserName(name);
			}
		});
		
	}
	public static void switchAccount() {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.switchAccount(m_activity);
			}
		});
	}
	public static void showFloadButton(final double x, final double y, final boolean visable){
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// x, y and visable are forwarded as given; nothing here clamps the position.
				helper.showFloadButton(m_activity,x,y,visable);
			}
		});
	}

	public static void enterUserCenter() {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.enterUserCenter(m_activity);	
			}
		});
	}

	public static void logout() {
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.logout(m_activity);
			}
		});
	}
	
	public static void logoutShow(boolean show){
		final Cocos2dxActivity  m_activity =  (Cocos2dxActivity)Cocos2dxHelper.getContext();
		m_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				helper.logout(m_activity);
			}
		});
	}

	public static void onPause(){		
		final Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();				
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Unlike onResume, this has no null check, so instance() must have run first.
				helper.onPause(m_activity);
			}
		});		
	}
		
	public static void enterFeedback(){
		final Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();				
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				helper.enterFeedback(m_activity);
			}
		});		
	}
		
	public static void enterBBS(){
		final Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();				
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				helper.enterBBS(m_activity);
			}
		});	
	}
	
	public static void onResume(){
		final Cocos2dxActivity m_activity = (Cocos2dxActivity) Cocos2dxHelper.getContext();				
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Guards against a resume before native code has called instance(), because
				// SanguoWar.onResume calls this on every resume, including the first one after
				// onCreate.
				if (helper != null) {
					helper.onResume(m_activity);
				}				
			}
		});		
	}
}
