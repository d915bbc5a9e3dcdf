package com.galrara.tsi;

import android.app.Activity;

/**
 * 应用平台抽象接口
 */
public interface TSIHelper {
	
	/**
	 * 设置事件接口
	 * @param tListener 监听器
	 */
	public void setTSIEventListener(TSIEventListener tListener);
	
	
	/**
	 * 初始化应用平台
	 * @param ctx 关联Activity
	 * @param landscape 屏幕旋转，2:SCREEN_ORIENTATION_LANDSCAPE  1:SCREEN_ORIENTATION_PORTRAIT 3:SCREEN_ORIENTATION_SENSOR 
	 */
	public void init(Activity ctx, int landscape);
	
	/**
	 * 初始化应用平台 中国移动移动代码计费 
	 * @param ctx  关联Activity
	 * @param unicode
	 */
	public void initChinaMobilePay(Activity ctx,String unicode);
	
	/**
	 * 设置用户名
	 * @param uid
	 */
	public void setUid(String uid);
	
	/**
	 * 设置角色名
	 * @param name
	 */
	public void setUserName(String name);
	
	
	/**
	 * 应用平台登录
	 * @param ctx 关联Activity
	 */
	public void login(Activity ctx);
	
	/**
	 * 应用平台注销
	 * @param ctx 关联Activity
	 */
	public void destroy(Activity ctx);

	/**
	 * 应用平台退出登录
	 * @param ctx  关联Activity
	 */
	public void logout(Activity ctx);
	
	
	/**
	 * 应用平台支付
	 * @param ctx 关联Activity
	 */
	public void pay(Activity ctx, String money, String description, String serverId, String ext);
	
	/**
	 * 切换账号
	 * @param ctx
	 */
	public void switchAccount(Activity ctx);
	
	/**
	 * 显示悬浮窗口
	 * @param ctx
	 * @param x 悬浮窗口x坐标
	 * @param y 悬浮窗口y坐标
	 * @param visable 是否显示
	 */
	public void showFloadButton(Activity ctx, double x, double y, boolean visable);
	
	/**
	 * 返回渠道提供的错误描述
	 * @param error_code
	 * @return error_message
	 */
	public String getErrorDescription(int error_code);
	
	/**
	 * 显示渠道提供的用户中心
	 * @param ctx
	 */
	public void enterUserCenter(Activity ctx);
	
	/**
	 * 进入渠道提供的效劳中心
	 * @param ctx
	 */
	public void enterFeedback(Activity ctx);
	
	/**
	 * 进入渠道提供的论坛
	 * @param ctx
	 */
	public void enterBBS(Activity ctx);
	
	/**
	 * Lifecycle hooks, to be forwarded from the host Activity's own onPause and onResume. An
	 * implementation may leave them empty, so callers must not rely on any effect.
	 */
	public void onPause(Activity ctx);
	
	public void onResume(Activity ctx);

}
