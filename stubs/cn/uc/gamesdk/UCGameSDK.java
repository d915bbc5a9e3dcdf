/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that cannot be had
 * here. It keeps the SDK's state in memory, answers at once with the SDK's codes, and writes what
 * the game hands it to the log under the tag "UCGameSDK". Billing answers unpaid unless a test's
 * own call sets it to pay.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class UCGameSDK {

	private static final String TAG = "UCGameSDK";
	private static final int SUCCESS = 0;
	private static final int NO_INIT = -10;
	private static final int NO_LOGIN = -11;
	private static final int INIT_FAIL = -100;
	private static final int PAY_NO_LOGIN = -500;
	private static final int PAY_UNPAID = -501;
	private static final int LOGIN_EXIT = -600;

	private static final UCGameSDK sdk = new UCGameSDK();

	private UCOrientation orientation = UCOrientation.PORTRAIT;
	private boolean inited;
	private String sid;
	private boolean floatButton;
	private boolean cancelNextLogin;
	private boolean paying;
	private UCCallbackListener<String> logoutListener;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void initSDK(Context ctx, UCLogLevel level, boolean debug, GameParamInfo gpi,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		requireListener(listener);
		inited = gpi.getCpId() != 0 && gpi.getGameId() != 0;
		Log.i(TAG, "initSDK(" + gpi.getCpId() + ", " + gpi.getGameId() + ", " + orientation + ")");
		listener.callback(inited ? SUCCESS : INIT_FAIL, inited ? "init ok" : "init failed");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		logoutListener = listener;
	}

	public void login(Activity ctx, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		if (!inited) {
			listener.callback(NO_INIT, "not inited");
		} else if (cancelNextLogin) {
			cancelNextLogin = false;
			listener.callback(LOGIN_EXIT, "login cancelled");
		} else {
			sid = UUID.randomUUID().toString();
			listener.callback(SUCCESS, "login ok");
		}
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		requireListener(logoutListener);
		if (sid == null) {
			logoutListener.callback(NO_LOGIN, "not logged in");
		} else {
			sid = null;
			logoutListener.callback(SUCCESS, "logout ok");
		}
	}

	public void enterUserCenter(Activity ctx, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		listener.callback(!inited ? NO_INIT : sid == null ? NO_LOGIN : SUCCESS, "user center");
	}

	public void createFloatButton(Activity ctx, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		requireListener(listener);
		if (!inited) {
			throw new UCFloatButtonCreateException("not inited");
		}
		floatButton = true;
	}

	public void showFloatButton(Activity ctx, double x, double y, boolean visible) {
		Log.i(TAG, "showFloatButton(" + x + ", " + y + ", " + (visible ? "visible" : "hidden")
				+ ", created " + floatButton + ")");
	}

	public void destoryFloatButton(Activity ctx) {
		floatButton = false;
		Log.i(TAG, "destoryFloatButton()");
	}

	public void exitSDK() {
		sid = null;
		inited = false;
		Log.i(TAG, "exitSDK()");
	}

	public void pay(Context ctx, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		if (!inited) {
			listener.callback(NO_INIT, null);
		} else if (sid == null) {
			listener.callback(PAY_NO_LOGIN, null);
		} else {
			Log.i(TAG, "pay(amount " + info.getAmount() + ", serverId " + info.getServerId()
					+ ", roleName " + info.getRoleName() + ", customInfo " + info.getCustomInfo() + ")");
			if (paying) {
				listener.callback(SUCCESS, new OrderInfo());
			} else {
				listener.callback(PAY_UNPAID, null);
			}
		}
	}

	/** For a test's own call only: the next login answers that the player cancelled. */
	public void cancelNextLogin() {
		cancelNextLogin = true;
	}

	/** For a test's own call only: whether pay completes the order. */
	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	private static void requireListener(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}
}
