/*
 * Static fields shared process-wide: parsing init replies fills APP_KEY, SECURITY_KEY, loginType
 * and loginFalse; a refused pay reply sets payType false and payFalse.
 */
package com.dordavex.rh.config;

/**
 * 初始化、登录、支付的全局状态
 */
public class WatchDog {
	/** 收到初始化返回后为 true */
	public static boolean ifInitEd = false;
	/** 渠道："1" 自有账号，Sjyxrh.RH_ID 豌豆荚 */
	public static String ifOpenSelf = "";
	public static boolean loginType;
	public static String loginFalse;
	public static boolean payType;
	public static String payFalse;
	public static long APP_KEY;
	public static String SECURITY_KEY;
}
