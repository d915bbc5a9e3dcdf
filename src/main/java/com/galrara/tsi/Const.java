/*
 * Constants shared by the platform helper code: platform name strings, integer result codes passed
 * to TSIEventListener, orientation values for init, and two string keys. The result codes sit in
 * separate blocks of 65536. General codes start at 65537, init codes at 131075, version check
 * codes at 196609, login codes at 262145 and pay codes at 327683, so codes from different groups
 * cannot collide. For orientation, TSIHelperUC.init only tests for the landscape value 2, so both
 * 1 and 3 give portrait there.
 */
package com.galrara.tsi;

/**
 * 常量定义
 * 
 */
public class Const {
	
	/**
	 * Short platform identifier strings; these are labels compared as text, not numeric codes.
	 */
	public static final String TC_TSI_PLATFORM_91 = "91";
	public static final String TC_TSI_PLATFORM_UC = "uc";
	public static final String TC_TSI_PLATFORM_360 = "360";
	/**
	 * 成功
	 */
	public static final int TC_TSI_SUCCESS = 65537;
	/**
	 * 通用失败
	 */
	public static final int TC_TSI_FAILED = 65538;
	/**
	 * 需要初始化
	 */
	public static final int TC_TSI_NEED_INIT = 65539;
	/**
	 * 屏幕旋转，竖屏，SCREEN_ORIENTATION_PORTRAIT
	 */
	public static final int TC_TSI_SCREEN_ORIENTATION_PORTRAIT = 1;
	/**
	 * 屏幕旋转，横屏，SCREEN_ORIENTATION_LANDSCAPE
	 */
	public static final int TC_TSI_SCREEN_ORIENTATION_LANDSCAPE = 2;
	/**
	 * 屏幕旋转，自动，SCREEN_ORIENTATION_SENSOR
	 */
	public static final int TC_TSI_SCREEN_ORIENTATION_AUTO = 3;
	
	/**
	 * 版本升级不需要
	 */
	public static final int TC_TSI_VERSION_CHECK_NONE = 196609;
	/**
	 * 不能找到SDCARD
	 */
	public static final int TC_TSI_VERSION_CHECK_UNMOUNTED_SDCARD = 196610;
	/**
	 * 取消版本升级
	 */
	public static final int TC_TSI_VERSION_CHECK_CANCEL_UPDATE = 196611;
	/**
	 * 版本请求失败
	 */
	public static final int TC_TSI_VERSION_CHECK_CHECK_FAILURE = 196612;
	/**
	 * 版本强制升级
	 */
	public static final int TC_TSI_VERSION_CHECK_FORCES = 196613;
	/**
	 * 提示加载
	 */
	public static final int TC_TSI_VERSION_CHECK_RECOMMEND_LOADING = 196614;
	/**
	 * 未初始化
	 */
	public static final int TC_TSI_VERSION_CHECK_NEED_INIT = 196615;
	/**
	 * 其它
	 */
	public static final int TC_TSI_VERSION_CHECK_OTHER = 196616;
	/**
	 * 登录成功
	 */
	public static final int TC_TSI_LOGIN_SUCCESS = 262145;
	/**
	 * 登录失败
	 */
	public static final int TC_TSI_LOGIN_FAILED = 262146;
	/**
	 * 登录退出
	 */
	public static final int TC_TSI_LOGIN_CANCEL = 262147;
	
	/**
	 * 充值需要登陆
	 */
	public static final int TC_TSI_PAY_NEED_LOGIN = 327683;
	/**
	 * 充值取消
	 */
	public static final int TC_TSI_PAY_CANCEL = 327684;
	
	/**
	 * 方向不支持
	 */
	public static final int  TC_TSI_INIT_LANDSCAPE_INVALID = 131076;
	/**
	 * 读取配制失败
	 */
	public static final int  TC_TSI_INIT_READ_CONFIG_FAILED = 131075;
	
	/**
	 * Key strings whose value is the same as their constant name, so a lookup by either spelling
	 * finds the same entry.
	 */
	public static final String KEY_SERVERID ="KEY_SERVERID";
	
	public static final String KEY_EXT ="KEY_EXT";
	
}
