/*
 * Reads the UC SDK settings once from the application's manifest meta-data and exposes them
 * through getters. The China Mobile flag can also be overridden later through its setter.
 */
package com.galrara.tsi.impluc;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class TSIConfigUC {

	private boolean isdebug;
	private int cpId; 
	private int gameId;
	private int serverId;
	private String serverURL;

	private boolean chinamobilePay;
	
	public boolean isChinamobilePay() {
		return chinamobilePay;
	}

	public void setChinamobilePay(boolean chinamobilePay) {
		this.chinamobilePay = chinamobilePay;
	}

	/**
	 * Throws NameNotFoundException if the package lookup fails. Keys that are absent read as 0,
	 * false or null, following Bundle's defaults.
	 */
	protected TSIConfigUC(Activity activity) throws PackageManager.NameNotFoundException{
		ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		cpId = ai.metaData.getInt("CPID");
		gameId = ai.metaData.getInt("GAMEID");
		serverId = ai.metaData.getInt("SERVERID");
		isdebug = ai.metaData.getBoolean("ISDEBUG");
		serverURL = ai.metaData.getString("SERVERURL");
        chinamobilePay = ai.metaData.getBoolean("CHINA_MOBILE_PAY");
	}

	public int getCpId() {
		return cpId;
	}

	public int getGameId() {
		return gameId;
	}

	public int getServerId() {
		return serverId;
	}

	public boolean getIsdebug() {
		return isdebug;
	}

	public String getServerURL() {
		return this.serverURL;
	}
}
