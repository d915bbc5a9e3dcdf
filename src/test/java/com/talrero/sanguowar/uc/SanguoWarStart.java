/*
 * Plays the native game's part in one run, printing what comes back rather than asserting it. The
 * run goes launch, init, login, a pay through the choice dialog, the float button, account switch
 * and logout, a message box, the IMEI and destroy. Each step waits for its expected log line
 * before Host.print shows the lines since the previous print, so the output keeps the game's
 * order. A line that never comes still fails the run through await's AssertionError.
 */
package com.talrero.sanguowar.uc;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.galrara.extension.GalraraUtil;
import com.galrara.extension.TSIHelperAdapter;
import com.galrara.tsi.Const;
import com.galrara.tsi.impluc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric launches the game as a device would, and this plays the native game's
 * part, in the game's order, printing what comes back to the native side.
 */
@RunWith(RobolectricTestRunner.class)
public class SanguoWarStart {

	@Test
	public void start() throws Exception {
		Host.launch();
		// The launch sends the push id by itself, so this wait comes before any TSI call.
		Host.await("SetPushId");
		Host.print();

		TSIHelperAdapter.instance();
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		Host.await("nativeOnInitiFinished");
		Host.print();

		TSIHelperAdapter.login();
		Host.await("nativeOnGetToken");
		Host.print();

		TSIHelperAdapter.setUserName("刘备");
		TSIHelperAdapter.pay("650", "60元宝", "3", "abc");
		// Waits for the billing-code request and runs the UI thread, so any dialog that pay opened
		// exists before getLatestDialog reads it.
		Host.awaitRequests();
		Dialog choice = ShadowDialog.getLatestDialog();
		System.out.println("choice dialog: " + ((TextView) choice.findViewById(R.id.pay_name)).getText()
				+ " " + ((TextView) choice.findViewById(R.id.pay_value)).getText());
		choice.findViewById(R.id.choice_default).performClick();
		Host.await("pay(");
		Host.print();

		TSIHelperAdapter.showFloadButton(30, 70, true);
		Host.await("showFloatButton");
		TSIHelperAdapter.enterUserCenter();
		TSIHelperAdapter.switchAccount();
		// enterUserCenter is not awaited. This await returns the next token line after the
		// login's, whichever call produced it.
		Host.await("nativeOnGetToken");
		TSIHelperAdapter.logout();
		Host.await("nativeOnSwitchAccoutCallBack");
		Host.print();

		GalraraUtil.ShowMessageBox("提示", "欢迎回来", "确定", 42);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.await("nativeOnButtonClick");
		Host.print();

		// Prints the IMEI that Host.launch set on the shadow TelephonyManager.
		System.out.println("GetImei: " + GalraraUtil.GetImei());

		TSIHelperAdapter.destroy();
		Host.await("nativeOnDestroy");
		Host.print();
	}
}
