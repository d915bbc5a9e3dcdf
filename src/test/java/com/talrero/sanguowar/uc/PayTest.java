/*
 * Tests paying. init(boolean) writes CHINA_MOBILE_PAY into the meta-data before init and sets the
 * role name, and signIn adds a login. With the flag off, pay goes straight to UCGameSDK. With it
 * on, the tests expect a billing-code request to GameServer first. When a code exists, a choice
 * dialog opens that can cancel or pay through UC. Amounts are strings in hundredths of 元, the same
 * keys GameServer's billing table uses, so "650" means 6.5元.
 */
package com.talrero.sanguowar.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSDK;

import com.galrara.extension.TSIHelperAdapter;
import com.galrara.tsi.Const;
import com.galrara.tsi.impluc.AllDialog;
import com.galrara.tsi.impluc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pay, through UC at once or through the choice dialog. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	@Before
	public void launch() throws Exception {
		Host.launch();
		TSIHelperAdapter.instance();
	}

	private void init(boolean chinaMobilePay) throws Exception {
		Host.metaData().putBoolean("CHINA_MOBILE_PAY", chinaMobilePay);
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		Host.await("nativeOnInitiFinished");
		TSIHelperAdapter.setUserName("刘备");
	}

	private void signIn(boolean chinaMobilePay) throws Exception {
		init(chinaMobilePay);
		TSIHelperAdapter.login();
		Host.await("nativeOnGetToken(65537");
	}

	private Dialog choiceDialog(String money) throws Exception {
		TSIHelperAdapter.pay(money, "60元宝", "3", "abc");
		// pay returns before the HTTP request is answered. awaitRequests waits for it and runs the
		// UI thread, so any dialog it opened exists before getLatestDialog reads it.
		Host.awaitRequests();
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void ucOrderCarriesTheOrderAndPaysWhenBillingDoes() throws Exception {
		signIn(false);
		TSIHelperAdapter.pay("650", "60元宝", "3", "abc");
		// 650 reaches UC as amount 6.5, and customInfo is the last two pay arguments joined by a
		// colon: "3" and "abc" give "3:abc".
		assertEquals("UCGameSDK: pay(amount 6.5, serverId 1333, roleName 刘备, customInfo 3:abc)",
				Host.await("pay("));
		// Only now does UCGameSDK answer SUCCESS. The first pay got PAY_UNPAID, and the await
		// below would have returned any pay-finished line that pay produced, so the test expects
		// none from it.
		UCGameSDK.defaultSDK().setPaying(true);
		TSIHelperAdapter.pay("650", "60元宝", "3", "abc");
		assertEquals("native: nativeOnPayFinished(65537)", Host.await("nativeOnPayFinished"));
	}

	@Test
	public void payWithNobodySignedInNeedsLogin() throws Exception {
		init(false);
		TSIHelperAdapter.pay("650", "60元宝", "3", "abc");
		// With no sid UCGameSDK answers PAY_NO_LOGIN, and the test expects native to get 327683.
		assertEquals("native: nativeOnPayFinished(327683)", Host.await("nativeOnPayFinished"));
	}

	@Test
	public void choiceDialogShowsWholeAmountAndCloseCancels() throws Exception {
		signIn(true);
		// GameServer has a billing code for 500, so the dialog appears. A whole amount shows with
		// no decimals, as 5元 rather than 5.0元.
		Dialog dialog = choiceDialog("500");
		assertEquals("\"60元宝\"", text(dialog, R.id.pay_name));
		assertEquals("花费\"5元\"", text(dialog, R.id.pay_value));
		dialog.findViewById(R.id.choice_close).performClick();
		// Closing must report 327684 to native and also dismiss the dialog.
		assertEquals("native: nativeOnPayFinished(327684)", Host.await("nativeOnPayFinished"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void choiceDialogShowsPartAmountAndDefaultPaysThroughUc() throws Exception {
		signIn(true);
		Dialog dialog = choiceDialog("650");
		assertEquals("花费\"6.5元\"", text(dialog, R.id.pay_value));
		// The default button must give the same UC order that a direct pay of 650 gives.
		dialog.findViewById(R.id.choice_default).performClick();
		assertEquals("UCGameSDK: pay(amount 6.5, serverId 1333, roleName 刘备, customInfo 3:abc)",
				Host.await("pay("));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void amountWithoutBillingCodePaysAtOnceAndOnlyOnce() throws Exception {
		signIn(true);
		// GameServer has no billing code for 700. The test expects a direct UC pay and no choice
		// dialog, even though pay is called twice in a row.
		TSIHelperAdapter.pay("700", "70元宝", "3", "abc");
		TSIHelperAdapter.pay("700", "70元宝", "3", "abc");
		Host.await("pay(amount 7.0");
		Host.awaitRequests();
		assertFalse(ShadowDialog.getLatestDialog() instanceof AllDialog);
		int pays = 0;
		// Counts every "pay(" line in the whole log, so a second UC pay from the repeated call
		// fails the test.
		for (String line : Host.lines()) {
			pays += line.contains("pay(") ? 1 : 0;
		}
		assertEquals(1, pays);
	}

	@Test
	public void failedBillingCodeRequestLetsTheNextPayAsk() throws Exception {
		signIn(true);
		// init reads the settings again: the game server now answers 404.
		String serverUrl = Host.metaData().getString("SERVERURL");
		Host.metaData().putString("SERVERURL", serverUrl + "/missing");
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		TSIHelperAdapter.pay("700", "70元宝", "3", "abc");
		Host.awaitRequests();
		// After the failed request, no UC pay may have happened.
		assertFalse(Host.lines().toString().contains("pay("));
		Host.metaData().putString("SERVERURL", serverUrl);
		TSIHelperAdapter.init(Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE);
		// With the URL restored, the same amount must be asked for again and paid, so the failure
		// must not have been kept as the answer.
		TSIHelperAdapter.pay("700", "70元宝", "3", "abc");
		Host.await("pay(amount 7.0");
	}
}
