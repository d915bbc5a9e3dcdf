/*
 * Implements TSIHelper on top of the UC game SDK and also acts as the ChoiceListener for its own
 * payment dialog. init reads TSIConfigUC, starts the SDK and registers the logout listener. After
 * that, login, pay and the other calls use the SDK and report results through the stored
 * TSIEventListener as Const codes. Login swaps the SDK session id for a game uid over HTTP. Pay
 * asks the server for a billing code when China Mobile pay is enabled, showing AllDialog if one
 * exists, and otherwise goes straight to selectDefault. setTSIEventListener and init should come
 * first, because most callbacks and pay read the listener and config.
 */
package com.galrara.tsi.impluc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.galrara.tsi.ChoiceListener;
import com.galrara.tsi.Const;
import com.galrara.tsi.TSICreator;
import com.galrara.tsi.TSIEventListener;
import com.galrara.tsi.TSIHelper;
import com.galrara.util.APNUtil;
import com.galrara.util.SdkHttpListener;
import com.galrara.util.SdkHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TSIHelperUC implements TSIHelper,ChoiceListener {

	/**
	 * Kept so enterUserCenter can rerun init with the same orientation.
	 */
	private int landscape_;
	private TSIEventListener tListener;
	private TSIConfigUC config;
	/**
	 * Static, so it is shared by every instance. It becomes true only when the asynchronous SDK
	 * init callback reports 0.
	 */
	private static boolean isInited = false;
	private String user_name_;
	/**
	 * True while a billing code request is in flight; blocks a second pay from starting another
	 * request.
	 */
	boolean iswaitingBillingCode;
	private String billingcodeString = "001";
	private static final String TAG = "TSIHelperUC";
	
	@Override
	public void setTSIEventListener(TSIEventListener tListener) {
		this.tListener = tListener;
		
	}

	@Override
	public void init(final Activity ctx, int landscape) {
		landscape_ = landscape;
		
		// A failed manifest read is reported to the listener, but the method carries on with
		// whatever config already holds.
		try {
			config = new TSIConfigUC(ctx);
		} catch (PackageManager.NameNotFoundException e1) {
			Log.e("NameNotFoundException", e1.toString());
			if(tListener != null)
				tListener.onInitFinished(Const.TC_TSI_INIT_READ_CONFIG_FAILED);
		}
		
		// Setup repeats on every call until the SDK init callback has set isInited, so two calls
		// made before it arrives both run setup.
		if(!isInited){
			// The result is ignored: with no network a dialog is shown, but SDK setup still
			// proceeds.
			checkNetwork(ctx);
			try {
			    GameParamInfo gpi = new GameParamInfo();
			    gpi.setCpId(config.getCpId());
			    gpi.setGameId(config.getGameId());
			    gpi.setServerId(config.getServerId());
			    gpi.setFeatureSwitch(new FeatureSwitch(true,true));

			    // Only value 2 selects landscape; 1, 3 and any other value select portrait.
			    if(landscape == Const.TC_TSI_SCREEN_ORIENTATION_LANDSCAPE)
			    	UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			    else
			    	UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);

			    UCGameSDK.defaultSDK().initSDK(ctx.getApplicationContext(),UCLogLevel.DEBUG, config.getIsdebug(), gpi, new UCCallbackListener<String>(){

			      public void callback(int code, String msg) {
			    	  // 0 marks init done and reports success, -100 reports failure, and any other
			    	  // code is not passed on.
			    	  switch(code){
			    	  case 0:
			    		  // 初始化成功
			    		  isInited = true;
			    		  if(tListener != null)
			    			  tListener.onInitFinished(Const.TC_TSI_SUCCESS);
			    		  break;
			    	  case -100:
			    		  // 初始化失败
			    		  if(tListener != null)
			    			  tListener.onInitFinished(Const.TC_TSI_FAILED);
			    		  break;
			    	  }
			      }
			    });
			    
			    //只注册一次退出通知接口就可以了，不需要注册多次。
			    UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
			      @Override
			      public void callback(int code, String arg1) {
			        // Code 0 reports a successful account switch. Any other code reports failure
			        // and logs the code.
			        switch(code){
			        case 0:
			          tListener.onSwitchAccountCallBack(Const.TC_TSI_SUCCESS);
			          break;
			        default:
			          tListener.onSwitchAccountCallBack(Const.TC_TSI_FAILED);
			          Log.e(TAG, code + "");
			        }    
			      }
			    });
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Called with an empty string; the implementation below has an empty body.
			initChinaMobilePay(ctx, "");
		}
	}

	/**
	 * If init has not finished, the listener is told NEED_INIT, yet the SDK login is still
	 * attempted.
	 */
	@Override
	public void login(final Activity ctx) {

		// 如果还未初始化
		if(!isInited && tListener != null){
			tListener.onGetToken(Const.TC_TSI_NEED_INIT, "0");
		}
		
		UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
       @Override
	      public void callback(int code, String msg) {
	        // -10 means the SDK is not initialised, -600 means the user cancelled, and 0 means
	        // success. Other codes produce no callback.
	        if(code == -10){
				if(tListener != null){
					tListener.onGetToken(Const.TC_TSI_NEED_INIT, "0");
				}
	        }else
	        if(code == -600){
	        	// 取消登录
	        	if(tListener != null){
	        		tListener.onGetToken(Const.TC_TSI_LOGIN_CANCEL, "0");
	        	}
	        } else
	        if(code == 0) {
	        	String sid = UCGameSDK.defaultSDK().getSid();
	        	
	        	// Exchanges the SDK session id for the game's uid. A reply such as
	        	// {"status":"1","code":"42"} gives onGetToken(SUCCESS, "42"). Any other status, or
	        	// JSON that fails to parse, gives FAILED with "0". Cancelling gives no callback.
	        	new SdkHttpTask(ctx).doGet(new SdkHttpListener(){
					@Override
					public void onResponse(String response) {
						Log.d("1111", response==null?"null":"reply received");
						try {
							JSONObject jsonres = new JSONObject(response);
							if(jsonres.getString("status").equals("1")){
								String code = jsonres.getString("code");
								tListener.onGetToken(Const.TC_TSI_SUCCESS, code);							
							}else{
								tListener.onGetToken(Const.TC_TSI_FAILED, "0");
							}
						} catch (JSONException e) {
							tListener.onGetToken(Const.TC_TSI_FAILED, "0");
						}
					}

					@Override
					public void onCancelled() {							
					}

	        	}, config.getServerURL() + "/uc/GetUid.php?sid="+sid);
	        	        	
	        }
	      }
	    };
	    
	    try {
			UCGameSDK.defaultSDK().login(ctx, loginCallbackListener);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The last payment dialog created. pay checks whether it is showing, and selectDefault and
	 * cancelPay dismiss it.
	 */
	AllDialog dialog;
	
	@Override
	public void pay(final Activity ctx, final String money, final String description,
			final String serverId, final String ext) {
		
		// Without the China Mobile flag, the UC payment starts at once.
		if(config.isChinamobilePay()){
			// While a request is pending or the dialog is showing, the call is dropped and the
			// listener gets no result.
			if(!iswaitingBillingCode && (dialog == null || !dialog.isShowing())){
				iswaitingBillingCode = true;
				final ChoiceListener uc = this;
				new SdkHttpTask(ctx).doGet(new SdkHttpListener(){

					@Override
					public void onResponse(String result) {
						iswaitingBillingCode = false;
						try{
							
							// Either "no exist" reply falls back to the default UC payment. Any
							// other text is kept as the billing code and the choice dialog is
							// shown. Any exception also falls back to the default payment.
							if(result.equals("no exist billingcode empty") || result.equals("no exist billingcode")){
								selectDefault(ctx, money, description, serverId, ext);
							}else{
								billingcodeString = result;
								dialog = new AllDialog(ctx, AllDialog.DIALOG_CHOICEAGESET, uc, money, description, serverId, ext);
								dialog.show();
							}
						}catch(Exception e){
							e.printStackTrace();
							selectDefault(ctx, money, description, serverId, ext);
						}
					}

					@Override
					public void onCancelled() {
						// Clears the flag so a later pay can try again.
						iswaitingBillingCode = false;
					}
					
				}, config.getServerURL() + "/uc/GetBillingCode.php?sid="+money);
			}
		}else{
			selectDefault(ctx, money, description, serverId, ext);
		}
	}

	/**
	 * Switching accounts reruns the full login flow, including the uid lookup.
	 */
	@Override
	public void switchAccount(final Activity ctx) {
		login(ctx);
	}

	@Override
	public void showFloadButton(final Activity ctx, final double x, final double y,
			boolean visable) {
		// Runs on the UI thread. The float button is created before each show, and both SDK
		// exceptions are only logged.
		ctx.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
					try {
					    UCGameSDK.defaultSDK().createFloatButton(ctx, new UCCallbackListener<String>(){

					      @Override
					      public void callback(int statuscode, String data) {
					        Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);
					      }
					    });
						UCGameSDK.defaultSDK().showFloatButton(ctx, x, y, visable);
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					} catch (UCFloatButtonCreateException e) {
						e.printStackTrace();
					}
			  }
			});
	}
	
	

	@Override
	public void enterUserCenter(final Activity ctx) {
	    try {
			UCGameSDK.defaultSDK().enterUserCenter(ctx, new UCCallbackListener<String>(){

			      @Override
			      public void callback(int statuscode, String data) {             
			        // -10 reruns init through the factory singleton with the saved orientation.
			        // -11 starts login. Other codes are ignored.
			        switch (statuscode) {
			          case -10:
			              // 没有调用SDK初始化的接口
			        	  TSIHelper helper = TSICreator.createTSIHelper();
			        	  helper.init(ctx, landscape_);
			            break;
			          case -11:
			              // 没有调用SDK登录的接口
			        	  login(ctx);
			        	  break;
			        }
			      }
			    });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void enterFeedback(Activity ctx) {
	}

	@Override
	public void enterBBS(Activity ctx) {		
	}

	/**
	 * Removes the float button and exits the SDK before telling the listener that destroy has
	 * finished.
	 */
	@Override
	public void destroy(Activity ctx) {
		UCGameSDK.defaultSDK().destoryFloatButton(ctx);
		UCGameSDK.defaultSDK().exitSDK();
		tListener.onDestroyFinished();
	}

	@Override
	public void logout(Activity ctx) {
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setUid(String uid) {
	}

	/**
	 * The stored name becomes the role name on each payment built in selectDefault.
	 */
	@Override
	public void setUserName(String name) {
		this.user_name_ = name;
	}

	/**
	 * Returns false and shows a dialog when no network is available. "设置" opens system settings,
	 * and "退出" ends the process with System.exit(0).
	 */
	private boolean checkNetwork(final Activity ctx){
		if(!APNUtil.isNetworkAvailable(ctx)){
			AlertDialog.Builder ab = new AlertDialog.Builder(ctx);
			ab.setMessage("网络未连接,请设置网络");
				
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					ctx.startActivityForResult(intent, 0);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					System.exit(0);
				}
			});
			ab.show();
			return false;
		}
		return true;
	}

	@Override
	public String getErrorDescription(int error_code) {
		// No error text is provided for any code.
		return null;
	}

	@Override
	public void onPause(Activity ctx) {
		
	}

	@Override
	public void onResume(Activity ctx) {
		
	}

	@Override
	public void initChinaMobilePay(Activity ctx, String unicode) {
	}

	/**
	 * Reached from the dialog's close button, so the dialog exists here. It is dismissed before
	 * the listener hears PAY_CANCEL.
	 */
	@Override
	public void cancelPay() {
		dialog.dismiss();
		Log.e(TAG, "cancelPay");
		tListener.onPayFinished(Const.TC_TSI_PAY_CANCEL); 
	}

	@Override
	public void selectDefault(final Activity ctx, String money,
			String description, String serverId, String ext) {
		// Closes the choice dialog if one was shown, so the SDK payment screen replaces it.
		if(dialog != null){
			dialog.dismiss();
		}
		
		UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>(){

		      @Override
		      // statusCode：支付的状态码， SDK支付时由SDK自身抛出。=0为成功，其余的为错误。 
		      // orderInfo：订单信息，由SDK自身抛出。 
		      public void callback(int statuscode, OrderInfo orderInfo) {
		    	  // 0 reports success, -10 reports NEED_INIT and -500 reports PAY_NEED_LOGIN.
		    	  // Other codes, and every code when no listener is set, are not reported.
		    	  if(tListener != null)
		          switch (statuscode) {
		          case 0:
		          	  tListener.onPayFinished(Const.TC_TSI_SUCCESS); 
		              break;
		          case -10:
		        	  tListener.onPayFinished(Const.TC_TSI_NEED_INIT); 
		              break;
		          case -500:
		        	  tListener.onPayFinished(Const.TC_TSI_PAY_NEED_LOGIN); 
		        	  break;
		        }
		      }
		    };

		 PaymentInfo pInfo = new PaymentInfo();
		 StringBuffer sbBuffer = new StringBuffer();		 
		 // The caller's server id and extra data travel as one "serverId:ext" string, for example
		 // "3:abc".
		 sbBuffer.append(serverId).append(":").append(ext);
		 
		 pInfo.setCustomInfo(sbBuffer.toString());
		 // The SDK server id comes from the manifest config, not from the serverId argument.
		 pInfo.setServerId(config.getServerId());
		 pInfo.setRoleName(user_name_);
		 // Money is in hundredths of a yuan, so "600" becomes 6.0.
		 pInfo.setAmount(Float.parseFloat(money) / 100);
		    // A UCCallbackListenerNullException from pay is caught with nothing logged or
		    // reported.
		    try {
				UCGameSDK.defaultSDK().pay(ctx.getApplicationContext(), pInfo, payResultListener);
			} catch (UCCallbackListenerNullException e) {
			}
	}

	@Override
	public void selectCM(Activity ctx, String money, String description,
			String serverId, String ext) {
	}
}
