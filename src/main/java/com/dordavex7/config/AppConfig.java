/*
 * Holds credentials set at init; resourceId gives 0 when the named resource is absent, as
 * getIdentifier does.
 */
package com.dordavex7.config;

import android.content.Context;

public class AppConfig {

	/** 由Sjyx.initInterface设置 */
	public static int appId;
	public static String appKey;

	/** 按名称和类型取资源id */
	public static int resourceId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
