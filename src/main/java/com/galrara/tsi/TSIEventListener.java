package com.galrara.tsi;

/**
 * SDK事件接口
 */
public interface TSIEventListener {
	/**
	 * SDK初始化完成接口
	 * @param code 初始化结果 
							TC.TSI_SUCCESS 初始化完成；
							TC.TSI_FAILED  初始化失败；
	 */
	public void onInitFinished(int code);
	
	/**
	 * SDK用户登录接口
	 * @param code 登录结果
	   						TC.TSI_SUCCESS 登录成功
							TC.TSI_LOGIN_CANCEL 取消登录
							TC.TSI_FAILED 登录失败

	*/
	public void onGetToken(int code, String uid);
	
	/**
	 * SDK注销接口
	 */
	public void onDestroyFinished();
	
	/**
	 * 支付接口回调
	 * @param code 支付结果
	   						TC.TSI_SUCCESS 支付成功、已经发货
							TC.TSI_FAILED 支付失败
							TC.TSI_PAY_CANCEL 支付取消
							TC.TSI_NEED_INIT  已经注销、需要重启游戏
							TC.TSI_PAY_NEED_LOGIN 需要登录
	 */
	public void onPayFinished(int code);
	
	/**
	 * 切换账号接口回调
	 * @param code
	 */
	public void onSwitchAccountCallBack(int code);
}
