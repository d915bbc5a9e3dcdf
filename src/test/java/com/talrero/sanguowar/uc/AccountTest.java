/*
 * Tests the account calls made after a sign-in. The @Before method launches through Host, inits in
 * landscape, logs in and keeps the first token line. Each test then drives TSIHelperAdapter and
 * waits with Host.await for the log line it expects. await only searches lines after its previous
 * match, so the awaits in one test also check the order of the lines.
 */
package com.talrero.sanguowar.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;

import com.galrara.extension.GalraraUtil;
import com.galrara.extension.TSIHelperAdapter;
import com.galrara.tsi.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** With a signed-in player: switch account, logout, user center, float button, destroy, message box, IMEI. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private String token;

	@Before
	public void signIn() throws Exception {
		Host.launch();
		TSIHelperAdapter.instance();
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		TSIHelperAdapter.login();
		// Matching "(65537" skips token lines with other codes. The whole line, uid included, is
		// kept so the switch test can compare it.
		token = Host.await("nativeOnGetToken(65537");
	}

	@Test
	public void switchAccountSignsInAgainAndLogoutNoticeReportsTheSwitch() throws Exception {
		TSIHelperAdapter.switchAccount();
		// A new login makes UCGameSDK draw a new random sid, and GameServer hands each new sid the
		// next uid, so this token line must differ from the first one.
		assertNotEquals(token, Host.await("nativeOnGetToken(65537"));
		TSIHelperAdapter.logout();
		assertEquals("native: nativeOnSwitchAccoutCallBack(65537)", Host.await("nativeOnSwitchAccoutCallBack"));
		TSIHelperAdapter.logoutShow(true);
		assertEquals("native: nativeOnSwitchAccoutCallBack(65538)", Host.await("nativeOnSwitchAccoutCallBack"));
	}

	@Test
	public void userCenterStartsLoginWhenNobodyIsSignedIn() throws Exception {
		// After this logout the SDK has no sid, which is the state the user center is entered in.
		TSIHelperAdapter.logout();
		Host.await("nativeOnSwitchAccoutCallBack");
		TSIHelperAdapter.enterUserCenter();
		Host.await("nativeOnGetToken(65537");
	}

	@Test
	public void floatButtonTakesThePositionAndVisibilityGiven() throws Exception {
		TSIHelperAdapter.showFloadButton(30, 70, false);
		// The ints 30 and 70 reach the SDK as doubles, so they print as 30.0 and 70.0. "created
		// true" needs createFloatButton to have run on the shared UCGameSDK with no
		// destoryFloatButton since.
		assertEquals("UCGameSDK: showFloatButton(30.0, 70.0, hidden, created true)", Host.await("showFloatButton"));
	}

	@Test
	public void destroyReachesTheNativeSide() throws Exception {
		TSIHelperAdapter.destroy();
		// Each await starts after the previous match, so the three lines must come in this order.
		Host.await("destoryFloatButton");
		Host.await("exitSDK");
		Host.await("nativeOnDestroy()");
	}

	@Test
	public void messageBoxClickReachesNativeWithItsDelegate() throws Exception {
		GalraraUtil.ShowMessageBox("提示", "欢迎回来", "确定", 42);
		// Only pressing the positive button produces the click line, and the 42 given to
		// ShowMessageBox must come back as its first argument.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("native: nativeOnButtonClick(42, 1)", Host.await("nativeOnButtonClick"));
	}

	@Test
	public void imeiIsTheDevicesId() throws Exception {
		// Host.launch put IMEI into the shadow TelephonyManager, so GetImei must read the device
		// id from there.
		assertEquals(Host.IMEI, GalraraUtil.GetImei());
	}
}
