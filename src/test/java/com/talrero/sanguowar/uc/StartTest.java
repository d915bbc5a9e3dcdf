/*
 * Tests the launch and init. The @Before method only launches, so each test can change the network
 * or the meta-data before calling TSIHelperAdapter.init. The tests cover the PushService start and
 * its id, the SDK orientation for landscape and auto, the dialog shown when offline, and the init
 * failure when CPID is zero.
 */
package com.talrero.sanguowar.uc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.galrara.extension.TSIHelperAdapter;
import com.galrara.pushclient.PushService;
import com.galrara.tsi.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launch, and init. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void launch() throws Exception {
		Host.launch();
	}

	@Test
	public void launchStartsPushServiceAndHandsItsIdToTheEngine() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// getNextStartedService returns the first intent queued by startService, which here is the
		// one the launch sent.
		assertEquals(PushService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// getDeviceId returns the id already kept in preferences, so it must equal the one the
		// launch handed to native.
		assertEquals("native: SetPushId(" + PushService.getDeviceId(app) + ")", Host.await("SetPushId"));
	}

	@Test
	public void initReachesNativeWithTheSdkInLandscape() throws Exception {
		TSIHelperAdapter.instance();
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		// UCGameSDK logs the ids from GameParamInfo and the orientation last set with
		// setOrientation, so this line shows what the app passed in before initSDK.
		assertEquals("UCGameSDK: initSDK(20087, 119474, LANDSCAPE)", Host.await("initSDK"));
		assertEquals("native: nativeOnInitiFinished(65537)", Host.await("nativeOnInitiFinished"));
	}

	@Test
	public void autoOrientationInitsThePortraitSdk() throws Exception {
		TSIHelperAdapter.instance();
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_AUTO);
		// Auto must lead to PORTRAIT, the same value UCGameSDK holds when setOrientation was never
		// called.
		assertEquals("UCGameSDK: initSDK(20087, 119474, PORTRAIT)", Host.await("initSDK"));
	}

	@Test
	public void offlineDeviceGetsTheNetworkDialog() throws Exception {
		// Clears the active network, so ConnectivityManager reports no network to the app.
		Host.setOnline(false);
		TSIHelperAdapter.instance();
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		assertEquals("网络未连接,请设置网络", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void zeroCpIdFailsInit() throws Exception {
		// UCGameSDK fails init when the cp id or the game id is 0, answering INIT_FAIL, and the
		// test expects native to get 65538.
		Host.metaData().putInt("CPID", 0);
		TSIHelperAdapter.instance();
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		assertEquals("native: nativeOnInitiFinished(65538)", Host.await("nativeOnInitiFinished"));
	}
}
