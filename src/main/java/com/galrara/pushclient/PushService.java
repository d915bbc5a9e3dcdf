package com.galrara.pushclient;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.UUID;

/**
 * The push client's service. This install is known for push by one id, made on first use and kept
 * in the app's preferences.
 */
public class PushService extends Service {
	
	private static final String PREFS = "pushclient";
	private static final String KEY_DEVICE_ID = "deviceId";

	public static void actionStart(Context ctx) {
		ctx.startService(new Intent(ctx, PushService.class));
	}

	/**
	 * The same id on every call and every launch.
	 */
	public static synchronized String getDeviceId(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String deviceId = prefs.getString(KEY_DEVICE_ID, null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_DEVICE_ID, deviceId).commit();
		}
		return deviceId;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
