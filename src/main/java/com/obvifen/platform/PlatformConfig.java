/*
 * Holds the fixed application keys and ids that PlatformSdk passes to Sjyx for setup, login and
 * payment.
 */
package com.obvifen.platform;

public class PlatformConfig {

	/**
	 * QD PLATFORM
	 */
	public static final String wxkey = "YOUR_WX_KEY";
    public static final String AppKey = "YOUR_APP_KEY";
    public static final String YunceAppKey = "";
    public static final String YunceChanalID = "";
    public static final int AppID = 0;
}
