package com.talrero.sanguowar.uc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import cn.uc.gamesdk.UCGameSDK;

import com.galrara.extension.TSIHelperAdapter;
import com.galrara.tsi.TSICreator;
import com.galrara.tsi.impluc.TSIHelperUC;

import gameserver.GameServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The hosts' part, for the start and the tests: the device that launches the game, and what
 * reaches the native side (the log lines of the stand-ins under "native" and "UCGameSDK").
 */
public class Host {

	public static final String IMEI = "860000000000001";

	private static final AtomicInteger requests = new AtomicInteger();
	private static int seen;
	private static int printed;

	/** Starts the game server, readies the device and launches SanguoWar as a device would. */
	public static SanguoWar launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GameServer.start(Uri.parse(metaData().getString("SERVERURL")).getPort());
		setOnline(true);
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
		// Robolectric keeps the classes' static fields from one test to the next; a device starts
		// each launch with none of them.
		setStatic(TSIHelperAdapter.class, "helper", null);
		setStatic(TSICreator.class, "ucTSIImplements", null);
		setStatic(TSIHelperUC.class, "isInited", false);
		UCGameSDK.defaultSDK().exitSDK();
		UCGameSDK.defaultSDK().setPaying(false);
		// The device's own background pool runs the HTTP tasks; the host only counts them.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(final Runnable task) {
				requests.incrementAndGet();
				AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						try {
							task.run();
						} finally {
							requests.decrementAndGet();
						}
					}
				});
			}
		});
		seen = lines().size();
		printed = seen;
		return Robolectric.buildActivity(SanguoWar.class).setup().get();
	}

	/** The manifest's meta-data, as the app reads it; a test may change it before init. */
	public static Bundle metaData() {
		Application app = RuntimeEnvironment.getApplication();
		return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData;
	}

	public static void setOnline(boolean online) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(!online ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED));
	}

	/** The lines that have reached the native side and the SDK, in order. */
	public static List<String> lines() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("native") || item.tag.equals("UCGameSDK")) {
				lines.add(item.tag + ": " + item.msg);
			}
		}
		return lines;
	}

	/** Waits, a bounded time, for the next line that holds the text, and returns it. */
	public static String await(String text) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			ShadowLooper.idleMainLooper();
			List<String> lines = lines();
			for (int j = seen; j < lines.size(); j++) {
				if (lines.get(j).contains(text)) {
					seen = j + 1;
					return lines.get(j);
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("never reached: " + text);
	}

	/** Waits until every HTTP request has had its answer handled on the UI thread. */
	public static void awaitRequests() throws InterruptedException {
		for (int i = 0; i < 1000 && requests.get() > 0; i++) {
			Thread.sleep(10);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Prints the lines that came since the last print. */
	public static void print() {
		List<String> lines = lines();
		for (; printed < lines.size(); printed++) {
			System.out.println(lines.get(printed));
		}
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
