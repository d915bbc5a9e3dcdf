/*
 * Main game activity: it loads the native library, and during creation it keeps the screen on,
 * starts the push service and passes the push device id to Cocos2dxHelper. It also forwards each
 * resume to the TSI helper.
 */
package com.talrero.sanguowar.uc;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import com.galrara.extension.TSIHelperAdapter;
import com.galrara.pushclient.PushService;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class SanguoWar extends Cocos2dxActivity {

    static {
        // Loads the native library when the class is first initialized, before any instance's
        // onCreate runs.
        System.loadLibrary("game");
    }

    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The push service is started before its device id is read and passed to
        // Cocos2dxHelper.SetPushId.
        PushService.actionStart(getApplicationContext());
        String push_id = PushService.getDeviceId(getApplicationContext());
        Cocos2dxHelper.SetPushId(push_id);

        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String macaddr = info.getMacAddress();
        Log.d("macaddr", "mac addr:" + macaddr);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // super.onResume() runs first, then the TSI helper is resumed; the adapter skips the call
        // if the helper doesn't exist yet.
        TSIHelperAdapter.onResume();
    }
    
}
